/*
 * Collects a message, its key and its style through chained setters. build then copies them into a
 * new DeviceInfoProvider made from that message, and any field never set stays null or zero.
 */
package cn.jpush.android.entry;

import cn.jpush.android.message.PushMessage;

/** Builds a simple in-app entry: the message with its key and display style. */
public class EntryBuilder {

    private String msgKey;
    private int style;
    private PushMessage message;

    public static EntryBuilder obtain() {
        return new EntryBuilder();
    }

    public EntryBuilder setMsgKey(String msgKey) {
        this.msgKey = msgKey;
        return this;
    }

    public EntryBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public EntryBuilder setMessage(PushMessage message) {
        this.message = message;
        return this;
    }

    /**
     * Each call makes a new entry, so one builder can build several entries with the same values.
     */
    public DeviceInfoProvider build() {
        DeviceInfoProvider entry = new DeviceInfoProvider(message);
        entry.msgKey = msgKey;
        entry.style = style;
        return entry;
    }
}
