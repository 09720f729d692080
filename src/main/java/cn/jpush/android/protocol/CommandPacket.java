/*
 * An immutable value object: the constructor fixes all four fields and the getters only read them.
 * Nothing checks the content, which may be null, and type is kept as the raw int the caller
 * passed.
 */
package cn.jpush.android.protocol;

/** A message packet from the push server: its type, message id, request id and text body. */
public class CommandPacket {

    private final int type;
    private final long messageId;
    private final long rid;
    private final String content;

    public CommandPacket(int type, long messageId, long rid, String content) {
        this.type = type;
        this.messageId = messageId;
        this.rid = rid;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getRid() {
        return rid;
    }

    public String getContent() {
        return content;
    }
}
