package app.core.impl.net;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.logging.Logger;

import app.core.StringDecoder;

import l.b0;
import l.d0;
import l.w;

public class RequestLogInterceptor implements w
{
    public static Logger LOGGER = Logger.getLogger(StringDecoder.decode(""));

    @SuppressLint("DefaultLocale")
    @Override
    public d0 a(@NonNull a_2 chain) throws IOException
    {
        b0 request = chain.request();
        request.h().j();
        d0 response = chain.a(request);
        return response;
    }
}
