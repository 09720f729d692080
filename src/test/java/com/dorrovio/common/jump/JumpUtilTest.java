/*
 * Runs JumpUtil and the web pages it opens against a local BackendServer. Each test points the
 * app's API address at that server and sets a jump key tag, and tearDown resets both. The tests
 * jump with a CommonJumpBean and read the intent of the activity started, or check that none was
 * started. The Taobao test also calls the page's JavaScript bridge through reflection.
 * Asynchronous results are polled by await, which drains the main looper between tries.
 */
package com.dorrovio.common.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.core.impl.util.UserManager;
import app.keys.LegacyTags;
import backend.BackendServer;

import com.dorrovio.R;
import com.dorrovio.common.activity.BaseLocalWebActivity;
import com.dorrovio.common.activity.BaseThirdWebActivity;
import com.dorrovio.common.activity.TaobaoWebActivity;
import com.dorrovio.common.bean.UserBean;
import com.dorrovio.common.bean.jump.CommonJumpBean;
import com.google.gson.Gson;

import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jump dispatcher and the web pages it opens. The jump keys are hidden strings (all "" in the
 * source), so each test gives the key it uses a value.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpUtilTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.create();
        server.start();
        // The server's address is passed through this system property. tearDown clears it so it
        // does not outlast the test.
        System.setProperty("dorrovio.api.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        // Resets the tags a test set, so a later test does not find a key it did not set itself.
        LegacyTags.twentySeventhTag = "";
        LegacyTags.thirtiethTag = "";
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    private UserBean logIn() {
        // Logs in the way the app does, by sending a code and then logging in with that code. The
        // user is saved so that later backend calls carry this user's session.
        server.state.sendCode("13800000001");
        UserBean user = new Gson().fromJson(server.state.loginByPhone("13800000001",
                server.state.codeSentTo("13800000001")), UserBean.class);
        UserManager.instance.saveUser(user);
        return user;
    }

    /** A PDD jump whose link the backend converts to a coupon link. */
    private void jumpToPddGoods() {
        // The tag and the bean's jumpKey get the same value, which makes the jump dispatch under
        // that key. isConvertUrl = 1 asks the backend to convert the link first.
        LegacyTags.thirtiethTag = "pdd";
        CommonJumpBean bean = new CommonJumpBean();
        bean.jumpKey = "pdd";
        bean.isConvertUrl = 1;
        bean.jumpUrl = "https://mobile.example.com/goods?id=7";
        JumpUtil.INSTANCE.jump(app, bean);
    }

    @Test
    public void aBannerWithAWebKeyOpensTheLocalWebPageWithItsUrlAndTitle() {
        LegacyTags.twentySeventhTag = "web";
        CommonJumpBean banner = new CommonJumpBean();
        banner.jumpKey = "web";
        banner.title = "Spring sale";
        banner.jumpUrl = "https://example.com/spring";
        JumpUtil.INSTANCE.jump(app, banner);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseLocalWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/spring", opened.getStringExtra(BaseLocalWebActivity.EXTRA_URL));
        assertEquals("Spring sale", opened.getStringExtra(BaseLocalWebActivity.EXTRA_TITLE));
    }

    @Test
    public void aConvertedKeyAsksTheBackendForTheCouponLinkAndOpensIt() {
        UserBean user = logIn();
        jumpToPddGoods();

        // The conversion needs a round trip to the backend, so the started activity is polled for.
        Intent opened = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(BaseThirdWebActivity.class.getName(), opened.getComponent().getClassName());
        // The converted link is the original with a pid that names this user's id, as the local
        // backend builds it.
        assertEquals("https://mobile.example.com/goods?id=7&pid=mm_" + user.id + "_4",
                opened.getStringExtra(BaseLocalWebActivity.EXTRA_URL));
    }

    @Test
    public void aPddJumpForAUserWithoutPddAuthorizationChecksItFirstAndOpensNothing() {
        UserBean user = logIn();
        // Saved again so that JumpUtil reads the changed flag from UserManager.
        user.isPddAuth = 0;
        UserManager.instance.saveUser(user);
        jumpToPddGoods();
        // Runs any posted work first, so the check also covers an activity that would have been
        // started later.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theTaobaoPageLoadsTheAuthorizationUrlAndItsBridgeAnswersWithTheSession() throws Exception {
        UserBean user = logIn();
        TaobaoWebActivity page = Robolectric.buildActivity(TaobaoWebActivity.class).setup().get();
        WebView web = page.findViewById(R.id.taoBaoAuthWv);
        // The page loads its URL after a request, so the URL is polled for. It should be the
        // server's Taobao authorization path with the user's id.
        String url = await(() -> shadowOf(web).getLastLoadedUrl());
        assertEquals(server.url() + "authorize/taobao?uid=" + user.id, url);

        // The bridge is registered under this name on the web view. Its class is not visible to
        // the test, so getAppInfo is called through reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("ABoLHxwBOw==");
        String info = (String) bridge.getClass().getMethod("getAppInfo").invoke(bridge);
        // The page is on the backend's scheme, host and port, so JsBridge's check passes and the
        // session JSON carries the token.
        assertEquals(user.token, new JSONObject(info).getString("token"));

        // After the web view moves to another host, the bridge's URL comparison fails and it
        // answers "{}", which has no token.
        web.loadUrl("https://shop.example.com/item/p1"); // a link the page followed to another site
        info = (String) bridge.getClass().getMethod("getAppInfo").invoke(bridge);
        assertFalse(new JSONObject(info).has("token"));
    }

    private static <T> T await(Supplier<T> probe) {
        T value = probe.get();
        // At most 250 tries 20 ms apart, about 5 seconds. Each try drains the main looper so
        // posted callbacks can produce the value, and a value still null fails assertNotNull.
        for (int i = 0; i < 250 && value == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            value = probe.get();
        }
        assertNotNull(value);
        return value;
    }
}
