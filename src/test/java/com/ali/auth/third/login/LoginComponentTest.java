/*
 * Checks the request that LoginComponent.applyToken builds, by replacing the RPC service with a
 * recorder. KernelContext is initialised with an app name and the recorder is registered as its
 * RpcService. applyToken's asynchronous call is then captured instead of sent. The test reads back
 * the captured response type, the callback and the JSON parameter.
 */
package com.ali.auth.third.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.core.StringDecoder;

import com.ali.auth.third.core.context.KernelContext;
import com.ali.auth.third.core.model.LoginTokenResponseData;
import com.ali.auth.third.core.model.RpcRequest;
import com.ali.auth.third.core.model.RpcRequestCallbackWithCode;
import com.ali.auth.third.core.model.RpcResponse;
import com.ali.auth.third.core.service.RpcService;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Taobao sign-in's token application: what it sends to the RPC gateway. */
@RunWith(RobolectricTestRunner.class)
public class LoginComponentTest {

    /** The gateway: records the last asynchronous call. */
    private static final class Gateway implements RpcService {
        /**
         * These hold only the latest remoteBusiness call, since each call overwrites them. They
         * stay null if applyToken never reaches remoteBusiness.
         */
        RpcRequest request;
        Class<?> type;
        RpcRequestCallbackWithCode callback;

        @Override
        public <T> RpcResponse<T> invoke(RpcRequest request, Class<T> type) {
            // The synchronous path returns nothing; the assertions hold only if applyToken goes
            // through remoteBusiness.
            return null;
        }

        @Override
        public <T> void remoteBusiness(RpcRequest request, Class<T> type, RpcRequestCallbackWithCode callback) {
            this.request = request;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public String getDeviceId() {
            return "device-1";
        }
    }

    @Test
    public void applyTokenSendsTheTokenRequestWithTheInitResult() throws Exception {
        // "24680" must come back as appName in the JSON that is sent.
        KernelContext.init(RuntimeEnvironment.getApplication(), "24680");
        Gateway gateway = new Gateway();
        KernelContext.registerService(RpcService.class, gateway);
        // The callback does nothing; it serves only for the identity check that applyToken passes
        // the caller's callback through unchanged.
        RpcRequestCallbackWithCode callback = new RpcRequestCallbackWithCode() {
            @Override
            public void onSuccess(RpcResponse response) {
            }

            @Override
            public void onError(String code, RpcResponse response) {
            }
        };

        // Site 3 and the one-entry map {"scene":"trade"} should come back in the sent JSON as site
        // and ext.scene.
        LoginComponent.applyToken(3, Collections.singletonMap("scene", "trade"), callback);

        assertSame(callback, gateway.callback);
        assertEquals(LoginTokenResponseData.class, gateway.type);
        // The params map is read under the key StringDecoder gives; the value must be a
        // JSONObject, or the cast fails before any field is checked.
        JSONObject sent = (JSONObject) gateway.request.params.get(StringDecoder.decode(""));
        assertNotNull(sent);
        assertEquals("24680", sent.getString("appName"));
        assertEquals(3, sent.getInt("site"));
        assertEquals("trade", sent.getJSONObject("ext").getString("scene"));
    }
}
