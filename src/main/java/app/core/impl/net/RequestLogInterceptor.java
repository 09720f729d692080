package app.core.impl.net;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.logging.Logger;

import app.core.StringDecoder;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class RequestLogInterceptor implements Interceptor
{
    public static Logger LOGGER = Logger.getLogger(StringDecoder.decode(""));

    @SuppressLint("DefaultLocale")
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException
    {
        Request request = chain.request();
        request.url().encodedPath();
        Response response = chain.proceed(request);
        return response;
    }
}
