/*
 * Gathers a rich entry's width fraction, pixel height, gravity, title, key and body text through
 * chained setters. build then copies them onto a DeviceInfoProvider made from the message. The
 * style is fixed to 1, so EntryFactory sizes the entry as a popup, and any value left at zero or
 * null falls back to that factory's defaults.
 */
package cn.jpush.android.entry;

import cn.jpush.android.message.PushMessage;

/** Builds a rich in-app entry: a popup of the given size and gravity with a title and content. */
public class RichEntryBuilder {

    /**
     * EntryFactory reads this as a fraction of the screen side, not as pixels.
     */
    private float width;
    private int height;
    private int gravity;
    private String title;
    private String msgKey;
    private String content;
    private PushMessage message;

    public static RichEntryBuilder obtain() {
        return new RichEntryBuilder();
    }

    public RichEntryBuilder setWidth(float width) {
        this.width = width;
        return this;
    }

    public RichEntryBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public RichEntryBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public RichEntryBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public RichEntryBuilder setMsgKey(String msgKey) {
        this.msgKey = msgKey;
        return this;
    }

    public RichEntryBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public RichEntryBuilder setMessage(PushMessage message) {
        this.message = message;
        return this;
    }

    public DeviceInfoProvider build() {
        DeviceInfoProvider entry = new DeviceInfoProvider(message);
        // Style is forced to popup whatever the message itself says.
        entry.style = 1;
        entry.width = width;
        entry.height = height;
        entry.gravity = gravity;
        entry.title = title;
        entry.msgKey = msgKey;
        entry.content = content;
        return entry;
    }
}
