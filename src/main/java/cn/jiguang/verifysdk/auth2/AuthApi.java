package cn.jiguang.verifysdk.auth2;

import cn.jiguang.verifysdk.ResultListener2;
import cn.jiguang.verifysdk.authpage.ResultCallback;

public interface AuthApi {
    void cancel();

    void clearCache();

    void onError(int code);

    void preload();

    void release();

    void requestToken(boolean force, ResultCallback<String> callback);

    void reset();

    void setListener(ResultListener2 listener);
}
