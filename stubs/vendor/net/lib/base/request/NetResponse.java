// Stand-in for the Pangle ad network library's response (SDK core, not served): the result or the
// error of one request.
package vendor.net.lib.base.request;

import com.bytedance.sdk.adnet.err.VAdError;

public class NetResponse<T> {
    public final T result;
    public final VAdError error;

    private NetResponse(T result, VAdError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> NetResponse<T> success(T result) {
        return new NetResponse<>(result, null);
    }

    public static <T> NetResponse<T> failure(VAdError error) {
        return new NetResponse<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
