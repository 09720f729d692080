/*
 * Keeps a private copy of the array it is given and returns a fresh copy each time, so no array a
 * caller holds can change the stored bytes.
 */
package com.xiaomi.push;

/** An immutable run of bytes, the value of a protobuf bytes field. */
public final class ByteSequence {
    private final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
