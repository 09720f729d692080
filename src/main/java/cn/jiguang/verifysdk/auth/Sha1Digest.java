/*
 * A self-contained SHA-1 and HMAC-SHA1, plus hex and UTF-8 helpers used by the other classes.
 * digest calls update, which resets hashState from initialHash and pads the input. update then
 * loads each 64-byte block into the first 16 words of schedule and calls processBlock, which
 * expands the schedule to 80 words, runs the four 20-round stages and adds the result into
 * hashState. hashState and schedule are instance fields, so one instance must not run two digests
 * at once. Sequential reuse works because every digest starts again from initialHash.
 */
package cn.jiguang.verifysdk.auth;

import android.text.TextUtils;
import android.util.Log;

import app.core.StringDecoder;

import java.util.Locale;

public class Sha1Digest {

    /**
     * These are copied into hashState at the start of every update, so no digest depends on an
     * earlier one.
     */
    public final int[] initialHash = {0x67452301,
            0xEFCDAB89,
            0x98BADCFE,
            0x10325476,
            0xC3D2E1F0};

    public int[] hashState = new int[5];
    /**
     * Words 0–15 come from the current block and words 16–79 are expanded in processBlock. All 80
     * are zeroed after each block.
     */
    public int[] schedule = new int[80];

    /**
     * Takes c's bit wherever b has a 1 and d's bit wherever b has a 0; used in rounds 0–19.
     */
    private int choose(int b, int c, int d) {
        return (b & c) | ((~b) & d);
    }

    private int parity(int b, int c, int d) {
        return (b ^ c ^ d);
    }

    private int majority(int b, int c, int d) {
        return (b & c) | (b & d) | (c & d);
    }


    /**
     * s must be between 1 and 31; the callers only use 1, 5 and 30. The unsigned shift keeps the
     * sign bit from smearing into the result.
     */
    private int rotateLeft(int n, int s) {
        return ((n << s) | (n >>> (32 - s)));
    }


    /**
     * Reads four bytes big-endian; for example bytes 01 02 03 04 give 0x01020304. The & 0xFF stops
     * negative bytes from sign-extending.
     */
    private int readInt(byte[] data, int index) {
        int result = (data[index] & 0xFF) << 24;
        result = result | ((data[index + 1] & 0xFF) << 16);
        result = result | ((data[index + 2] & 0xFF) << 8);
        result = result | (data[index + 3] & 0xFF);
        return result;
    }


    // SHA-1 message padding: 0x80, zeros, then the 64-bit bit length
    private byte[] pad(byte[] input) {
        int sizeOfLastBlock = input.length % 64;
        int paddingBytes = 64 - sizeOfLastBlock;
        // The padding needs room for the 0x80 byte plus 8 length bytes. A 60-byte input leaves 4
        // bytes, so it gets 68 bytes of padding and a total of 128 (two blocks). A 55-byte input
        // gets exactly 9 bytes and ends at 64. A 64-byte input gets a full extra block.
        if (paddingBytes < 9) {
            paddingBytes = 64 + paddingBytes;
        }
        byte[] paddedInput = new byte[input.length + paddingBytes];
        System.arraycopy(input, 0, paddedInput, 0, input.length);

        paddedInput[input.length] = (byte) 0x80;
        // The new array is already zero-filled, so after 0x80 the only other nonzero padding bytes
        // are the length bytes.
        for (int i = 1; i < paddingBytes - 8; i++) {
            paddedInput[input.length + i] = 0;
        }

        // The bit length is stored as a 64-bit big-endian value in the last 8 bytes; a 3-byte
        // input stores 24 (0x18) in the final byte.
        long messageLength = (long) input.length * 8;
        byte b8 = (byte) (messageLength & 0xFF);
        byte b7 = (byte) ((messageLength >> 8) & 0xFF);
        byte b6 = (byte) ((messageLength >> 16) & 0xFF);
        byte b5 = (byte) ((messageLength >> 24) & 0xFF);
        byte b4 = (byte) ((messageLength >> 32) & 0xFF);
        byte b3 = (byte) ((messageLength >> 40) & 0xFF);
        byte b2 = (byte) ((messageLength >> 48) & 0xFF);
        byte b1 = (byte) ((messageLength >> 56) & 0xFF);

        int bufferLength = paddedInput.length;
        paddedInput[bufferLength - 8] = b1;
        paddedInput[bufferLength - 7] = b2;
        paddedInput[bufferLength - 6] = b3;
        paddedInput[bufferLength - 5] = b4;
        paddedInput[bufferLength - 4] = b5;
        paddedInput[bufferLength - 3] = b6;
        paddedInput[bufferLength - 2] = b7;
        paddedInput[bufferLength - 1] = b8;

        return paddedInput;
    }


