/*
 * Checks MessageCache.recordMessage, which returns false the first time it sees a message
 * reference and true for any later sighting. Each test clears the static recentMessages first, so
 * ids recorded by other tests cannot count as already seen. A reference depends on both the
 * message id and the secondary id.
 */
package cn.jpush.android.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push side's duplicate check on arriving messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageCacheTest {

    /**
     * Sets only the two identifying fields; toMessageRef reduces the message to what the cache
     * compares.
     */
    private static PushMessage message(String id, String secondaryId) {
        PushMessage message = new PushMessage();
        message.messageId = id;
        message.secondaryId = secondaryId;
        return message;
    }

    @Test
    public void aMessageSeenBeforeIsADuplicateAndANewOneIsNot() {
        Context context = RuntimeEnvironment.getApplication();
        // recentMessages is static and shared across tests; setting it to null makes this test
        // start with an empty cache.
        MessageCache.recentMessages = null;
        assertFalse(MessageCache.recordMessage(context, message("m1", null).toMessageRef()));
        assertTrue(MessageCache.recordMessage(context, message("m1", null).toMessageRef()));
        assertFalse(MessageCache.recordMessage(context, message("m2", null).toMessageRef()));
    }

    @Test
    public void theSameIdWithAnotherOverrideIdIsNotADuplicate() {
        Context context = RuntimeEnvironment.getApplication();
        MessageCache.recentMessages = null;
        assertFalse(MessageCache.recordMessage(context, message("m3", "a").toMessageRef()));
        assertFalse(MessageCache.recordMessage(context, message("m3", "b").toMessageRef()));
        // Trace: ("m3","a") and ("m3","b") are both first sightings and return false. The second
        // ("m3","a") matches the first and returns true, so the key is the pair, not the id alone.
        assertTrue(MessageCache.recordMessage(context, message("m3", "a").toMessageRef()));
    }
}
