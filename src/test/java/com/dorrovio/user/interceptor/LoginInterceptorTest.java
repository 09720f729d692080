/*
 * Three Robolectric tests navigate the app's Router to "taobao_auth" or "withdraw" and read the
 * application shadow's next started activity to see whether the login interceptor let the
 * navigation through. Login state sits in the process-wide AppConfig and UserManager singletons,
 * so each test sets up the state it needs. A phone number lets the route pass, while no phone, or
 * a session the backend has rejected, holds it back. The third test runs a local BackendServer,
 * points the app at it through the "dorrovio.api.url" system property, and clears the property and
 * stops the server in finally.
 */
package com.dorrovio.user.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.core.impl.util.AppConfig;
import app.core.impl.util.UserManager;
import backend.BackendServer;

import com.dorrovio.common.bean.UserBean;
import com.dorrovio.user.activity.LoginTest;
import com.dorrovio.user.activity.WithdrawActivity;

import com.dorrovio.user.activity.TaobaoAuthorizationActivity;
import com.xiaojinzi.component.impl.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The route "taobao_auth" names the "user.login" interceptor, which App registers. */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {
    @Test
    public void loggedInUserPassesTheInterceptor() {
        Application app = RuntimeEnvironment.getApplication();
        // The phone number is the only login state this test sets before navigating; the next test
        // omits it and expects the route to be held.
        AppConfig.instance.setPhoneNum("13800000001");
        Router.with(app).path("taobao_auth").navigate();
        // Work posted to the main looper runs only when the looper is idled, so the started
        // activity is read only after that.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TaobaoAuthorizationActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void userWithoutAPhoneIsHeldBack() {
        Application app = RuntimeEnvironment.getApplication();
        Router.with(app).path("taobao_auth").navigate();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        // A null result means no activity was started at all, neither the target nor any other
        // screen.
        assertNull(started);
    }

    @Test
    public void afterALogInAgainAnswerWithdrawIsHeldBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        try {
            // a session the backend no longer knows: the withdraw screen's figures answer "log in again"
            UserBean stale = new UserBean();
            stale.token = "expired";
            stale.mobile = "13800000001";
            UserManager.instance.saveUser(stale);
            Robolectric.buildActivity(WithdrawActivity.class).setup();
            // waitFor polls until AppConfig reports logged out, which can happen only after the
            // backend's answer to the withdraw screen's request has been handled.
            LoginTest.waitFor(() -> !AppConfig.instance.isLoggedIn());

            // Drops everything started during setup, so the assertion below sees only what the
            // "withdraw" navigation itself starts.
            shadowOf(app).clearNextStartedActivities();
            Router.with(app).path("withdraw").navigate();
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            System.clearProperty("dorrovio.api.url");
            server.shutdown();
        }
    }
}
