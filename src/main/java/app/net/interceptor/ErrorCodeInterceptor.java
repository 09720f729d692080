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
import app.core.impl.util.NetworkUtils2;
import app.core.impl.util.ResourceColors;
import app.core.impl.util.ToastUtils;

import java.io.IOException;

import l.b0;
import l.d0;
import l.w;

import me.jessyan.autosize.utils.LogUtils;

import org.jetbrains.annotations.NotNull;

public class ErrorCodeInterceptor implements w
{
    @NotNull
    @Override
    public d0 a(@NonNull a_2 chain) throws IOException
    {
        b0 request = chain.request();
        boolean isNetWorkNetworkConnected = NetworkUtils2.isNetworkConnected(ResourceColors.getContext());
        if (!isNetWorkNetworkConnected)
        {
            throw new NoInternetException();
        }
        b0.a_2 requestBuilder = request.f();
        String url = request.h().toString();
        d0 response = chain.a(requestBuilder.a());
        if (response.r() == 200)
        {
            String responseBody = response.b(1024 * 1024L).string();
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
        LogUtils.e(StringDecoder.decode("") + response.r() + StringDecoder.decode("") + request.h().toString() + StringDecoder.decode("") + response.x());
        throw new MsgIOException(StringDecoder.decode(""));
    }
}
