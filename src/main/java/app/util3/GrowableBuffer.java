package app.util3;

import app.core.StringDecoder;

import java.io.UnsupportedEncodingException;

public class GrowableBuffer {
    public byte[] buffer = null;
    public int initialCapacity = 1024;
    public int size = 0;

    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        char[] hex_chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int i = 0;
        for (byte b : bytes) {
            int i2 = (b >>> 4) & 15;
            int i3 = i + 1;
            chars[i] = hex_chars[i2];
            i = i3 + 1;
            chars[i3] = hex_chars[b & 15];
        }
        return new String(chars);
    }

    public GrowableBuffer() {
        this.buffer = new byte[this.initialCapacity];
    }

    public GrowableBuffer(int initialCapacity) {
        this.initialCapacity = initialCapacity;
        this.buffer = new byte[initialCapacity];
    }

    public int size() {
        return this.size;
    }

    public byte[] toByteArray() {
        byte[] out = new byte[this.size];
        System.arraycopy(this.buffer, 0, out, 0, this.size);
        return out;
    }

    public void append(byte[] data, int length) {
        if (length <= 0) {
            return;
        }
        if (this.buffer.length - this.size >= length) {
            System.arraycopy(data, 0, this.buffer, this.size, length);
        } else {
            // Grow to twice the required capacity
            byte[] _new = new byte[((this.buffer.length + length) << 1)];
            System.arraycopy(this.buffer, 0, _new, 0, this.size);
            System.arraycopy(data, 0, _new, this.size, length);
            this.buffer = _new;
        }
        this.size += length;
    }

    public String asString() {
        String result = null;
        if (this.size <= 0) {
            return null;
        }
        try {
            result = new String(this.buffer, 0, this.size, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            // result stays null
        }
        return result;
    }
}
