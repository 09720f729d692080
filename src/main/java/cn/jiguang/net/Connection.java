/*
 * Abstract transport the core talks through: connect and send return int codes, read yields one
 * packet or throws ConnectionException, and close comes from Closeable.
 */
package cn.jiguang.net;

import java.io.Closeable;
import java.nio.ByteBuffer;

import cn.jiguang.request.ConnectionException;

/** A JCore TCP connection: connect answers 0 or a negative error code; read returns one packet. */
public abstract class Connection implements Closeable {

    public abstract int connect(String host, int port);

    public abstract int send(byte[] data);

    public abstract ByteBuffer read() throws ConnectionException;

    public abstract boolean isConnected();
}
