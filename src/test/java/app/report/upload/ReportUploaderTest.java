/*
 * Starts a local backend before each test and shuts it down after, then calls
 * ReportUploader.uploadAll with upload tasks built from temporary log directories. Each test
 * checks both the return code and what the backend's upload route recorded. logDir gives every
 * task a directory with exactly one file to send. The expected results are 200 when the upload is
 * delivered, -1 whenever there is nothing to send and no request is made, and -102 when the server
 * is unreachable.
 */
package app.report.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sdk.core.report.upload.model.UploadTask;
import backend.BackendServer;
import backend.ServiceRoutes;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The log report upload: a log directory's first file is posted to the task's URL with its content type. */
@RunWith(RobolectricTestRunner.class)
public class ReportUploaderTest {
    /**
     * TemporaryFolder creates the folders for each test and removes them afterwards, so log
     * directories never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.create();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Writes the content as UTF-8 into a single file named app.log inside a new temporary folder,
     * and returns the folder rather than the file because a task takes a directory path.
     */
    private File logDir(String content) throws Exception {
        File dir = tmp.newFolder();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "app.log"))) {
            out.write(content.getBytes("UTF-8"));
        }
        return dir;
    }

    @Test
    public void theLogFileReachesTheBackendWithItsContentType() throws Exception {
        // The task takes the target URL, the content type and the log directory path, in that
        // order. The header added below is not checked by any assertion.
        UploadTask task = new UploadTask(server.url() + "report/upload", "text/plain", logDir("line 1\nline 2").getPath());
        task.addHeader("X-Trace", "t1");

        assertEquals(200, ReportUploader.uploadAll(Collections.singletonList(task)));

        List<JsonObject> got = ServiceRoutes.uploads(server);
        assertEquals(1, got.size());
        assertEquals("line 1\nline 2", got.get(0).get("body").getAsString());
        // This uses startsWith rather than equals because the HTTP layer may append a charset
        // parameter to the content type.
        assertTrue(got.get(0).get("contentType").getAsString().startsWith("text/plain"));
    }

    @Test
    public void nothingToUploadAnswersMinusOne() throws Exception {
        assertEquals(-1, ReportUploader.uploadAll(null));
        assertEquals(-1, ReportUploader.uploadAll(Collections.<UploadTask>emptyList()));
        // A task whose directory holds no file counts as nothing to send, the same as a null or
        // empty list.
        UploadTask emptyDir = new UploadTask(server.url() + "report/upload", "text/plain", tmp.newFolder().getPath());
        assertEquals(-1, ReportUploader.uploadAll(Collections.singletonList(emptyDir)));
        // A task with an empty URL is refused in the same way, before any request is made.
        UploadTask noUrl = new UploadTask("", "text/plain", logDir("x").getPath());
        assertEquals(-1, ReportUploader.uploadAll(Arrays.asList(noUrl)));
        // None of the four refused calls reached the backend, so -1 means nothing was sent rather
        // than that a send failed.
        assertTrue(ServiceRoutes.uploads(server).isEmpty());
    }

    @Test
    public void aServerThatIsDownAnswersTheHelpersFailureCode() throws Exception {
        String url = server.url() + "report/upload";
        // The URL is captured before shutdown, so the task points at a port that no longer accepts
        // connections.
        server.shutdown();
        UploadTask task = new UploadTask(url, "text/plain", logDir("x").getPath());
        assertEquals(-102, ReportUploader.uploadAll(Collections.singletonList(task)));
    }
}
