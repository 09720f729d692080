package e.c.i.n.download;

import app.core.common.util.FileLocator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class Downloader {

    public static void download(final String url, final DownloadListener listener) {

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(3L, TimeUnit.SECONDS)
                .readTimeout(3L, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (!response.isSuccessful()) {
                    response.close();
                    listener.onFailure();
                    return;
                }
                File file = FileLocator.getFile(url);

                long total = response.body().contentLength();

                // Same size as the remote content: reuse the existing file
                if (file.length() == total) {
                    response.close();
                    listener.onComplete(file, true);
                    return;
                }

                InputStream in = response.body().byteStream();
                BufferedInputStream fin = new BufferedInputStream(in);
                byte[] buffer = new byte[1024];
                long sum = 0;
                int len = 0;
                try (FileOutputStream out = new FileOutputStream(file)) {
                    while ((len = fin.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        listener.onProgress(sum, total, (len == -1));
                    }
                    out.flush();
                }
                fin.close();
                in.close();
                listener.onComplete(file, false);
            }
        });
    }
}
