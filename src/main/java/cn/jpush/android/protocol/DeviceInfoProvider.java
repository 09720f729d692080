/*
 * Writes 13 big-endian bytes: a 4-byte code, 1 type byte and an 8-byte message id. For example,
 * code 1 starts with 00 00 00 01.
 */
package cn.jpush.android.protocol;

import java.nio.ByteBuffer;

/** Encodes the acknowledgement of a message packet: code, message type and message id. */
public class DeviceInfoProvider {

    public static byte[] encodeCommand(int code, byte type, long messageId) {
        return ByteBuffer.allocate(13).putInt(code).put(type).putLong(messageId).array();
    }
}
