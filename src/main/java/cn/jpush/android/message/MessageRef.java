package cn.jpush.android.message;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageRef implements Serializable {
    public static final long serialVersionUID = -942487107643335186L;

    public String messageId;
    public String secondaryId;

    public MessageRef() {
    }

    public MessageRef(PushMessage pushMessage) {
        this.messageId = pushMessage.messageId;
        this.secondaryId = pushMessage.secondaryId;
    }

    public MessageRef(String messageId, String secondaryId) {
        this.messageId = messageId;
        this.secondaryId = secondaryId;
    }

    public static MessageRef fromJson(JSONObject json) {
        return new MessageRef(json.optString(app.core.StringDecoder.decode("")), json.optString(app.core.StringDecoder.decode("")));
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(app.core.StringDecoder.decode(""), this.messageId);
            json.put(app.core.StringDecoder.decode(""), this.secondaryId);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return json;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MessageRef)) {
            return false;
        }
        MessageRef messageRef = (MessageRef) obj;
        if (TextUtils.isEmpty(this.messageId) || TextUtils.isEmpty(messageRef.messageId)) {
            return false;
        }
        if (!TextUtils.equals(this.messageId, messageRef.messageId)) {
            return false;
        }
        if (TextUtils.isEmpty(this.secondaryId) && TextUtils.isEmpty(messageRef.secondaryId)) {
            return true;
        }
        if (TextUtils.isEmpty(this.secondaryId) || TextUtils.isEmpty(messageRef.secondaryId) || !TextUtils.equals(this.secondaryId, messageRef.secondaryId)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return app.core.StringDecoder.decode("") + this.messageId + app.core.StringDecoder.decode("") + this.secondaryId;
    }
}
