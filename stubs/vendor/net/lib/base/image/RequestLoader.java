// Stand-in for the Pangle ad network library's raw loader (SDK core, not served): fetches a URL's
// bytes on the request queue and answers on the main thread.
package vendor.net.lib.base.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import vendor.net.lib.base.request.NetResponse;
import vendor.net.lib.base.request.RequestQueue;

public class RequestLoader {

    /** Receives the bytes or the error. */
    public interface Callback {
        void onResult(NetResponse<byte[]> response);
    }

    private final RequestQueue queue;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestLoader(Context context, RequestQueue queue) {
        this.queue = queue;
    }

    public void load(final String url, final Callback callback) {
        queue.add(() -> {
            final NetResponse<byte[]> response = RequestQueue.fetch(url);
            mainHandler.post(() -> callback.onResult(response));
        });
    }
}
