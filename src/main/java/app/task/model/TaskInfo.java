package app.task.model;

import app.download.sdk.core.api.model.TaskRequest;
import app.download.sdk.core.api.model.TaskSettings;
import app.download.sdk.core.api.model.TaskSource;

import java.util.List;

import org.json.JSONObject;

/**
 * 任务信息接口
 */
public interface TaskInfo {

    // ================== 基础下载信息 ==================
    String getUrl();

    String getFileName();

    String getMimeType();

    String getDownloadUrl();

    String getDownloadDir();

    // ================== 请求相关 ==================
    String getReferer();

    JSONObject getHeaders();

    JSONObject getRequestBody();

    JSONObject getQuery();

    // ================== 优先级与控制 ==================
    int getPriority();

    boolean isEnabled();

    boolean isCacheHit();

    boolean isNotify();

    // ================== 时间与状态 ==================
    long getCreateTime();

    long getExpireTime();

    int getSequence();

    List<String> getHeaderList();

    Object getPayload();

    JSONObject getExtraJson();

    TaskRequest asRequest();

    TaskSource asTaskSource();

    TaskSettings asSettings();
}
