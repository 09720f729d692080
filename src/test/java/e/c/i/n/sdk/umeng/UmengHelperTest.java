/*
 * Two Robolectric tests exercise UmengHelper. The first reports an event and polls a local
 * BackendServer until ServiceRoutes shows a recorded click, then checks its key and remark. The
 * second only idles the main looper after the app's start and checks that no toast was shown. The
 * event test points the app at the server through "dorrovio.api.url" and clears the property and
 * stops the server in finally.
 */
package e.c.i.n.sdk.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import backend.ServiceRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's Umeng start and event reporting: no SDK warning at start; an event reaches the backend's event endpoint. */
@RunWith(RobolectricTestRunner.class)
public class UmengHelperTest {
    @Test
    public void aReportedEventReachesTheBackendsEventEndpoint() throws Exception {
        BackendServer server = BackendServer.create();
        server.start();
        try {
            System.setProperty("dorrovio.api.url", server.url());
            UmengHelper.uploadAndTrack("me_page", "shown");
            // At most 250 rounds of 20 ms, about five seconds. Each round idles the main looper so
            // callbacks posted there can run, and the loop stops as soon as one click is recorded.
            for (int i = 0; i < 250 && ServiceRoutes.clicks(server).isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one click: a duplicated report fails here.
            assertEquals(1, ServiceRoutes.clicks(server).size());
            assertEquals("me_page", ServiceRoutes.clicks(server).get(0).get("key").getAsString());
            assertEquals("shown", ServiceRoutes.clicks(server).get(0).get("remark").getAsString());
        } finally {
            System.clearProperty("dorrovio.api.url");
            server.shutdown();
        }
    }

    /** App's start (UmengHelper.init) runs the served common SDK with the served push SDK: they go together, no warning toast. */
    @Test
    public void theAppsStartShowsNoSdkWarning() throws Exception {
        // About half a second of idling so anything the start posted to the main looper, a toast
        // included, has run before the check. The test itself calls nothing; it relies on the
        // application Robolectric started for it.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
