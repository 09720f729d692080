package e.c.i.n.download;

import e.c.i.n.FileLocator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import l.b0;
import l.d0;
import l.e_2;
import l.f_2;
import l.z;

public class Downloader {

    public static void download(final String url, final DownloadListener listener) {

        z client = new z.b_2()
                .b(3L, TimeUnit.SECONDS)
                .d(3L, TimeUnit.SECONDS)
                .a();
        b0 request = new b0.a_2()
                .b(url)
                .a();
        client.a(request).a(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(e_2 call, d0 response) throws IOException {

                File file = FileLocator.getFile(url);

                long total = response.g().contentLength();

                // Same size as the remote content: reuse the existing file
                if (file.length() == total) {
                    listener.onComplete(file, true);
                    return;
                }

                InputStream in = response.g().byteStream();
                BufferedInputStream fin = new BufferedInputStream(in);
                byte[] buffer = new byte[1024];
                long sum = 0;
                int len = 0;
                FileOutputStream out = new FileOutputStream(file);
                while ((len = fin.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    sum += len;
                    listener.onProgress(sum, total, (len == -1));
                }
                listener.onComplete(file, false);
                out.flush();
                out.close();
                fin.close();
                in.close();
            }
        });
    }
}
