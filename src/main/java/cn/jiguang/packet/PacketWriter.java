/*
 * Big-endian byte builder for packets, with one deferred two-byte patch applied in toByteArray so
 * a length can be filled in after the body is written.
 */
package cn.jiguang.packet;

import java.io.ByteArrayOutputStream;

/** Writes a big-endian JCore packet. */
public class PacketWriter {

    private final ByteArrayOutputStream out;

    public PacketWriter(int capacity) {
        out = new ByteArrayOutputStream(capacity);
    }

    public void writeByte(int value) {
        // Keeps only the low 8 bits, e.g. 0x1FF writes 0xFF.
        out.write(value & 0xff);
    }

    public void writeShort(int value) {
        // High byte first, e.g. 0x1234 writes 0x12 then 0x34.
        writeByte(value >> 8);
        writeByte(value);
    }

    public void writeInt(long value) {
        // Writes the low 4 bytes of the long, most significant first; higher bits are dropped.
        for (int shift = 24; shift >= 0; shift -= 8) {
            writeByte((int) (value >> shift));
        }
    }

    public void writeLong(long value) {
        for (int shift = 56; shift >= 0; shift -= 8) {
            writeByte((int) (value >> shift));
        }
    }

    public void writeBytes(byte[] data) {
        if (data != null) {
            out.write(data, 0, data.length);
        }
    }

    public int size() {
        return out.size();
    }

    private int patchValue = -1;
    private int patchAt = -1;

    /** Overwrites two bytes at {@code position} with {@code value} (the packet length goes first). */
    public void writeShortAt(int value, int position) {
        // Only stored here; a second call replaces the first, and the patch is skipped if
        // position+1 falls past the end.
        patchValue = value;
        patchAt = position;
    }

    public byte[] toByteArray() {
        byte[] bytes = out.toByteArray();
        // e.g. after 30 bytes are written, writeShortAt(30, 0) yields bytes[0]=0 and bytes[1]=30.
        if (patchAt >= 0 && patchAt + 1 < bytes.length) {
            bytes[patchAt] = (byte) (patchValue >> 8);
            bytes[patchAt + 1] = (byte) patchValue;
        }
        return bytes;
    }
}
