package app.net.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.http.exception.LoginException;
import com.dorrovio.common.http.exception.MsgIOException;
import com.dorrovio.common.http.exception.NoInternetException;
import com.dorrovio.common.http.exception.RedPackageException;
import com.dorrovio.common.http.exception.TaobaoNotBindException;
import com.google.gson.Gson;

import app.core.StringDecoder;

import app.core.impl.util.CryptoUtils;
import app.core.impl.util.GsonUtils;
import app.core.impl.util.NetworkUtils2;
import app.core.impl.util.ResourceColors;
import app.core.impl.util.ToastUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import l.b0;
import l.d0;
import l.e0;
import l.s;
import l.w;
import l.x;

import org.jetbrains.annotations.NotNull;

public class ResponseInterceptor implements w
{
    public Gson gson = new Gson();

    @NotNull
    @Override
    public d0 a(@NonNull w.a_2 chain) throws IOException
    {
        b0 request = chain.request();
        boolean isNetWorkNetworkConnected = NetworkUtils2.isNetworkConnected(ResourceColors.getContext());
        if (!isNetWorkNetworkConnected)
        {
            throw new NoInternetException();
        }
        b0.a_2 requestBuilder = request.f();
        request.h().j();
        String url = request.h().toString();
        String method = request.e();
        if (method.equals(StringDecoder.decode("")))
        {
        } else if (method.equals(StringDecoder.decode("")))
        {
            s.a_2 bodyBuilder = new s.a_2();
            if (request.a() instanceof s)
            {
                s callBody = (s) request.a();
                HashMap<String, Object> paramsMap = new HashMap<>();
                for (int i = 0; i < callBody.a(); i++)
                {
                    String key = callBody.a(i);
                    String value = callBody.b(i);
                    paramsMap.put(key, value);
                }
                // Map 集合类，转换 Json 类，通过网络传输到服务器
                String mapJsonStr = gson.toJson(paramsMap);
                try
                {
                    mapJsonStr = CryptoUtils.getInstance().encrypt(mapJsonStr);
                    String encodeParams = URLEncoder.encode(mapJsonStr, StringDecoder.decode(""));
                    bodyBuilder.b(StringDecoder.decode(""), encodeParams);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                requestBuilder.c(bodyBuilder.a());
            }
        }
        d0 response = chain.a(requestBuilder.a());
        if (response.r() == 200)
        {
            String responseBody = response.b(1024 * 1024L).string();
            // 对服务器返回的String进行解秘
            try
            {
                responseBody = CryptoUtils.getInstance().decrypt(responseBody);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // 修改ResponseBody返回值responseBody
            e0 wrappedBody = e0.create(x.b(StringDecoder.decode("")), responseBody);
            // 得到response
            d0.a_2 newBuilder = response.z().a(wrappedBody);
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
                case 0:
                    if (url.endsWith(StringDecoder.decode("")) && !TextUtils.isEmpty(message))
                    {
                        ToastUtils.ToastHelper.show(message);
                    }
                    break;
                case 1:
                    throw new MsgIOException(message);
                case 2:
                    throw new LoginException();


                case 3:
                    throw new RedPackageException(message);

                case 88:
                    throw new TaobaoNotBindException();

                default:
                    throw new MsgIOException(message);
            }
            return newBuilder.a();
        }
        throw new MsgIOException(StringDecoder.decode(""));
    }
}
