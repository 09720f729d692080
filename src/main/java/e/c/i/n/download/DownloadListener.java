package e.c.i.n.download;

import java.io.File;

public interface DownloadListener {

    void onFailure();

    void onProgress(long currentLength, long totalLength, boolean done);

    void onComplete(File file, boolean isCache);

}
