/*
 * parse reads only the id. message stays null until something assigns it, and InAppRenderer.show
 * passes it on as it is.
 */
package cn.jpush.android.inapp;

import org.json.JSONObject;

import cn.jpush.android.message.PushMessage;

/** The in-app part a push message may carry: its id, and the message it came in. */
public class InAppEntry {

    public String id;
    public PushMessage message;

    public static InAppEntry parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        InAppEntry entry = new InAppEntry();
        // A missing id becomes an empty string, never null.
        entry.id = json.optString("id", "");
        return entry;
    }
}
