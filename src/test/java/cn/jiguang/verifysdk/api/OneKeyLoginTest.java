package cn.jiguang.verifysdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import e.c.i.n.sdk.push.PushSdkInit;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-key login through JVerificationInterface after the app's SDK start-up. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    @Test
    public void oneKeyLoginAfterStartUpAnswersTheListenerThatNoTokenCanBeHad() {
        Context context = RuntimeEnvironment.getApplication();
        PushSdkInit.init(context);
        final List<Integer> codes = new ArrayList<>();
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder().setNavText("login").build());
        JVerificationInterface.loginAuth(context, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                codes.add(code);
            }
        });
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(JVerificationInterface.isInitSuccess());
        assertEquals(1, codes.size());
        assertEquals(2002, (int) codes.get(0));
    }
}
