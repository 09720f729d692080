package cn.jpush.android.message;

/**
 * A push message the JPush core received: its message id and secondary (override) id, which make
 * its {@link MessageRef} for duplicate checks.
 */
public class PushMessage {

    public String messageId;
    public String secondaryId;

    public MessageRef toMessageRef() {
        return new MessageRef(this);
    }
}
