/*
 * makeTag shifts the field number left three bits and ORs in the wire type: field 1 with wire type
 * 2 gives (1 << 3) | 2 = 10.
 */
package com.xiaomi.push;

/** Protobuf wire format: a field's tag is its number shifted past the three wire-type bits. */
public final class WireFormat {
    private WireFormat() {
    }

    public static int makeTag(int fieldNumber, int wireType) {
        return (fieldNumber << 3) | wireType;
    }
}
