/*
 * One Robolectric test sends two connectivity broadcasts through the application and checks that
 * the listener added to NetworkMonitor receives the exact NetworkInfo objects carried in them:
 * first as connected, then as disconnected. NetworkMonitor keeps a static instance, so the test
 * clears it and calls init before adding the listener. Two CountDownLatches let the test wait for
 * each callback, and an array records which object each callback received.
 */
package com.xiaomi.push;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.StringDecoder;
import app.util.ResourceUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The push SDK's network monitor: a connectivity broadcast reaches the registered listener. */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void theReceiverTellsTheListenerOfAConnectivityChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        // Clearing the static instance makes init build a fresh monitor for this test's
        // application rather than reuse one left by another test in the same process.
        NetworkMonitor.instance = null;
        NetworkMonitor.init(app);

        // Slot 0 holds what onNetworkConnected received, slot 1 what onNetworkDisconnected
        // received; a final array lets the anonymous listener write results the test can read.
        final NetworkInfo[] seen = new NetworkInfo[2];
        final CountDownLatch connected = new CountDownLatch(1);
        final CountDownLatch disconnected = new CountDownLatch(1);
        NetworkMonitor.getInstance().addListener(new NetworkStateListener() {
            @Override
            public void onNetworkConnected(NetworkInfo info) {
                seen[0] = info;
                connected.countDown();
            }

            @Override
            public void onNetworkDisconnected(NetworkInfo info) {
                seen[1] = info;
                disconnected.countDown();
            }
        });

        // Both infos are Wi-Fi, subtype 0 and available; they differ only in DetailedState and
        // State, so the two broadcasts differ only in connectivity state.
        NetworkInfo up = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // The action and extra names the monitor registers for are hidden strings; the broadcast
        // uses the same ones.
        app.sendBroadcast(new Intent(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), up));
        // Registered receivers run once the main looper is idled; the five-second await below also
        // allows for a listener that is called later than that.
        ShadowLooper.idleMainLooper();
        assertTrue(connected.await(5, TimeUnit.SECONDS));
        // assertSame requires the listener to get the very NetworkInfo instance put into the
        // intent, not an equal one.
        assertSame(up, seen[0]);

        app.sendBroadcast(new Intent(StringDecoder.decode("")).putExtra(StringDecoder.decode(""), down));
        ShadowLooper.idleMainLooper();
        assertTrue(disconnected.await(5, TimeUnit.SECONDS));
        assertSame(down, seen[1]);
    }
}
