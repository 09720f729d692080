package app.task.model;

import app.core.StringDecoder;
import app.download.sdk.core.api.info.RequestHeaders;
import app.download.sdk.core.api.model.TaskRequest;
import app.download.sdk.core.api.model.TaskSettings;
import app.download.sdk.core.api.model.TaskSource;
import app.download.sdk.core.api.util.JsonHelper;
import app.download.sdk.task.api.config.RequestConfig;
import app.download.sdk.task.api.config.SettingsConfig;
import app.download.sdk.task.api.config.SourceConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class TaskRecord implements TaskInfo {

    public transient boolean interrupted;
    public int savePath;
    public String fileName;
    public boolean wifiOnly;
    public boolean forced;
    public boolean bypassCache;
    public long lastStartTime;
    public long timeBase;
    public boolean cellularAllowed;
    public long createTime;
    public long expireTime;
    public String url;
    public int taskType = 1;
    public String mimeType;
    public int errorCode;
    public String errorMessage;
    public String referer;
    public int netType;
    public int mode;
    public String eTag;
    public String contentType;
    public int successCount;
    public int connectionCount;
    public int sequence;
    public boolean canRetry;

    public String fileName2;

    public String downloadUrl;

    public String downloadDir;

    public boolean cacheHit;

    public int priority = 1;

    public boolean allowResume = true;

    public boolean shouldRetry;

    public JSONObject headers;

    public boolean enabled = true;
    public boolean finished;
    public boolean resumable;
    public long fileSize = -1;
    public boolean cancelled;
    public int errorCount = 0;
    public boolean autoRename;
    public long lastUpdate;
    public long lastProgress;
    public boolean isLocal = false;
    public String description;
    public boolean multiPart = false;
    public int threadCount;
    public String tag;
    public long startTime;
    public long endTime;
    public boolean notify = true;
    public final AtomicBoolean startedFlag = new AtomicBoolean(false);
    public final AtomicBoolean stoppedFlag = new AtomicBoolean(false);

    public String getSavePath() {
        return fileName;
    }

    public int getTaskType() {
        return this.taskType;
    }

    public long getLastStartTime() {
        return this.lastStartTime;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public int getThreadCount() {
        return this.threadCount;
    }

    public boolean isShouldRetry() {
        return shouldRetry;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public String getETag() {
        return this.eTag;
    }

    public int getNetType() {
        return this.netType;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public boolean isWifiOnly() {
        return this.wifiOnly;
    }

    public boolean isResumable() {
        return this.resumable;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public boolean isLocal() {
        return this.isLocal;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isMultiPart() {
        return this.multiPart;
    }

    public boolean isInterrupted() {
        return this.interrupted;
    }

    public boolean isForced() {
        return this.forced;
    }

    public boolean canRetry() {
        return this.canRetry;
    }

    public boolean isCellularAllowed() {
        return this.cellularAllowed;
    }

    public boolean isBypassCache() {
        return this.bypassCache;
    }

    public boolean isIgnoreNetwork() {
        return this.ignoreNetwork;
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), createTime);
            obj.put(StringDecoder.decode(""), expireTime);
            obj.put(StringDecoder.decode(""), url);
            obj.put(StringDecoder.decode(""), taskType);
            obj.put(StringDecoder.decode(""), mimeType);
            obj.put(StringDecoder.decode(""), enabled);
            obj.put(StringDecoder.decode(""), lastStartTime);
            obj.put(StringDecoder.decode(""), headers);
            obj.put(StringDecoder.decode(""), errorCode);
            obj.put(StringDecoder.decode(""), errorMessage);
            obj.put(StringDecoder.decode(""), sequence);
            obj.put(StringDecoder.decode(""), cacheHit);
            obj.put(StringDecoder.decode(""), threadCount);
            obj.put(StringDecoder.decode(""), downloadUrl);
            obj.put(StringDecoder.decode(""), downloadDir);
            obj.put(StringDecoder.decode(""), fileName2);
            obj.put(StringDecoder.decode(""), shouldRetry);
            obj.put(StringDecoder.decode(""), startedFlag.get());
            obj.put(StringDecoder.decode(""), stoppedFlag.get());
            obj.put(StringDecoder.decode(""), savePath);
            obj.put(StringDecoder.decode(""), fileName);
            obj.put(StringDecoder.decode(""), referer);
            obj.put(StringDecoder.decode(""), netType);
            obj.put(StringDecoder.decode(""), maxChunks);
            obj.put(StringDecoder.decode(""), mode);
            obj.put(StringDecoder.decode(""), eTag);
            obj.put(StringDecoder.decode(""), contentType);
            obj.put(StringDecoder.decode(""), errorCount);
            obj.put(StringDecoder.decode(""), timeBase == 0 ? lastStartTime : timeBase);
            obj.put(StringDecoder.decode(""), successCount);
            obj.put(StringDecoder.decode(""), lastUpdate);
            obj.put(StringDecoder.decode(""), lastProgress);
            obj.put(StringDecoder.decode(""), connectionCount);
            obj.put(StringDecoder.decode(""), isLocal);
            obj.put(StringDecoder.decode(""), description);
            obj.put(StringDecoder.decode(""), multiPart);
            obj.put(StringDecoder.decode(""), tag);
            obj.put(StringDecoder.decode(""), startTime);
            obj.put(StringDecoder.decode(""), endTime);
            obj.put(StringDecoder.decode(""), wifiOnly);
            obj.put(StringDecoder.decode(""), priority);
            obj.put(StringDecoder.decode(""), userAgent);
            obj.put(StringDecoder.decode(""), allowResume);
            obj.put(StringDecoder.decode(""), autoRename);
            obj.put(StringDecoder.decode(""), notify ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public void setErrorCount(int i) {
        errorCount = i;
    }

    public RequestConfig toRequestConfig() {
        return new RequestConfig.RequestConfigBuilder()
                .createTime(createTime)
                .expireTime(expireTime)
                .url(url)
                .mimeType(mimeType)
                .headers(headers)
                .enabled(enabled)
                .errorCode(errorCode)
                .errorMessage(errorMessage)
                .fileName(fileName2)
                .mode(mode)
                .description(description)
                .eTag(eTag)
                .contentType(contentType)
                .requestHeaders(new RequestHeaders(referer, userAgent, null))
                .multiPart(multiPart)
                .build();
    }

    public void setSuccessCount(int i) {
        successCount = i;
    }

    public SourceConfig toSourceConfig() {
        return new SourceConfig.SourceConfigBuilder()
                .downloadUrl(downloadUrl)
                .downloadDir(downloadDir)
                .cacheHit(cacheHit)
                .build();
    }

    public void setLastProgress(long j) {
        lastProgress = j;
    }

    public SettingsConfig toSettingsConfig() {
        return new SettingsConfig.SettingsConfigBuilder()
                .shouldRetry(shouldRetry)
                .netType(netType)
                .maxChunks(maxChunks)
                .allowResume(allowResume)
                .autoRename(autoRename)
                .notify(notify)
                .build();
    }

    public void setState(int i) {
        savePath = i;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setExpireTime(long j) {
        expireTime = j;
    }

    public synchronized void incrementErrorCount() {
        errorCount++;
    }

    // Non-positive values are ignored
    public void setLastStartTime(long j) {
        if (j > 0) {
            lastStartTime = j;
        }
    }

    /**
     * 获取成功次数
     */
    public int getSuccessCount() {
        return successCount;
    }

    @Override
    public JSONObject getHeaders() {
        return headers;
    }

    public synchronized void incrementSuccessCount() {
        successCount++;
    }

    public void setThreadCount(int i) {
        threadCount = i;
    }

    public void setPriority(int i) {
        priority = i;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setContentType(String str) {
        contentType = str;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public boolean isCacheHit() {
        return cacheHit;
    }

    public void setBypassCache(boolean bypassCache) {
        this.bypassCache = bypassCache;
    }

    public void setIgnoreNetwork(boolean ignoreNetwork) {
        this.ignoreNetwork = ignoreNetwork;
    }

    public void setAllowResume(boolean allowResume) {
        this.allowResume = allowResume;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    @Override
    public int getSequence() {
        return sequence;
    }

    @Override
    public TaskRequest asRequest() {
        return toRequestConfig();
    }

    @Override
    public TaskSource asTaskSource() {
        return toSourceConfig();
    }

    @Override
    public TaskSettings asSettings() {
        return toSettingsConfig();
    }

    /**
     * 获取起始时间
     */
    public long getTimeBase() {
        return timeBase == 0 ? lastStartTime : timeBase;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * 获取连接次数
     */
    public int getConnectionCount() {
        return connectionCount;
    }

    public int getState() {
        return savePath;
    }

    public void setTimeBase(long j) {
        timeBase = j;
    }

    public void setLastUpdate(long j) {
        lastUpdate = j;
    }

    public void setConnectionCount(int i) {
        connectionCount = i;
    }

    public void setCreateTime(long j) {
        createTime = j;
    }

    public void setTaskType(int i) {
        taskType = i;
    }

    public void setErrorCode(int i) {
        errorCode = i;
    }

    public void setSequence(int i) {
        sequence = i;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getDownloadDir() {
        return downloadDir;
    }

    public void setETag(String str) {
        eTag = str;
    }

    public void setNetType(int i) {
        netType = i;
    }

    public void setMaxChunks(int i) {
        maxChunks = i;
    }

    public void setMode(int i) {
        mode = i;
    }

    public void setDescription(String str) {
        description = str;
    }

    @Override
    public boolean isNotify() {
        return notify;
    }

    public void setSavePath(String str) {
        fileName = str;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public void setUrl(String str) {
        url = str;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    public void setDownloadUrl(String str) {
        downloadUrl = str;
    }

    public void setDownloadDir(String str) {
        downloadDir = str;
    }

    @Override
    public String getFileName() {
        return fileName2;
    }

    public void setFileName(String str) {
        fileName2 = str;
    }

    public void setReferer(String str) {
        referer = str;
    }

    public void setInterrupted(boolean z) {
        interrupted = z;
    }

    public void setForced(boolean z) {
        forced = z;
    }

    public void setTag(String str) {
        tag = str;
    }

    public void setCellularAllowed(boolean z) {
        cellularAllowed = z;
    }

    public void setCanRetry(boolean z) {
        canRetry = z;
    }

    public void setEnabled(boolean z) {
        enabled = z;
    }

    public void setMimeType(String str) {
        mimeType = str;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setErrorMessage(String str) {
        errorMessage = str;
    }

    public void setUserAgent(String str) {
        userAgent = str;
    }

    @Override
    public String getReferer() {
        return referer;
    }

    public void setFinished(boolean z) {
        finished = z;
    }

    public void setResumable(boolean z) {
        resumable = z;
    }

    public void setLocal(boolean z) {
        isLocal = z;
    }

    public void setMultiPart(boolean z) {
        multiPart = z;
    }

    public void setWifiOnly(boolean z) {
        wifiOnly = z;
    }

    public void setCancelled(boolean z) {
        cancelled = z;
    }

    public void setCacheHit(boolean z) {
        cacheHit = z;
    }

    public void setShouldRetry(boolean z) {
        shouldRetry = z;
    }

    public void setHeaders(JSONObject jSONObject) {
        headers = jSONObject;
    }

    public void setFileSize(long j) {
        fileSize = j;
    }

    public void setStartTime(long j) {
        startTime = j;
    }

    public void setEndTime(long j) {
        endTime = j;
    }

    public static TaskRecord fromJson(JSONObject json) {
        if (json == null) return null;
        TaskRecord record = new TaskRecord();
        try {
            record.setCreateTime(JsonHelper.optLong(json, StringDecoder.decode("")));
            record.setExpireTime(JsonHelper.optLong(json, StringDecoder.decode("")));
            record.setUrl(json.optString(StringDecoder.decode("")));
            record.setTaskType(json.optInt(StringDecoder.decode("")));
            record.setMimeType(json.optString(StringDecoder.decode("")));
            record.setEnabled(json.optBoolean(StringDecoder.decode("")));
            record.setLastStartTime(JsonHelper.optLong(json, StringDecoder.decode("")));
            record.setErrorCode(json.optInt(StringDecoder.decode("")));
            record.setErrorMessage(json.optString(StringDecoder.decode("")));
            record.setSequence(json.optInt(StringDecoder.decode("")));
            record.setCacheHit(json.optBoolean(StringDecoder.decode("")));
            record.setThreadCount(json.optInt(StringDecoder.decode("")));
            record.setDownloadUrl(json.optString(StringDecoder.decode("")));
            record.setDownloadDir(json.optString(StringDecoder.decode("")));
            record.setFileName(json.optString(StringDecoder.decode("")));
            record.setShouldRetry(json.optBoolean(StringDecoder.decode("")));
            record.startedFlag.set(json.optBoolean(StringDecoder.decode("")));
            record.stoppedFlag.set(json.optBoolean(StringDecoder.decode("")));
            record.setState(json.optInt(StringDecoder.decode("")));
            record.setSavePath(json.optString(StringDecoder.decode("")));
            record.setReferer(json.optString(StringDecoder.decode("")));
            record.setNetType(json.optInt(StringDecoder.decode("")));
            record.setMaxChunks(json.optInt(StringDecoder.decode("")));
            record.setMode(json.optInt(StringDecoder.decode("")));
            record.setETag(json.optString(StringDecoder.decode("")));
            record.setContentType(json.optString(StringDecoder.decode("")));
            record.setErrorCount(json.optInt(StringDecoder.decode(""), 0));
            record.setTimeBase(JsonHelper.optLong(json, StringDecoder.decode("")));
            record.setSuccessCount(json.optInt(StringDecoder.decode("")));
            record.setLastUpdate(JsonHelper.optLong(json, StringDecoder.decode("")));
            record.setLastProgress(JsonHelper.optLong(json, StringDecoder.decode("")));
            record.setConnectionCount(json.optInt(StringDecoder.decode("")));
            record.setTag(json.optString(StringDecoder.decode("")));
            record.setEndTime(json.optLong(StringDecoder.decode("")));
            record.setStartTime(json.optLong(StringDecoder.decode("")));
            record.setLocal(json.optBoolean(StringDecoder.decode("")));
            record.setDescription(json.optString(StringDecoder.decode("")));
            record.setMultiPart(json.optBoolean(StringDecoder.decode("")));
            record.setWifiOnly(json.optBoolean(StringDecoder.decode("")));
            record.setPriority(json.optInt(StringDecoder.decode(""), 1));
            record.setUserAgent(json.optString(StringDecoder.decode("")));
            record.setAllowResume(json.optBoolean(StringDecoder.decode(""), true));
            record.setAutoRename(json.optBoolean(StringDecoder.decode("")));
            record.setNotify(json.optInt(StringDecoder.decode("")) == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            record.setHeaders(json.optJSONObject(StringDecoder.decode("")));
        } catch (Exception e) {
            record.setHeaders(null);
        }
        return record;
    }

    public TaskRecord() {
    }

    public TaskRecord(TaskRequest request, TaskSource source, TaskSettings settings) {
        this(request, source, settings, 0);
    }

    public TaskRecord(TaskRequest request, TaskSource source, TaskSettings settings, int sequence) {
        this.createTime = request.getCreateTime();
        this.expireTime = request.getExpireTime();
        this.url = request.getUrl();
        this.mimeType = request.getMimeType();
        this.headers = request.getHeaders();
        this.enabled = request.isEnabled();
        this.errorCode = request.getErrorCode();
        this.errorMessage = request.getErrorMessage();
        this.fileName2 = request.getFileName();
        if (request.getRequestHeaders() != null) {
            this.referer = request.getRequestHeaders().getReferer();
            this.userAgent = request.getRequestHeaders().getUserAgent();
        }
        this.mode = request.getMode();
        this.eTag = request.getETag();
        this.contentType = request.getContentType();
        this.description = request.getDescription();
        this.downloadUrl = source.getDownloadUrl();
        this.downloadDir = source.getDownloadDir();
        this.cacheHit = source.isCacheHit();
        this.shouldRetry = settings.isShouldRetry();
        this.netType = settings.getNetType();
        this.maxChunks = settings.getMaxChunks();
        this.allowResume = settings.isAllowResume();
        this.autoRename = settings.isAutoRename();
        this.notify = settings.isNotify();
        this.sequence = sequence;
        this.lastStartTime = System.currentTimeMillis();
        this.timeBase = this.lastStartTime;
        this.multiPart = request.isMultiPart();
    }

    public String userAgent;
    public boolean ignoreNetwork;
    public int maxChunks;

    @Override
    public List<String> getHeaderList() {
        return null;
    }

    @Override
    public Object getPayload() {
        return null;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    @Override
    public JSONObject getRequestBody() {
        return null;
    }

    @Override
    public JSONObject getQuery() {
        return null;
    }
}
