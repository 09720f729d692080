package app.report.upload;

import android.text.TextUtils;

import app.log.Logger;
import app.net.http2.HttpHelper;
import app.sdk.core.report.upload.model.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.core.StringDecoder.decode;
import static app.util2.NetworkUtils.closeQuietly;

public class ReportUploader {

    public static int uploadAll(List<UploadTask> tasks) throws MalformedURLException {

        if (tasks == null || tasks.size() == 0) {
            Logger.d(TAG, decode(""));
            return -1;
        }

        for (UploadTask task : tasks) {

            String host = task.getUrl();

            if (TextUtils.isEmpty(host)) {
                return -1;
            }

            URL url = new URL(host);

            String contentType = task.getContentType();

            Map<String, String> header = task.getHeaders();

            DataInputStream in = null;
            ByteArrayOutputStream out = null;

            try {

                File fileWillUpload = firstFileIn(task.getLogDir());

                if (fileWillUpload == null) {
                    Logger.d(TAG, decode(""));
                    return -1;
                }

                in = new DataInputStream(new FileInputStream(fileWillUpload));
                out = new ByteArrayOutputStream(1024);

                byte[] buffer = new byte[1024];
                int nextCount;

                while ((nextCount = in.read(buffer)) != -1) {
                    out.write(buffer, 0, nextCount);
                }
                byte[] content = out.toByteArray();
                Map<String, String> postHeaders = new HashMap<>(header);
                postHeaders.put("Content-Type", contentType);
                return HttpHelper.postBytes(url.toString(), content, "POST", postHeaders).getCode();

            } catch (IOException e) {
                // a failed read or post moves on to the next task
                Logger.d(TAG, decode(""));
                continue;
            } finally {
                closeQuietly(7, in);
                closeQuietly(8, out);
            }
        }
        return -1;
    }

    public static File firstFileIn(String category) {

        File categoryDir = new File(category);
        File[] files = categoryDir.listFiles();
        if (files == null || files.length == 0) return null;
        return files[0];

    }

    private static final String TAG = decode("");
}
