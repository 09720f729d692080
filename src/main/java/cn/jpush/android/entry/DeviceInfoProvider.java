/*
 * Copies display fields from a PushMessage once, in the constructor, and serves them through
 * getters; later changes to the message's fields are not seen, but getId and getTrackingKey still
 * read the message itself. delay is never set in this class and stays 0 unless code in the package
 * assigns it. isAllowed and shouldReportClass always return false, and getStatus always returns 0.
 */
package cn.jpush.android.entry;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.message.PushMessage;

/** An in-app message ready to show: its style, size, title and text, and the message it came in. */
public class DeviceInfoProvider {

    final PushMessage message;
    int style;
    String msgKey;
    String title;
    String content;
    float width;
    int height;
    int gravity;
    long delay;

    public DeviceInfoProvider(PushMessage message) {
        // A null message throws NullPointerException here.
        this.message = message;
        this.style = message.style;
        this.msgKey = message.msgKey;
        this.title = message.title;
        this.content = message.messageText;
        this.width = message.width;
        this.height = message.height;
        this.gravity = message.gravity;
    }

    public String getId() {
        return message.messageId;
    }

    public int getStyle() {
        return style;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public float getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getGravity() {
        return gravity;
    }

    /** The least time between two in-app messages. */
    public long getDelay() {
        return delay;
    }

    public boolean isActive() {
        // True only when the message id is neither null nor empty.
        return !TextUtils.isEmpty(getId());
    }

    /** Whether the message may show over other apps when the app is not in front. */
    public boolean isAllowed() {
        return false;
    }

    public boolean shouldReportClass() {
        return false;
    }

    public PushMessage getTrackingKey() {
        return message;
    }

    public int getStatus(Context context, String action) {
        return 0;
    }
}
