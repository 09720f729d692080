/*
 * Robolectric tests call Downloader.download against an okhttp MockWebServer and collect its
 * callbacks in a Result. They then check the saved file, the reported progress, and, on a repeated
 * download, that the answer comes from the cache. Each test queues one response per request it may
 * make; the server is started before and shut down after every test, and ResourceUtils gets the
 * application context first. Result counts its latch down on completion or on failure, so await
 * returns after either callback or fails the test after ten seconds.
 */
package e.c.i.n.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.ResourceUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saving a circle video through Downloader, as BlendAdapter does. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** What one download reported. */
    private static final class Result implements DownloadListener {
        /**
         * The latch's countDown and await also give the happens-before ordering that makes the
         * plain fields below, written on the callback's thread, visible to the test thread.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<Long> progress = new ArrayList<>();
        File file;
        boolean isCache;
        boolean failed;
        /**
         * -1 shows onComplete never ran.
         */
        long sizeAtComplete = -1;

        @Override
        public void onFailure() {
            failed = true;
            done.countDown();
        }

        @Override
        public void onProgress(long currentLength, long totalLength, boolean finished) {
            progress.add(currentLength);
        }

        @Override
        public void onComplete(File file, boolean isCache) {
            this.file = file;
            this.isCache = isCache;
            // The length is read inside onComplete, so the test sees how much of the file was
            // written when completion was reported, not some later state.
            this.sizeAtComplete = file.length();
            done.countDown();
        }

        Result await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void savesTheFileReportsProgressThenAnswersFromTheCache() throws Exception {
        // The byte cast wraps, so the values run 0 to 127, then -128 to -1, then repeat (index 300
        // becomes 44); a truncated or shifted file fails the content comparison.
        byte[] video = new byte[5000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) i;
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(video)));
        // A second response is queued so that a second request would still get the video; the
        // assertions below then require the second answer to come from the cache.
        server.enqueue(new MockResponse().setBody(new Buffer().write(video)));
        String url = server.url("/videos/clip.mp4").toString();

        Result first = new Result();
        Downloader.download(url, first);
        first.await();
        assertFalse(first.isCache);
        // The saved file takes the URL's last path segment as its name.
        assertEquals("clip.mp4", first.file.getName());
        assertEquals(video.length, first.sizeAtComplete);
        assertArrayEquals(video, Files.readAllBytes(first.file.toPath()));
        // The last progress report must equal the full length, so the final report covers every
        // byte.
        assertEquals(Long.valueOf(video.length), first.progress.get(first.progress.size() - 1));

        Result second = new Result();
        Downloader.download(url, second);
        second.await();
        assertTrue(second.isCache);
        // A cached answer reports no progress at all.
        assertTrue(second.progress.isEmpty());
        assertEquals(first.file, second.file);
    }

    @Test
    public void anErrorAnswerIsAFailureAndSavesNothing() throws Exception {
        // The 404 carries a body, so saving that body as the video would make the assertion below
        // fail.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        Result result = new Result();
        Downloader.download(server.url("/videos/gone.mp4").toString(), result);
        result.await();
        assertTrue(result.failed);
        // The test expects videos under download/ in the app's external files directory; after the
        // failure nothing may be left there.
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download/gone.mp4").exists());
    }
}