    private void writeInt(int i, byte[] data, int index) {
        data[index] = (byte) (i >>> 24);
        data[index + 1] = (byte) (i >>> 16);
        data[index + 2] = (byte) (i >>> 8);
        data[index + 3] = (byte) i;
    }


    private void processBlock() {
        // Each expanded word is the XOR of four earlier words rotated left by 1, so words 0–15
        // must already hold the block.
        for (int t = 16; t <= 79; t++) {
            schedule[t] = rotateLeft((schedule[t - 3] ^ schedule[t - 8]
                    ^ schedule[t - 14] ^ schedule[t - 16]), 1);
        }
        int[] vars = new int[5];
        for (int i = 0; i < 5; i++) {
            vars[i] = hashState[i];
        }

        int i = 0;
        for (i = 0; i <= 19; i++) {
            // Each round computes rotl(a,5) + f(b,c,d) + e + W[t] + K, then shifts the registers
            // down, with b rotated by 30 into c. int addition wraps modulo 2^32, which is the
            // arithmetic SHA-1 needs.
            int temp = rotateLeft(vars[0], 5) + choose(vars[1], vars[2], vars[3]) + vars[4] + schedule[i] + 0x5A827999;

            vars[4] = vars[3];
            vars[3] = vars[2];
            vars[2] = rotateLeft(vars[1], 30);
            vars[1] = vars[0];
            vars[0] = temp;
        }

        for (i = 20; i <= 39; i++) {
            int temp = rotateLeft(vars[0], 5) + parity(vars[1], vars[2], vars[3])
                    + vars[4] + schedule[i] + 0x6ED9EBA1;

            vars[4] = vars[3];
            vars[3] = vars[2];
            vars[2] = rotateLeft(vars[1], 30);
            vars[1] = vars[0];
            vars[0] = temp;
        }

        for (i = 40; i <= 59; i++) {
            int temp = rotateLeft(vars[0], 5) + majority(vars[1], vars[2], vars[3])
                    + vars[4] + schedule[i] + 0x8F1BBCDC;

            vars[4] = vars[3];
            vars[3] = vars[2];
            vars[2] = rotateLeft(vars[1], 30);
            vars[1] = vars[0];
            vars[0] = temp;
        }

        for (i = 60; i <= 79; i++) {
            int temp = rotateLeft(vars[0], 5) + parity(vars[1], vars[2], vars[3])
                    + vars[4] + schedule[i] + 0xCA62C1D6;

            vars[4] = vars[3];
            vars[3] = vars[2];
            vars[2] = rotateLeft(vars[1], 30);
            vars[1] = vars[0];
            vars[0] = temp;
        }

        for (i = 0; i < 5; i++) {
            // The block's working values are added into the running state instead of replacing it,
            // which chains one block to the next.
            hashState[i] += vars[i];
        }

        // Clearing the schedule keeps leftover expanded words of this block from reaching the next
        // block or the next digest.
        for (i = 0; i < schedule.length; i++) {
            schedule[i] = 0;
        }
    }

