/*
 * Used as a map key. equals and hashCode both use the channel and the message id, so two requests
 * match only when both agree, and a null channel matches only another null channel.
 */
package cn.jpush.android.request;

/** A request waiting for a vendor channel's answer, named by channel and message id. */
public class PendingRequest {

    public final String channel;
    public final long messageId;

    public PendingRequest(String channel, long messageId) {
        this.channel = channel;
        this.messageId = messageId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PendingRequest)) {
            return false;
        }
        PendingRequest other = (PendingRequest) o;
        return messageId == other.messageId
                && (channel == null ? other.channel == null : channel.equals(other.channel));
    }

    @Override
    public int hashCode() {
        // The id's high and low halves are XORed the way Long.hashCode does it, so a null channel
        // with id 0 hashes to 0.
        return (channel == null ? 0 : channel.hashCode()) * 31 + (int) (messageId ^ (messageId >>> 32));
    }
}
