/*
 * Immutable result of an HTTP request, holding the status code and reason message, the headers as
 * a name-to-value map, and the body text; the body or headers may be null.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.network;

import java.util.Map;

public class FetchResponse {
   public final String body;
   public final int code;
   public final Map<String, String> headers;
   public final String message;

   public FetchResponse(Map<String, String> headers, String body, int code, String message) {
      this.headers = headers;
      this.body = body;
      this.code = code;
      this.message = message;
   }
}