    /**
     * Returns the digest size, 5 words × 4 bytes = 20; digest ignores this value and reads
     * hashState directly.
     */
    private int update(byte[] input) {
        System.arraycopy(initialHash, 0, hashState, 0, initialHash.length);

        byte[] paddedInput = pad(input);
        int blocks = paddedInput.length / 64;

        for (int i = 0; i < blocks; i++) {
            for (int t = 0; t < 16; t++) {
                schedule[t] = readInt(paddedInput, (i * 64) + (t * 4));
            }
            processBlock();
        }
        int digestInts = hashState.length;
        int digestBytes = digestInts * 4;
        return digestBytes;
    }


    public byte[] digest(byte[] data) {
        update(data);
        byte[] result = new byte[20];
        // Each state word is written big-endian into the 20-byte result, word i at bytes 4i to
        // 4i+3.
        for (int i = 0; i < hashState.length; i++) {
            int pos = i * 4;
            writeInt(hashState[i], result, pos);
        }
        return result;
    }


    /**
     * A null or empty key is logged and gives null. A key longer than 64 characters is replaced by
     * its 20-byte SHA-1; a shorter one is copied and zero-filled to 64 bytes. The result is
     * SHA1((K^0x5c) || SHA1((K^0x36) || data)), and null data is hashed as empty bytes through
     * toBytes.
     */
    public static byte[] hmacSha1(String data, String key) {
        if (TextUtils.isEmpty(key)) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        byte[] ipad = new byte[64];
        byte[] opad = new byte[64];
        byte[] keyBytes = new byte[64];
        int keyLenB = key.length();

        // The same instance serves up to three digests in a row, which works because each digest
        // restarts from initialHash.
        Sha1Digest sha1 = new Sha1Digest();

        int length = key.length();
        byte[] keyB = toBytes(key);
        if (length > 64) {
            byte[] tmpKeyBytes = sha1.digest(keyB);
            keyLenB = tmpKeyBytes.length;
            for (int i = 0; i < keyLenB; i++) {
                keyBytes[i] = tmpKeyBytes[i];
            }
        } else {
            for (int i = 0; i < keyB.length; i++) {
                keyBytes[i] = keyB[i];
            }
        }
        for (int i = keyLenB; i < 64; i++) {
            keyBytes[i] = 0;
        }
        for (int i = 0; i < 64; i++) {
            ipad[i] = (byte) (keyBytes[i] ^ 0x36);
            opad[i] = (byte) (keyBytes[i] ^ 0x5c);
        }

        byte[] middle = sha1.digest(concat(ipad, toBytes(data)));
        byte[] finalBData = sha1.digest(concat(opad, middle));
        return finalBData;
    }


    /**
     * Neither array may be null; the result is b1's bytes followed by b2's.
     */
    public static byte[] concat(byte[] b1, byte[] b2) {
        byte[] bCombined = new byte[b1.length + b2.length];
        for (int i = 0; i < b1.length; i++) {
            bCombined[i] = b1[i];
        }
        for (int i = 0; i < b2.length; i++) {
            bCombined[b1.length + i] = b2[i];
        }
        return bCombined;
    }

    /** The bytes of a hex text (two digits a byte); null for null or odd length. */
    public static byte[] fromHex(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Radix 16 accepts either case, so "7F" gives 127 and "ff" gives -1 after the byte
            // cast. A non-hex pair throws NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    /** The UTF-8 bytes of a text. */
    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * Writes two uppercase digits per byte, so {0x0A, -1} gives "0AFF". A null or empty array
     * gives null rather than "".
     */
    public static String toHex(byte[] buf) {
        StringBuilder rst = new StringBuilder("");
        if (null == buf) {
            return null;
        }
        if (buf.length > 0) {
            int tmp_dat;
            for (int i = 0; i < buf.length; i++) {
                // Masking makes negative bytes print as 80–FF instead of as sign-extended ints.
                tmp_dat = (0x000000FF & ((int) buf[i]));
                String hexStr = Integer.toHexString(tmp_dat).toUpperCase(Locale.CHINA);
                if (hexStr.length() < 2) {
                    rst.append(0);
                }
                rst.append(hexStr);
            }
            return rst.toString();
        } else {
            return null;
        }
    }
}
