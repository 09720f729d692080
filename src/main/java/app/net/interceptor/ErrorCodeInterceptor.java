package app.net.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.http.exception.LoginException;
import com.dorrovio.common.http.exception.MsgIOException;
import com.dorrovio.common.http.exception.NoInternetException;
import com.dorrovio.common.http.exception.RedPackageException;
import com.dorrovio.common.http.exception.TaobaoNotBindException;

import app.core.StringDecoder;

import app.core.impl.util.GsonUtils;
import app.util2.NetworkUtils;
import app.util.ResourceUtils;
import app.core.impl.util.ToastUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import me.jessyan.autosize.utils.LogUtils;

import org.jetbrains.annotations.NotNull;

public class ErrorCodeInterceptor implements Interceptor
{
    @NotNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException
    {
        Request request = chain.request();
        boolean isNetWorkNetworkConnected = NetworkUtils.isNetworkConnected(ResourceUtils.getContext());
        if (!isNetWorkNetworkConnected)
        {
            throw new NoInternetException();
        }
        Request.Builder requestBuilder = request.newBuilder();
        String url = request.url().toString();
        Response response = chain.proceed(requestBuilder.build());
        if (response.code() == 200)
        {
            String responseBody = response.peekBody(1024 * 1024L).string();
            DataBean dataBean = null;
            try
            {
                dataBean = GsonUtils.fromJson(responseBody, DataBean.class);
            } catch (Exception e)
            {
                throw new MsgIOException(StringDecoder.decode(""));
            }
            if (dataBean == null)
            {
                throw new MsgIOException(StringDecoder.decode(""));
            }
            int errorCode = dataBean.getErrorcode();
            String message = dataBean.getMessage();
            switch (errorCode)
            {
                case 1:
                    if (url.endsWith(StringDecoder.decode("")) && !TextUtils.isEmpty(message))
                    {
                        ToastUtils.ToastHelper.show(message);
                    }
                    break;
                case -1:
                    if (url.endsWith(StringDecoder.decode("")) &&
                            url.contains(StringDecoder.decode("")))
                    {
                        throw new RedPackageException(message);
                    } else
                    {
                        throw new LoginException();
                    }


                case 3:
                    throw new RedPackageException(message);

                case 88:
                    throw new TaobaoNotBindException();

                default:
                    throw new MsgIOException(message);
            }
            return response;
        }
        LogUtils.e(StringDecoder.decode("") + response.code() + StringDecoder.decode("") + request.url().toString() + StringDecoder.decode("") + response.message());
        response.close();
        throw new MsgIOException(StringDecoder.decode(""));
    }
}
