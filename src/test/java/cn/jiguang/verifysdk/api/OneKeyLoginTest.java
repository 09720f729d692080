/*
 * Runs the one-key login under Robolectric in three device states: no app key, the manifest's key
 * with no SIM, and a SIM inserted. Each test sets up the device, then calls loginAfterStartUp.
 * That helper runs the app's push start-up, starts loginAuth and blocks until the listener has
 * recorded a code. Start-up always runs before the login call, so whether the SDK is initialised
 * depends on what the device held at that moment.
 */
package cn.jiguang.verifysdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import cn.jiguang.verifysdk.VerifyTestDevice;

import com.dorrovio.user.activity.LoginTest;

import e.c.i.n.sdk.push.PushSdkInit;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-key login through JVerificationInterface (the SDK's VerificationInfImpl) after the app's SDK start-up. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    @Test
    public void withoutAnAppKeyTheSdkIsNotInitialisedAndTheLoginAnswers2002() throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        // The key is removed before start-up runs inside loginAfterStartUp, so the SDK's
        // initialisation finds no key.
        VerifyTestDevice.takeAppKeyAway(context);
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder().setNavText("login").build());
        List<Integer> codes = loginAfterStartUp(context);

        assertFalse(JVerificationInterface.isInitSuccess());
        // Exactly one code must arrive: the failure is reported once and not followed by a second
        // callback.
        assertEquals(1, codes.size());
        assertEquals(2002, (int) codes.get(0));
    }

    /**
     * PushSdkInit runs first because the SDK is initialised from the app's start-up, and loginAuth
     * assumes that step has happened. The list is filled from whatever thread calls onResult, and
     * callers read it only after waitFor has seen it non-empty.
     */
    private List<Integer> loginAfterStartUp(Context context) throws InterruptedException {
        PushSdkInit.init(context);
        final List<Integer> codes = new ArrayList<>();
        JVerificationInterface.loginAuth(context, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                codes.add(code);
            }
        });
        // Returns as soon as the first code is in, so a code that arrives later is not seen by the
        // size checks in the tests.
        LoginTest.waitFor(() -> !codes.isEmpty());
        return codes;
    }

    @Test
    public void withTheManifestsAppKeyButNoSimTheEngineAnswersNetworkNotSupported() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // App's start (PushSdkInit) has initialised the SDK with the manifest's key
        assertTrue(JVerificationInterface.isInitSuccess());

        List<Integer> codes = loginAfterStartUp(app);

        // With no SIM the device offers no operator network, which the test name ties to code
        // 2016.
        assertEquals(2016, (int) codes.get(0));
    }

    /** On a Telecom SIM the request reaches the engine, which has no verify server to get its configuration from. */
    @Test
    public void withASimTheRequestEndsWithoutTheVerifyConfiguration() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The operator code given to the inserted SIM decides which carrier path the engine takes.
        VerifyTestDevice.insertSim(app, "46011");

        List<Integer> codes = loginAfterStartUp(app);

        assertEquals(1, codes.size());
        assertEquals(2001, (int) codes.get(0));
    }
}
