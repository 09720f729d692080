package com.bytedance.sdk.openadsdk.preload.geckox.network;

import com.bytedance.sdk.openadsdk.preload.geckox.buffer.a.OutputSink;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.IoUtils;
import app.core.StringDecoder;
import e.e.a.a.b.Headers;
import e.e.a.a.b.MediaType;
import e.e.a.a.b.OkHttpClient;
import e.e.a.a.b.Request;
import e.e.a.a.b.RequestBody;
import e.e.a.a.b.Response;

import java.io.BufferedInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpFetcher implements Fetcher {
   /**
    * Short 10-second timeouts for small request/response calls.
    */
   public OkHttpClient fastClient = new OkHttpClient.Builder().a(10L, TimeUnit.SECONDS).b(10L, TimeUnit.SECONDS).c(10L, TimeUnit.SECONDS).a();
   /**
    * Longer read/write timeouts for file downloads, which can run much longer.
    */
   public OkHttpClient slowClient = new OkHttpClient.Builder().a(10L, TimeUnit.SECONDS).b(30L, TimeUnit.SECONDS).c(30L, TimeUnit.SECONDS).a();

   /**
    * Returns null for null headers; a repeated header name keeps only the value a() returns.
    */
   private Map<String, String> headersOf(Headers headers) {
      if (headers == null) {
         return null;
      } else {
         Map<String, String> map = new HashMap<>();
         for (String name : headers.b()) {
            map.put(name, headers.a(name));
         }

         return map;
      }
   }

   @Override
   public void download(String url, long length, OutputSink sink) throws Exception {
      BufferedInputStream stream = null;
      int code = 0;
      // The length argument is not used; the stream is read until end of data.
      try {
         Request request = new Request.Builder().a().a(url).d();
         Response response = this.slowClient.a(request).a();
         // The status is kept before reading so the error message can include it; it stays 0 if
         // the call itself fails.
         code = response.c();
         stream = new BufferedInputStream(response.h().c());

         byte[] buffer = new byte[2048];

         while(true) {
            int read = stream.read(buffer, 0, 2048);
            if (read == -1) {
               break;
            }

            // Writes only the bytes read this pass, since the last chunk is usually shorter than
            // 2048.
            sink.write(buffer, 0, read);
         }
      } catch (Exception e) {
         // Every failure, including a non-success status body, is rethrown unchecked with status,
         // URL and cause.
         throw new RuntimeException(StringDecoder.decode("BRsYAx8HPgUoDR4KSQIAHQMIF0R/AgEAF1VJ") + code + StringDecoder.decode("TVQaHx9S") + url + StringDecoder.decode("TVQMDAYbOgVOBgtV") + e.getMessage(), e);
      } finally {
         // Runs on success and failure, so the stream is never left open.
         IoUtils.closeQuietly(stream);
      }
   }

   @Override
   public FetchResponse request(String url, String body) throws Exception {
      MediaType mediaType = MediaType.a(StringDecoder.decode("AAQfARoLPhUHCxxAAxcOGlRNEAA+Ex0BBlIcEAdZVw=="));
      Request request = new Request.Builder().a(url).a(RequestBody.a(mediaType, body)).d();
      Response response = this.fastClient.a(request).a();
      String responseBody;
      // The body is only read for a successful response
      if (response.c() == 200) {
         responseBody = response.h().e();
      } else {
         responseBody = null;
      }

      return new FetchResponse(this.headersOf(response.g()), responseBody, response.c(), response.e());
   }
}
