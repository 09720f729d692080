/*
 * Subclasses supply their size and their serialization. computeSize is final and only forwards to
 * getSerializedSize, so the two always agree.
 */
package com.xiaomi.push;

import java.io.IOException;

/**
 * A protobuf-micro message: its serialized size and how it writes itself. computeSize is the same
 * size under the name ProtoOutputStream's size computation uses.
 */
public abstract class ProtoMessage {

    public abstract int getSerializedSize();

    public abstract void writeTo(ProtoOutputStream output) throws IOException;

    public final int computeSize() {
        return getSerializedSize();
    }
}
