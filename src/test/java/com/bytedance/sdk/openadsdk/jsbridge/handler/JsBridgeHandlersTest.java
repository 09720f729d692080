/*
 * Registers each handler on its own DurationSource and calls it through source.call with one fixed
 * method name, collecting the reply in an Answer. Replies are read right after call returns, so
 * even the asynchronous handlers must have answered by then; otherwise result is still null and
 * the casts fail. Handlers act on a real SSWebView or on a JsCore whose recorded state the
 * assertions read.
 */
package com.bytedance.sdk.openadsdk.jsbridge.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.StringDecoder;

import com.bytedance.sdk.openadsdk.core.JsCore;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;
import com.bytedance.sdk.openadsdk.jsbridge.base.AsyncHandler;
import com.bytedance.sdk.openadsdk.jsbridge.base.DurationSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad landing page's JS-bridge methods, called through the registrar as the page calls them.
 * The method names and JSON keys are hidden strings; the calls use the same ones.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeHandlersTest {
    /**
     * Every call uses this one name; each DurationSource here holds a single handler, so the name
     * only has to match what that handler registers under.
     */
    private static final String NAME = StringDecoder.decode("");

    /** The answer one call got. */
    private static final class Answer implements AsyncHandler.Answer {
        Object result;
        boolean error;

        @Override
        public void onResult(Object result) {
            this.result = result;
        }

        @Override
        public void onError() {
            error = true;
        }
    }

    /**
     * A fresh Answer for each call keeps the replies of different calls apart.
     */
    private static Answer call(DurationSource source, JSONObject data) throws Exception {
        Answer answer = new Answer();
        source.call(NAME, data, answer);
        return answer;
    }

    @Test
    public void touchHandlerSetsTheWebViewAndAnswersWithItsFlag() throws Exception {
        SSWebView webView = new SSWebView(RuntimeEnvironment.getApplication());
        DurationSource source = new DurationSource();
        WebViewTouchHandler.register(source, webView);

        // The flag sent as true has to reach the web view and also come back in the reply.
        Answer answer = call(source, new JSONObject().put(StringDecoder.decode(""), true));

        assertTrue(webView.isPreventTouchEvent());
        assertTrue(((JSONObject) answer.result).getBoolean(StringDecoder.decode("")));
    }

    @Test
    public void coreInfoHandlerAnswersTheCoresInfo() throws Exception {
        // The handler must report exactly these version and package values.
        JsCore core = new JsCore("3.4.1", "com.example.game");
        DurationSource source = new DurationSource();
        CoreInfoHandler.register(source, core);

        JSONObject info = (JSONObject) call(source, new JSONObject()).result;

        assertEquals("com.example.game", info.getString("packageName"));
        assertEquals("3.4.1", info.getString("sdkVersion"));
    }

    @Test
    public void jsonHandlerParsesTheBodyAndAnswersAnErrorWithoutOne() throws Exception {
        DurationSource source = new DurationSource();
        JsonParseHandler.register(source);

        // The body is JSON text inside a string field; the handler parses it into an object, so
        // "slot" reads back as the number 7.
        JSONObject parsed = (JSONObject) call(source,
                new JSONObject().put(StringDecoder.decode(""), "{\"slot\":7}")).result;
        assertEquals(7, parsed.getInt("slot"));

        // With no body field, the reply still arrives through onResult, as a JSON object that
        // carries an error key.
        JSONObject error = (JSONObject) call(source, new JSONObject()).result;
        assertTrue(error.has(StringDecoder.decode("")));
    }

    @Test
    public void asyncHandlersAnswerLaterAndReachTheCore() throws Exception {
        JsCore core = new JsCore("3.4.1", "com.example.game");
        DurationSource list = new DurationSource();
        AdListHandler.register(list, core);
        Answer answer = call(list, new JSONObject());
        // No ad server: the list request fails and the page gets an empty answer.
        assertEquals(0, ((JSONObject) answer.result).length());
        // The failed list request is still reported through onResult, so error stays false.
        assertFalse(answer.error);

        DurationSource events = new DurationSource();
        EventReportHandler.register(events, core);
        JSONObject event = new JSONObject().put("tag", "landing_open");
        call(events, event);
        // org.json's JSONObject does not override equals, so this checks that the very same event
        // instance reached the core.
        assertEquals(event, core.getEvents().get(0));

        DurationSource close = new DurationSource();
        ClosePageHandler.register(close, core);
        call(close, new JSONObject());
        // The close handler acts on the core's state and does not answer with data.
        assertTrue(core.isClosed());
    }
}
