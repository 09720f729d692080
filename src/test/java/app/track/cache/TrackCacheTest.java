/*
 * Drives EventSender against a local backend whose address is passed in through a system property.
 * CacheManager holds each user's pending events between sends and flushes. Work is queued on
 * TaskDispatcher, so every test calls drain after sending or flushing and only then inspects the
 * backend or the pending count. A flush uploads a user's pending events in order and empties the
 * queue only when the backend accepted them; otherwise they stay for the next flush.
 * startCacheCheck clears the cached track stores, and its run-once state lives in the
 * track_cache_state preferences.
 */
package app.track.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.event.CacheManager;
import app.storage.FileStore;
import backend.BackendServer;
import backend.ServiceRoutes;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tracked events reach the backend on flush; the cached track stores are read once, then cleared. */
@RunWith(RobolectricTestRunner.class)
public class TrackCacheTest {
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = BackendServer.create();
        server.start();
        // The API base URL is read from this property, so it is set before any event is sent and
        // uploads go to this test's server.
        System.setProperty("dorrovio.api.url", server.url());
        // Gives EventSender the application context before any send or flush happens.
        EventSender.setContext(context);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Waits until every task dispatched so far (events, flushes, the cache check) has run. */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued behind everything already dispatched. It proves that earlier
        // tasks have finished only if TaskDispatcher runs tasks one at a time, in the order they
        // were submitted.
        app.storage.TaskDispatcher.execute(done::countDown);
        // The ten-second bound makes a stalled dispatcher fail the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void flushedEventsReachTheBackendWithTheirUser() throws Exception {
        LinkedHashMap<String, String> props = new LinkedHashMap<>();
        props.put("page", "home");
        // The action and the label passed here come back as the backend's action and data fields.
        // The second event passes null properties, which must also be accepted.
        EventSender.sendEvent(context, "click", 1000L, props, "open", "banner", 3L, "u1");
        EventSender.sendEvent(context, "view", 2000L, null, "show", "notice", 0L, "u1");
        EventSender.flushCache("u1");
        drain();

        List<JsonObject> got = ServiceRoutes.events(server);
        assertEquals(2, got.size());
        assertEquals("u1", got.get(0).get("uid").getAsString());
        assertEquals("open", got.get(0).get("action").getAsString());
        assertTrue(got.get(0).get("data").getAsString().contains("banner"));
        assertEquals("show", got.get(1).get("action").getAsString());
        // The pending count falls to zero only because the upload succeeded; the failed case below
        // keeps it at one.
        assertEquals(0, CacheManager.getInstance().pendingCount("u1"));
    }

    @Test
    public void aFailedUploadKeepsTheEventsForTheNextFlush() throws Exception {
        // The server is shut down before the flush so the upload fails, and the event must then
        // stay queued.
        server.shutdown();
        EventSender.sendEvent(context, "click", 1000L, null, "open", "x", 1L, "u2");
        EventSender.flushCache("u2");
        drain();
        assertEquals(1, CacheManager.getInstance().pendingCount("u2"));

        // A new server listens on a new port, so the property has to be set again. The retry flush
        // then sends the one kept event and empties the queue.
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        EventSender.flushCache("u2");
        drain();
        assertEquals(1, ServiceRoutes.events(server).size());
        assertEquals(0, CacheManager.getInstance().pendingCount("u2"));
    }

    @Test
    public void eventsWithoutAUserAreRefusedAndStayQueued() throws Exception {
        // An event with a blank user id is queued, but the flush does not upload it.
        EventSender.sendEvent(context, "click", 1000L, null, "open", "x", 1L, "");
        EventSender.flushCache("");
        drain();
        assertTrue(ServiceRoutes.events(server).isEmpty());
        // The refused event stays pending rather than being dropped.
        assertEquals(1, CacheManager.getInstance().pendingCount(""));
    }

    @Test
    public void theCacheCheckClearsTheCachedStoresAndRunsOnlyOnce() throws Exception {
        // App's start-up already ran the check: let it finish, then forget it, so the call below is the first
        drain();
        // Clearing the state preferences resets the run-once mark, so the next startCacheCheck
        // does its work again.
        context.getSharedPreferences("track_cache_state", Context.MODE_PRIVATE).edit().clear().commit();
        // the store names are hidden strings (""), so the cached records sit under those names
        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        prefs.edit().putString("", "cached").commit();
        // The cache file is created where FileStore looks for it, so that the check's deletion can
        // be observed.
        File cache = new File(context.getFilesDir(), FileStore.getCacheFileName(context, ""));
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write("key".getBytes("UTF-8"));
        }

        EventSender.startCacheCheck("u3");
        drain();
        assertFalse(prefs.contains(""));
        assertFalse(cache.exists());

        // A record written after the first run survives the second call, which shows the check
        // does not repeat while its state is kept.
        prefs.edit().putString("", "again").commit();
        EventSender.startCacheCheck("u3");
        drain();
        assertEquals("again", prefs.getString("", null));
    }

    @Test
    public void aStoredResponseWhoseEntryHoldsNoRecordListIsSkipped() {
        // the response's key names are hidden strings (""): one entry whose record list is null
        RecordParser parser = new RecordParser();
        // Parsing must tolerate an entry whose record list is null, queuing nothing for it instead
        // of throwing.
        parser.parseResponse("{\"\":[{\"\":null}]}", "u4");
        assertTrue(parser.pendingRecords.isEmpty());
    }
}
