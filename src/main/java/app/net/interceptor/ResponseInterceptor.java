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
import app.util2.NetworkUtils;
import app.util.ResourceUtils;
import app.core.impl.util.ToastUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import org.jetbrains.annotations.NotNull;

public class ResponseInterceptor implements Interceptor
{
    public Gson gson = new Gson();

    @NotNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException
    {
        Request request = chain.request();
        boolean isNetWorkNetworkConnected = NetworkUtils.isNetworkConnected(ResourceUtils.getContext());
        if (!isNetWorkNetworkConnected)
        {
            throw new NoInternetException();
        }
        Request.Builder requestBuilder = request.newBuilder();
        request.url().encodedPath();
        String url = request.url().toString();
        String method = request.method();
        if (method.equals(StringDecoder.decode("")))
        {
        } else if (method.equals(StringDecoder.decode("")))
        {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            if (request.body() instanceof FormBody)
            {
                FormBody callBody = (FormBody) request.body();
                HashMap<String, Object> paramsMap = new HashMap<>();
                for (int i = 0; i < callBody.size(); i++)
                {
                    String key = callBody.encodedName(i);
                    String value = callBody.encodedValue(i);
                    paramsMap.put(key, value);
                }
                // Map 集合类，转换 Json 类，通过网络传输到服务器
                String mapJsonStr = gson.toJson(paramsMap);
                try
                {
                    mapJsonStr = CryptoUtils.getInstance().encrypt(mapJsonStr);
                    String encodeParams = URLEncoder.encode(mapJsonStr, StringDecoder.decode(""));
                    bodyBuilder.addEncoded(StringDecoder.decode(""), encodeParams);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                requestBuilder.post(bodyBuilder.build());
            }
        }
        Response response = chain.proceed(requestBuilder.build());
        if (response.code() == 200)
        {
            String responseBody = response.peekBody(1024 * 1024L).string();
            response.close();
            // 对服务器返回的String进行解秘
            try
            {
                responseBody = CryptoUtils.getInstance().decrypt(responseBody);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // 修改ResponseBody返回值responseBody
            ResponseBody wrappedBody = ResponseBody.create(MediaType.parse(StringDecoder.decode("")), responseBody);
            // 得到response
            Response.Builder newBuilder = response.newBuilder().body(wrappedBody);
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
            return newBuilder.build();
        }
        response.close();
        throw new MsgIOException(StringDecoder.decode(""));
    }
}
