// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// an RPC call: target API, version, flags and named parameters (objects as their public fields).
package com.ali.auth.third.core.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class RpcRequest {
    public String target;
    public String version;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public final Map<String, Object> params = new LinkedHashMap<>();

    public void addParam(String name, Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof Map) {
            params.put(name, value instanceof Map ? new JSONObject((Map<?, ?>) value) : value);
            return;
        }
        JSONObject json = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object v = field.get(value);
                json.put(field.getName(), v instanceof Map ? new JSONObject((Map<?, ?>) v) : v);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        params.put(name, json);
    }
}
