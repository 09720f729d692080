package app.report.upload;

import app.sdk.core.report.upload.model.ReportInfo;
import app.sdk.core.report.upload.model.UploadTask;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 实现此接口给定不同格式的日志上报信息
 */
public interface ReportBuilder {

    ReportInfo buildInfo(String category, String random);

    String toJson(String host, ReportInfo info) throws JSONException;

    List<UploadTask> parseItems(JSONArray items, String logRootDir) throws JSONException;
}
