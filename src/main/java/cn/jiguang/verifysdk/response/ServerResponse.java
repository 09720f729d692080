package cn.jiguang.verifysdk.response;

import android.text.TextUtils;

import cn.jiguang.verifysdk.log.LogUtils;

import app.core.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerResponse {
    //服务端返回的JSON key
    public static final String codeKey = StringDecoder.decode(StringDecoder.decode(""));
    public static final String messageKey = StringDecoder.decode(StringDecoder.decode(""));
    public static final String levelKey = StringDecoder.decode(StringDecoder.decode(""));
    public static final String nameKey = StringDecoder.decode(StringDecoder.decode(""));
    public static final String typeKey = StringDecoder.decode(StringDecoder.decode(""));
    public static final String pageKey = StringDecoder.decode(StringDecoder.decode(""));
    public static final String titleKey = StringDecoder.decode(StringDecoder.decode(""));
    public static final String timeoutKey = StringDecoder.decode(StringDecoder.decode(""));
    public static final String urlKey = StringDecoder.decode(StringDecoder.decode(""));
    public static final String sizeKey = StringDecoder.decode(StringDecoder.decode(""));

    public int code = 0;
    public String message = "";
    public String name = "";
    public int level;
    public int size;
    public String page = "";
    public String type = "";
    public String url = "";
    public String title = "";
    public int timeout;
    public String extra = "";

    public String json = "";

    public ServerResponse(String json) {
        this.json = json;
    }


    public static ServerResponse fromString(String json) {
        if (TextUtils.isEmpty(json)) {
            LogUtils.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        try {
            // 解析返回信息
            JSONObject jSONObject = new JSONObject(json);
            return fromJson(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static ServerResponse fromJson(JSONObject verifyJson) {
        if (verifyJson == null) {
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        ServerResponse serverResponse = new ServerResponse(verifyJson.toString());
        serverResponse.code = verifyJson.optInt(codeKey);
        serverResponse.message = verifyJson.optString(messageKey);
        serverResponse.title = verifyJson.optString(titleKey);
        serverResponse.type = verifyJson.optString(typeKey);
        serverResponse.level = verifyJson.optInt(levelKey, 0);
        serverResponse.name = verifyJson.optString(nameKey, "");
        serverResponse.size = verifyJson.optInt(sizeKey);
        serverResponse.page = verifyJson.optString(pageKey);
        serverResponse.url = verifyJson.optString(urlKey);
        serverResponse.timeout = verifyJson.optInt(timeoutKey);
        return serverResponse;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(code);
        sb.append(StringDecoder.decode("")).append(message).append('\'');
        sb.append(StringDecoder.decode("")).append(level);
        sb.append(StringDecoder.decode("")).append(name).append('\'');
        sb.append(StringDecoder.decode("")).append(size);
        sb.append(StringDecoder.decode("")).append(page).append('\'');
        sb.append(StringDecoder.decode("")).append(type).append('\'');
        sb.append(StringDecoder.decode("")).append(url).append('\'');
        sb.append(StringDecoder.decode("")).append(title).append('\'');
        sb.append(StringDecoder.decode("")).append(timeout);
        sb.append(StringDecoder.decode("")).append(extra).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
