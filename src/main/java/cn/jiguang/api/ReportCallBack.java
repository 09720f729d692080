/*
 * Contract for learning the outcome of a report upload request.
 */
package cn.jiguang.api;

/** Told the result code of a report request (0 = the server took it). */
public interface ReportCallBack {

    void onFinish(int code);
}
