// Stand-in for the Pangle ad SDK's image-load stats event (SDK core, not served): the stages a load
// went through, its status and error.
package com.bytedance.sdk.openadsdk.stats.event;

import java.util.ArrayList;
import java.util.List;

public class ImageLoadEvent {
    public final List<String> marks = new ArrayList<>();
    public int status;
    public int errorCode;
    public String errorMessage;

    public static ImageLoadEvent create() {
        return new ImageLoadEvent();
    }

    public void markStart(String type) { marks.add("start:" + type); }
    public void markSuccess(String type) { marks.add("success:" + type); }
    public void markFailure(String type) { marks.add("failure:" + type); }
    public void markCancel(String type) { marks.add("cancel:" + type); }
    public void setStatus(int status) { this.status = status; }

    public ImageLoadEvent setErrorCode(int code) {
        this.errorCode = code;
        return this;
    }

    public ImageLoadEvent setErrorMessage(String message) {
        this.errorMessage = message;
        return this;
    }
}
