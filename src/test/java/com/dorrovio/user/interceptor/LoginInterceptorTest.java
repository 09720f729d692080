package com.dorrovio.user.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.core.impl.util.AppConfig;

import com.dorrovio.user.activity.TaobaoAuthorizationActivity;
import com.xiaojinzi.component.impl.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The route "taobao_auth" names the "user.login" interceptor, which App registers. */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {
    @Test
    public void loggedInUserPassesTheInterceptor() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.instance.setPhoneNum("13800000001");
        Router.with(app).path("taobao_auth").navigate();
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
        assertNull(started);
    }
}
