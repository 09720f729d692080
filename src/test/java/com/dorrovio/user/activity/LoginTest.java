/*
 * Tests phone login, a wrong code, binding a phone, WeChat's login answer and the login screen's
 * routing, each against a backend started per test. It also provides the helpers other test
 * classes import: waitFor polls the main looper, and click defeats the click debouncer before
 * tapping. requestCode combines them: it types a phone, taps get-code, and waits until the
 * server's state records a code for that phone. Tests end by checking where the session landed:
 * AppConfig's token and phone, UserManager's user, and AppSettings' cached-mobile flag.
 */
package com.dorrovio.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import app.core.api.UserApi;
import app.core.impl.net.ApiClient;
import app.core.impl.util.AppConfig;
import app.core.impl.util.UserManager;
import app.util.AppSettings;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.user.R;
import com.dorrovio.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in by phone and code, and binding a phone, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 20 ms, so roughly 10
     * seconds; a last idle before the assertion runs anything posted during the final sleep.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * Taps a view after the click debouncer's interval has passed (its last tap is forgotten: the
     * clock starts again with each test, the debouncer's memory does not).
     */
    public static void click(Activity activity, int id) throws ReflectiveOperationException {
        java.lang.reflect.Field last = app.core.impl.util.ClickDebouncer.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /** Types the phone, asks for a code and returns the code the backend sent to it. */
    static String requestCode(Activity activity, BackendServer server, String phone) throws Exception {
        ((EditText) activity.findViewById(R.id.phoneEdit)).setText(phone);
        click(activity, R.id.getCodeTv);
        // The code is requested over the network asynchronously, so poll the server's record
        // instead of reading it at once.
        waitFor(() -> server.state.codeSentTo(phone) != null);
        return server.state.codeSentTo(phone);
    }

    @Test
    public void phoneLoginWithTheIssuedCodeStoresTheUserAndLeaves() throws Exception {
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        String code = requestCode(activity, server, "13900000009");
        ((EditText) activity.findViewById(R.id.codeEdit)).setText(code);
        click(activity, R.id.confirmTv);

        waitFor(activity::isFinishing);
        assertFalse(AppConfig.instance.getToken().isEmpty());
        // The saved token must be the very one the server holds for this phone's user.
        assertEquals(server.state.userByPhone("13900000009").get("token").getAsString(), AppConfig.instance.getToken());
        assertEquals("13900000009", UserManager.instance.getUser().mobile);
        // A successful phone login also sets the cached-mobile flag.
        assertTrue(AppSettings.INSTANCE.getExistCachedMobile());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() throws Exception {
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        String code = requestCode(activity, server, "13900000009");
        // Picks a value that surely differs from the issued code: "4321" if the code happens to be
        // "1234", otherwise "1234".
        String wrong = code.equals("1234") ? "4321" : "1234";
        ((EditText) activity.findViewById(R.id.codeEdit)).setText(wrong);
        click(activity, R.id.confirmTv);

        // The toast text is expected to be the server's error message.
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A refused code leaves no session behind.
        assertFalse(AppConfig.instance.isLoggedIn());
    }

    @Test
    public void bindingAPhoneStoresItWhereEveryReaderFindsIt() throws Exception {
        // a WeChat account has no phone yet
        UserManager.instance.saveUser(ApiClient.create(UserApi.class).loginWxCode("wx-code-1", "").blockingFirst().getData());
        // Precondition: before binding, no mobile is cached for this WeChat user.
        assertFalse(AppSettings.INSTANCE.getExistCachedMobile());

        LoginBindPhoneActivity activity = Robolectric.buildActivity(LoginBindPhoneActivity.class).setup().get();
        String code = requestCode(activity, server, "13900000010");
        ((EditText) activity.findViewById(R.id.codeEdit)).setText(code);
        click(activity, R.id.confirmTv);

        waitFor(activity::isFinishing);
        // Three places must agree on the new phone: AppConfig, the user in UserManager, and
        // AppSettings' flag.
        assertEquals("13900000010", AppConfig.instance.phone());
        assertEquals("13900000010", UserManager.instance.getUser().mobile);
        assertTrue(AppSettings.INSTANCE.getExistCachedMobile());
        // The server now finds the user by the bound phone.
        assertNotNull(server.state.userByPhone("13900000010"));
    }

    @Test
    public void loginScreenOpensThePhoneLoginWhereNoOneKeyGatewayServes() throws Exception {
        LoginWxActivity activity = Robolectric.buildActivity(LoginWxActivity.class).setup().get();
        click(activity, R.id.phoneLoginIv);
        // Idle so the click's startActivity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), started.getComponent().getClassName());
        // The WeChat login screen stays open underneath the phone login.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatsLoginAnswerLogsTheUserInThroughTheBackend() throws Exception {
        // The login screen is built first, so it is open when WeChat's answer comes back.
        Robolectric.buildActivity(LoginWxActivity.class).setup();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "wx-auth-code-3";
        Bundle extras = new Bundle();
        // The answer travels as intent extras, written by the SDK's toBundle.
        answer.toBundle(extras);
        // the WeChat app's envelope: its token, and the checksum of its message as the SDK computes it
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        android.content.Intent fromWeChat = new android.content.Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        // Launching the entry activity with this intent hands the answer to the app; the backend
        // login then proceeds asynchronously.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();

        waitFor(AppConfig.instance::isLoggedIn);
        // The token saved locally belongs to a user the server knows.
        assertNotNull(server.state.user(AppConfig.instance.getToken()));
        assertFalse(AppSettings.INSTANCE.getExistCachedMobile()); // a new WeChat account has no phone yet
    }

    @Test
    public void loginScreenClosesWithResultOneOnceLoggedIn() throws Exception {
        // Logging in before the screen exists means the screen finds a session as soon as it is
        // created.
        UserManager.instance.saveUser(ApiClient.create(UserApi.class).loginWxCode("wx-code-2", "").blockingFirst().getData());
        LoginWxActivity activity = Robolectric.buildActivity(LoginWxActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        // The screen finishes during setup itself and hands its caller result code 1.
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
