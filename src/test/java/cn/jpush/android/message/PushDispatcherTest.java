/*
 * Feeds hand-built CommandPackets to PushDispatcher.handlePacket and checks the outcome in two
 * ways. Custom messages are checked through the broadcasts Robolectric records for the app. In-app
 * messages are checked through InAppManager's static instance and the message it currently shows.
 * setUp clears both static caches so each test starts with no remembered ids and no message on
 * screen. In-app display is asynchronous, so waitForInApp polls while draining the main looper,
 * and the dismissal timer is then driven by the looper's virtual clock.
 */
package cn.jpush.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.inapp.InAppManager;
import cn.jpush.android.protocol.CommandPacket;

/** Message packets from the push server, as JCore hands them to PushDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class PushDispatcherTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Without this, a msg_id recorded by an earlier test would make that packet a duplicate,
        // and nothing would be dispatched.
        MessageCache.recentMessages = null;
        InAppManager.instance = null;
    }

    /**
     * The body has three newline-separated parts: the package name, the app key, then the JSON
     * payload. The dispatcher matches the first two against this app before it reads the payload.
     */
    private CommandPacket packet(int type, String packageName, String appKey, String body) {
        return new CommandPacket(type, 1L, 2L, packageName + "\n" + appKey + "\n" + body);
    }

    /**
     * getBroadcastIntents returns every broadcast sent so far in the test. This keeps only those
     * that carry appId as a category and are addressed to this app's package.
     */
    private List<Intent> broadcastsFor(String appId) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (intent.hasCategory(appId) && context.getPackageName().equals(intent.getPackage())) {
                found.add(intent);
            }
        }
        return found;
    }

    /**
     * Runs up to 100 rounds of 20 ms (about 2 s), each round first running queued main-looper
     * work. On timeout it returns the instance as it stands, which may be null or have no current
     * message; the last test relies on that.
     */
    private InAppManager waitForInApp() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            InAppManager manager = InAppManager.instance;
            if (manager != null && manager.current != null) {
                return manager;
            }
            Thread.sleep(20);
        }
        return InAppManager.instance;
    }

    @Test
    public void aCustomMessageIsBroadcastOnceAndItsDuplicateIsDropped() {
        String pkg = context.getPackageName();
        CommandPacket message = packet(0, pkg, JCoreHelper.getAppKey(context), "{\"msg_id\":\"c1\",\"message\":\"hello\"}");
        PushDispatcher.handlePacket(context, message);
        // The second call carries the same msg_id "c1", so the duplicate check drops it and only
        // one broadcast is recorded.
        PushDispatcher.handlePacket(context, message);
        assertEquals(1, broadcastsFor(pkg).size());
    }

    @Test
    public void packetsForAnotherAppKeyOrPackageOrWithoutBodyAreDropped() {
        String pkg = context.getPackageName();
        String key = JCoreHelper.getAppKey(context);
        // There are three ways to be rejected: an app key with "other" appended, another app's
        // package, and a payload without a "message" field. None of them may broadcast.
        PushDispatcher.handlePacket(context, packet(0, pkg, key + "other", "{\"msg_id\":\"c2\",\"message\":\"x\"}"));
        PushDispatcher.handlePacket(context, packet(0, "com.other.app", key, "{\"msg_id\":\"c3\",\"message\":\"x\"}"));
        PushDispatcher.handlePacket(context, packet(0, pkg, key, "{\"msg_id\":\"c4\"}"));
        assertTrue(broadcastsFor(pkg).isEmpty());
        assertTrue(broadcastsFor("com.other.app").isEmpty());
    }

    @Test
    public void anInAppMessageShowsAndIsDismissedAfterTenSeconds() throws Exception {
        String body = "{\"msg_id\":\"i1\",\"inapp_type\":3,\"style\":1,\"title\":\"Sale\",\"message\":\"Half price today\"}";
        // Type 102 sends the packet down the in-app path, not the broadcast path that type 0
        // takes.
        PushDispatcher.handlePacket(context, packet(102, context.getPackageName(), JCoreHelper.getAppKey(context), body));
        InAppManager manager = waitForInApp();
        assertNotNull(manager.current);
        assertTrue(manager.current.isShowing());
        assertTrue(((TextView) manager.current.getView()).getText().toString().contains("Half price today"));

        // The looper's clock is advanced to 9 s, where the message is still up, then to 11 s,
        // where it is gone. These two points bracket the ten-second dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNotNull(manager.current);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(manager.current);
    }

    @Test
    public void aTapOnTheInAppMessageClosesIt() throws Exception {
        String body = "{\"msg_id\":\"i2\",\"inapp_type\":2,\"style\":2,\"message\":\"Banner\"}";
        PushDispatcher.handlePacket(context, packet(102, context.getPackageName(), JCoreHelper.getAppKey(context), body));
        InAppManager manager = waitForInApp();
        android.view.View view = manager.current.getView();
        // A click closes the message at once: current is cleared and the view is detached without
        // idling the looper.
        view.performClick();
        assertNull(manager.current);
        assertFalse(view.getParent() != null);
    }

    @Test
    public void anInAppMessageOfAnUnknownKindOrWhilePushIsStoppedDoesNotShow() throws Exception {
        String key = JCoreHelper.getAppKey(context);
        PushDispatcher.handlePacket(context, packet(102, context.getPackageName(), key, "{\"msg_id\":\"i3\",\"inapp_type\":9,\"message\":\"x\"}"));
        // The stop flag is written with commit, so it is already stored when the next packet is
        // handled.
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("push_stopped", true).commit();
        PushDispatcher.handlePacket(context, packet(102, context.getPackageName(), key, "{\"msg_id\":\"i4\",\"inapp_type\":3,\"message\":\"x\"}"));
        InAppManager manager = waitForInApp();
        // Neither packet may show: "i3" has the unknown inapp_type 9, and "i4" arrives after push
        // was stopped. manager may be null because waitForInApp times out with no message.
        assertTrue(manager == null || manager.current == null);
    }
}
