/*
 * Calls the app's PushSdkInit.init on the Robolectric application and checks two results:
 * SdkBootstrap's static initialized flag is set, and an event beginning with "72:" is among those
 * JCoreManager reports.
 */
package cn.jiguang.event;

import static org.junit.Assert.assertTrue;

import cn.jiguang.api.JCoreManager;

import e.c.i.n.sdk.push.PushSdkInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's push start-up (PushSdkInit, called by App) reaches the core shipped in the app. */
@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {

    @Test
    public void appStartUpStartsTheCoreWhichTakesItsStartEvent() {
        PushSdkInit.init(RuntimeEnvironment.getApplication());
        assertTrue(SdkBootstrap.initialized);
        assertTrue(JCoreManager.getEvents().contains("72:"));
    }
}
