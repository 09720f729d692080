package app.download;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A partial download's saved state, checked before the download resumes. */
public class DownloadInfoTest {

    @Test
    public void savedProgressBeyondTheVersionNumberStillResumes() {
        DownloadInfo info = new DownloadInfo();
        info.configure("https://cdn.example.com/app.apk", 3, "abc123");
        info.downloaded = 40960;

        assertTrue(info.isValid("https://cdn.example.com/app.apk", 3, "abc123"));
    }
}
