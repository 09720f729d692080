// Stand-in for the Pangle ad network library's request queue (SDK core, not served): requests run
// on four background threads; fetch() is the queue's HTTP GET, answering the body bytes.
package vendor.net.lib.base.request;

import com.bytedance.sdk.adnet.err.VAdError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "adnet-queue");
        t.setDaemon(true);
        return t;
    });

    public void add(Runnable request) {
        executor.execute(request);
    }

    /** GETs the URL; the body bytes on a 2xx answer, else the error. */
    public static NetResponse<byte[]> fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return NetResponse.failure(new VAdError("HTTP " + code));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return NetResponse.success(out.toByteArray());
            }
        } catch (Exception e) {
            return NetResponse.failure(new VAdError(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
