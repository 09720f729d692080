/*
 * Implements network access with OkHttp through two clients that differ only in their timeouts.
 * Short POST requests use the 10-second client and return the status, the headers and, for status
 * 200 only, the body text. Downloads use the slower client and copy the response stream into the
 * caller's sink in 2 KB chunks. Any download failure reaches the caller as a RuntimeException that
 * carries the status and the URL.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.network;

import com.bytedance.sdk.openadsdk.preload.geckox.buffer.a.OutputSink;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.IoUtils;
import app.core.StringDecoder;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpFetcher implements Fetcher {
   /**
    * All three timeouts are 10 seconds, which suits the short POST sent by request.
    */
   public OkHttpClient fastClient = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).build();
   /**
    * Read and write allow 30 seconds because download keeps the connection open for a whole file
    * body.
    */
   public OkHttpClient slowClient = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).build();

   private Map<String, String> headersOf(Headers headers) {
      if (headers == null) {
         return null;
      } else {
         Map<String, String> map = new HashMap<>();
         for (String name : headers.names()) {
            // Headers.get returns the last value for a name, so a repeated header keeps only its
            // final occurrence.
            map.put(name, headers.get(name));
         }

         return map;
      }
   }

   @Override
   public void download(String url, long length, OutputSink sink) throws Exception {
      BufferedInputStream stream = null;
      // Stays 0 if execute throws before a response exists, so the wrapped message then reports
      // status 0.
      int code = 0;
      try {
         Request request = new Request.Builder().get().url(url).build();
         Response response = this.slowClient.newCall(request).execute();
         code = response.code();
         if (!response.isSuccessful()) {
            response.close();
            // Caught just below and rewrapped, so callers see a RuntimeException rather than
            // IllegalStateException.
            throw new IllegalStateException("HTTP status " + code);
         }
         stream = new BufferedInputStream(response.body().byteStream());

         byte[] buffer = new byte[2048];

         while(true) {
            int read = stream.read(buffer, 0, 2048);
            if (read == -1) {
               break;
            }

            // Only the bytes actually read are written; a final partial read of 500 bytes writes
            // buffer[0..500).
            sink.write(buffer, 0, read);
         }
      } catch (Exception e) {
         throw new RuntimeException(StringDecoder.decode("BRsYAx8HPgUoDR4KSQIAHQMIF0R/AgEAF1VJ") + code + StringDecoder.decode("TVQaHx9S") + url + StringDecoder.decode("TVQMDAYbOgVOBgtV") + e.getMessage(), e);
      } finally {
         IoUtils.closeQuietly(stream);
      }
   }

   @Override
   public FetchResponse request(String url, String body) throws Exception {
      MediaType mediaType = MediaType.parse(StringDecoder.decode("AAQfARoLPhUHCxxAAxcOGlRNEAA+Ex0BBlIcEAdZVw=="));
      Request request = new Request.Builder().url(url).post(RequestBody.create(mediaType, body)).build();
      Response response = this.fastClient.newCall(request).execute();
      String responseBody;
      // The body is only read for a successful response
      if (response.code() == 200) {
         responseBody = response.body().string();
      } else {
         // Any other status, including other 2xx codes such as 204, leaves the body null.
         responseBody = null;
      }

      return new FetchResponse(this.headersOf(response.headers()), responseBody, response.code(), response.message());
   }
}
