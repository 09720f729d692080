/*
 * Two plain JUnit tests write through ProtoOutputStream into a ByteArrayOutputStream. One compares
 * the flushed bytes with hand-worked protobuf wire encoding; the other compares a computed message
 * size with the length actually written. Small is a one-field message whose getSerializedSize and
 * writeTo both use field 1 as uint32, which lets writeMessage put the correct length before the
 * nested bytes.
 */
package com.xiaomi.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** The push SDK's protobuf writer: the bytes of each field form and the sizes it computes. */
public class ProtoOutputStreamTest {

    /** A message with one varint field 1. */
    private static final class Small extends ProtoMessage {
        final int value;

        Small(int value) {
            this.value = value;
        }

        @Override
        public int getSerializedSize() {
            return ProtoOutputStream.computeUInt32Size(1, value);
        }

        @Override
        public void writeTo(ProtoOutputStream output) throws IOException {
            output.writeUInt32(1, value);
        }
    }

    /**
     * flush comes before reading the sink, because the stream may still hold buffered bytes;
     * without it the array could come back short.
     */
    private static byte[] bytes(ByteArrayOutputStream sink, ProtoOutputStream out) throws IOException {
        out.flush();
        return sink.toByteArray();
    }

    @Test
    public void writesTheWireFormat() throws IOException {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        ProtoOutputStream out = ProtoOutputStream.newInstance(sink);
        out.writeUInt32(1, 150);
        out.writeBool(2, true);
        out.writeBytes(3, new ByteSequence(new byte[]{7, 8}));
        out.writeMessage(4, new Small(3));
        out.writeInt32(5, -1);
        // Worked bytes, field by field. Field 1 has tag (1<<3)|0 = 0x08, and 150 encodes as 0x96
        // 0x01 (low seven bits 0x16 with the continuation bit, then 1). Bool field 2 is tag 0x10,
        // value 1. Bytes field 3 is tag (3<<3)|2 = 0x1a, length 2, then 7 and 8. Message field 4
        // is tag 0x22, length 2, then Small's 0x08 0x03. Int32 field 5 with -1 is sign-extended to
        // 64 bits: tag 0x28, nine 0xff bytes, then 0x01.
        assertArrayEquals(new byte[]{
                0x08, (byte) 0x96, 0x01,
                0x10, 0x01,
                0x1a, 0x02, 7, 8,
                0x22, 0x02, 0x08, 0x03,
                0x28, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0x01
        }, bytes(sink, out));
    }

    @Test
    public void computedSizesMatchWhatIsWritten() throws IOException {
        // 300 takes two varint bytes (0xac 0x02), so Small's body is 3 bytes. Field 9's
        // length-delimited tag is (9<<3)|2 = 0x4a, one byte, plus one length byte, which makes 5
        // bytes in total.
        Small message = new Small(300);
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        ProtoOutputStream out = ProtoOutputStream.newInstance(sink);
        out.writeMessage(9, message);
        assertEquals(ProtoOutputStream.computeMessageSize(9, message), bytes(sink, out).length);
        assertEquals(2, ProtoOutputStream.computeRawVarint32Size(300));
    }
}
