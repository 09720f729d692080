/*
 * Two factories turn a packet's JSON body into a message. parse fills the fields every message
 * shares, and create runs parse and then reads the in-app fields from the same text. Both return
 * null when the body is not a JSON object, and missing text fields become empty strings rather
 * than null. prepare fills in the title before display.
 */
package cn.jpush.android.message;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A push message the JPush core received: its message id and secondary (override) id, which make
 * its {@link MessageRef} for duplicate checks, the sender and app, the body the server sent
 * (custom-message text, title, extras, content type) and, for in-app messages, their kind, style
 * and size.
 */
public class PushMessage {

    public String messageId;
    public String secondaryId;
    public String senderId;
    public String appId;
    /** The message body as the server sent it (JSON). */
    public String content;
    public String messageText;
    public String title;
    public String extras;
    public String contentType;
    public byte source;
    public int deliveryFlags;
    public boolean showNotification;
    public int messageType;
    /** In-app kind: 1 rich, 2 banner, 3 simple. */
    public int type;
    public String msgKey;
    public int width;
    public int height;
    public int gravity;
    /** In-app display style: 1 popup, 2 banner, 3 full screen. */
    public int style;
    public int shouldSend;

    public MessageRef toMessageRef() {
        return new MessageRef(this);
    }

    /** A message packet's body: the custom or notification message for the app {@code appKey}. */
    public static PushMessage parse(String content, String packageName, String appKey, long messageId) {
        // Null or malformed content, or any other failure, lands in the catch and yields null.
        try {
            JSONObject json = new JSONObject(content);
            PushMessage message = new PushMessage();
            message.content = content;
            // Without msg_id, the packet's numeric id is used, so 12345L becomes "12345".
            message.messageId = json.optString("msg_id", String.valueOf(messageId));
            message.secondaryId = json.optString("override_msg_id", "");
            message.appId = packageName;
            message.senderId = appKey;
            // Only a show value of exactly 1 turns this on; 0, 2 or an absent key leave it false.
            message.showNotification = json.optInt("show", 0) == 1;
            message.messageType = json.optInt("n_type", 0);
            message.messageText = json.optString("message", "");
            message.title = json.optString("title", "");
            message.extras = json.optString("extras", "");
            message.contentType = json.optString("content_type", "");
            return message;
        } catch (Throwable e) {
            return null;
        }
    }

    /** An in-app message packet's body: {@link #parse} plus the in-app kind, style and size. */
    public static PushMessage create(String content, String packageName, String appKey, long messageId) {
        // This returns null only when parse does, so by the block below the content is known to
        // parse as JSON.
        PushMessage message = parse(content, packageName, appKey, messageId);
        if (message == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(content);
            message.type = json.optInt("inapp_type", 0);
            // An absent style defaults to 1, and an absent msg_key falls back to the message id
            // parsed above.
            message.style = json.optInt("style", 1);
            message.msgKey = json.optString("msg_key", message.messageId);
            message.width = json.optInt("width", 0);
            message.height = json.optInt("height", 0);
            message.gravity = json.optInt("gravity", 0);
            message.shouldSend = json.optInt("send", 0);
        } catch (Throwable ignored) {
        }
        // If reading the in-app fields fails, the message is still returned with only its shared
        // fields.
        return message;
    }

    /** Fills what a notification shows when the server sent no title. */
    public void prepare(Context context) {
        // Runs only when the title is null or empty and a context exists, so a title the server
        // sent is never replaced.
        if (TextUtils.isEmpty(title) && context != null) {
            title = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }
    }
}
