/*
 * Network access: download streams a URL into a sink, and request posts text and returns the
 * response.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.network;

import com.bytedance.sdk.openadsdk.preload.geckox.buffer.a.OutputSink;

public interface Fetcher {
   void download(String url, long length, OutputSink sink) throws Exception;

   FetchResponse request(String url, String body) throws Exception;
}
