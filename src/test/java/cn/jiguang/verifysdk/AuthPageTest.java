/*
 * Tests the one-click login page. setUp clears every helper and manager singleton, inserts a SIM
 * and initializes the push SDK. openPage sets the privacy-agreement state, gives the
 * multi-operator helper a cached pre-login number and starts a login request whose listener
 * records codes and tokens. It then builds the activity from the intent that request starts. The
 * tests click the login and close views and check the recorded codes, the cached token and whether
 * the page finishes. One test instead runs the Telecom helper's own pre-login.
 */
package cn.jiguang.verifysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.auth2.CtAuthHelper;
import cn.jiguang.verifysdk.auth2.MultiOperatorAuthHelper;
import cn.jiguang.verifysdk.auth3.CuccAuthManager;
import cn.jiguang.verifysdk.auth3.MultiOperatorLogin;
import cn.jiguang.verifysdk.auth3.UnicomAuthManager;
import cn.jiguang.verifysdk.authpage.LoginListener;
import cn.jiguang.verifysdk.cache2.AuthContext;
import cn.jiguang.verifysdk.cache2.AuthResult;
import cn.jiguang.verifysdk.telecom.VerifyEngine;
import cn.jiguang.verifysdk.util.DeviceIdHelper;

import com.dorrovio.user.activity.LoginTest;

import e.c.i.n.sdk.push.PushSdkInit;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The one-click login page for a login request the multi-operator helper holds after its
 * pre-login. The operators' SDK answers are read with hidden keys, so the pre-login's number and
 * the operator's login token are given to the helper and its SDK manager as those answers would.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthPageTest {

    private final List<Integer> codes = new ArrayList<>();
    private final List<String> tokens = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        // These singletons are static, so without the reset a helper, cache or used type from one
        // test would carry into the next.
        CtAuthHelper.instance = null;
        MultiOperatorAuthHelper.instance = null;
        MultiOperatorAuthHelper.usedTypes.clear();
        UnicomAuthManager.instance = null;
        CuccAuthManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        // The SIM every test starts with. The Telecom test switches to another code afterwards.
        VerifyTestDevice.insertSim(app, "46001");
        PushSdkInit.init(app);
    }

    private CtLoginActivity openPage(boolean agreed) {
        // The agreement state is set before the page opens, since the no-agreement test depends on
        // the page starting unagreed.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder().setPrivacyState(agreed).build());
        MultiOperatorLogin helper = (MultiOperatorLogin) MultiOperatorAuthHelper.getInstance(app);
        AuthResult preLogin = new AuthResult("");
        preLogin.phone = "138****0001";
        // Keyed by the device info, the same key the Telecom test reads back.
        helper.tokenCache.put(DeviceIdHelper.getDeviceInfo(app), preLogin);
        AuthContext request = new AuthContext(app, VerifyEngine.getInstance().getHandler(), AuthContext.Type.LOGIN, 0, 10000);
        request.setLoginListener(new LoginListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                codes.add(code);
                tokens.add(content);
            }
        });
        // The login is expected to start the auth page at once, so its intent is taken and checked
        // before any wait.
        helper.login(null, request);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // The page is built from the very intent the helper started, so it sees the request's
        // extras.
        return Robolectric.buildActivity(CtLoginActivity.class, started).setup().get();
    }

    /** The Telecom helper's pre-login on a Telecom SIM gets the number from the operator and opens the page. */
    @Test
    public void theTelecomPreLoginOpensTheAuthPage() throws InterruptedException {
        // Replaces setUp's SIM with the code this test's description calls a Telecom SIM.
        VerifyTestDevice.insertSim(app, "46011");
        AuthContext request = new AuthContext(app, VerifyEngine.getInstance().getHandler(), AuthContext.Type.LOGIN, 0, 10000);

        CtAuthHelper.getInstance(app).login(app, "ct-app", "ct-key", request);
        // peek leaves the intent in place, so the getNextStartedActivity just after it still
        // returns the intent.
        LoginTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();

        assertNotNull(started);
        assertEquals(CtLoginActivity.class.getName(), started.getComponent().getClassName());
        // The number the pre-login is expected to have cached for this device.
        assertEquals("138****0001", CtAuthHelper.getInstance(app).tokenCache.get(DeviceIdHelper.getDeviceInfo(app)).phone);
    }

    @Test
    public void theLoginButtonEndsTheRequestWithTheOperatorsLoginToken() throws InterruptedException {
        CtLoginActivity page = openPage(true);
        assertFalse(page.isFinishing());
        // Set after the page opens. The login click is expected to end the request with this
        // token.
        CuccAuthManager.getInstance(app).cachedToken = "login-token";

        // View 1007 is the view these tests click as the login button.
        page.findViewById(1007).performClick();
        LoginTest.waitFor(() -> !codes.isEmpty());

        // 6000 together with the token is what a successful login is expected to report.
        assertEquals(6000, (int) codes.get(0));
        assertEquals("login-token", tokens.get(0));
    }

    @Test
    public void aLoginTheOperatorRefusesKeepsThePageOpen() throws InterruptedException {
        CtLoginActivity page = openPage(true);

        page.findViewById(1007).performClick(); // the operator has no login token to give
        LoginTest.waitFor(() -> !codes.isEmpty());

        // Without a token the request is expected to end with 6006, and the page stays open so the
        // user can retry.
        assertEquals(6006, (int) codes.get(0));
        assertFalse(page.isFinishing());
    }

    @Test
    public void withoutAgreementTheLoginButtonAsksNothingOfTheOperator() throws InterruptedException {
        CtLoginActivity page = openPage(false);
        CuccAuthManager.getInstance(app).cachedToken = "login-token";

        page.findViewById(1007).performClick();
        // There is no event to wait for when nothing should happen. Sleeping and then draining the
        // main looper gives any background or posted work its chance to run before the checks.
        Thread.sleep(100);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(codes.isEmpty());
        // The token still being cached is taken as the sign that no login reached the operator's
        // manager.
        assertEquals("login-token", CuccAuthManager.getInstance(app).cachedToken);
    }

    @Test
    public void theCloseButtonClosesThePage() {
        CtLoginActivity page = openPage(true);

        // View 1001 is the view this test clicks to close the page.
        page.findViewById(1001).performClick();

        assertTrue(page.isFinishing());
    }
}
