/*
 * Runs ImageLoaderManager against a local MockWebServer. The first test serves one PNG, then
 * checks that a second display through a fresh manager is answered without a second request. The
 * second test serves a 404 and checks the failure recorded by StatsReporter. setUp clears the
 * static manager instance so each test builds its own. waitFor drains the main looper between
 * checks so that any result posted to the main thread gets applied.
 */
package com.bytedance.sdk.openadsdk.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.stats.StatsReporter;
import com.bytedance.sdk.openadsdk.stats.event.ImageLoadEvent;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Ad images through ImageLoaderManager: loaded from the server once, then from the cache. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderManagerTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, which
     * tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        ImageLoaderManager.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Encodes a 4×4 red bitmap as PNG, so the server returns bytes that the loader can decode into
     * a real Bitmap.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Runs up to 100 rounds of 50 ms (about 5 s) and drains the main looper each round. The
     * closing assertTrue fails the test if the condition never becomes true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ImageView newImageView() {
        return new ImageView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void anAdImageLoadsFromTheServerThenFromTheCache() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(png())));
        String url = server.url("/ad/banner.png").toString();

        final ImageView first = newImageView();
        ImageLoaderManager.getInstance().displayImage(url, first);
        waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
        assertEquals(1, server.getRequestCount());

        // A new manager has an empty memory cache: the image comes from the disk cache.
        ImageLoaderManager.instance = null;
        ImageView second = newImageView();
        ImageLoaderManager.getInstance().displayImage(url, second);
        // A single idle with no polling: the cached image has to be set by already-queued
        // main-looper work alone.
        ShadowLooper.idleMainLooper();
        assertNotNull(((BitmapDrawable) second.getDrawable()).getBitmap());
        // Only one response was queued, so a second fetch would raise the count to 2 and fail
        // here.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFailedLoadIsReportedAndLeavesTheViewEmpty() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/ad/missing.png").toString();
        // StatsReporter is a shared instance whose list keeps growing, so the test counts from the
        // size before its own load.
        int before = StatsReporter.getInstance().getReported().size();

        ImageView view = newImageView();
        ImageLoaderManager.getInstance().displayImageWithListener(url, view, new TrackingImageListener(true));
        waitFor(() -> StatsReporter.getInstance().getReported().size() > before);

        List<ImageLoadEvent> reported = StatsReporter.getInstance().getReported();
        // The newest entry is taken because entries from earlier loads may already be in the list.
        assertEquals(201, reported.get(reported.size() - 1).errorCode);
        // A failed load leaves the view without any drawable.
        assertNull(view.getDrawable());
    }
}
