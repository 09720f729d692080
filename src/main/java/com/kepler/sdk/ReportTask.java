package com.kepler.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ReportTask implements Runnable {
    public final String endpoint;
    public String prefix = "";

    public ReportTask(String endpoint, String data, Context context) {
        this.endpoint = endpoint;
        this.prefix = data;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            System.setProperty(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
        }
    }

    public URLConnection postData(String params) throws IOException {
        URLConnection connection = new URL(endpoint).openConnection();
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(10000);
            httpConnection.setUseCaches(false);
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
            httpConnection.setRequestMethod(app.core.StringDecoder.decode(""));


            //设置请求报文头的各个属性
            httpConnection.setRequestProperty(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
            httpConnection.setRequestProperty(app.core.StringDecoder.decode(""), String.valueOf(params.length()));
            OutputStream outputStream = httpConnection.getOutputStream();
            outputStream.write(params.getBytes());
            outputStream.flush();
            outputStream.close();

            return httpConnection;
        }
        return null;
    }

    @Override
    public void run() {
        String deviceId = SdkPrefs.getDeviceId();
        //没有deviceId, 不可以上报
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        String params = prefix + app.core.StringDecoder.decode("") + deviceId;

        URLConnection httpurlconnection = null;
        BufferedInputStream inputStream = null;
        try {
            httpurlconnection = postData(params);
            httpurlconnection.connect();
            inputStream = new BufferedInputStream(httpurlconnection.getInputStream());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(256);

            int b;
            while ((b = inputStream.read()) != -1) {
                buffer.write(b);
            }

            //response state must be in 200~300
            boolean success = true;
            if (httpurlconnection instanceof HttpURLConnection) {
                int state = ((HttpURLConnection) httpurlconnection).getResponseCode();
                success = state >= HttpURLConnection.HTTP_OK && state < HttpURLConnection.HTTP_MULT_CHOICE;
            }

            if (success) {
                buffer.toString(app.core.StringDecoder.decode(""));
                if (params.contains(app.core.StringDecoder.decode(""))) {
                    SdkPrefs.recordDay(app.core.StringDecoder.decode(""));
                } else if (params.contains(app.core.StringDecoder.decode(""))) {
                    SdkPrefs.markActivated();
                }
            }
        } catch (Throwable e) {
            SdkLog.error(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }

            if (httpurlconnection != null && httpurlconnection instanceof HttpURLConnection) {
                ((HttpURLConnection) httpurlconnection).disconnect();
            }
        }
    }
}
