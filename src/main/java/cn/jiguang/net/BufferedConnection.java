/*
 * Blocking socket connection: connect opens the socket with a timeout and keeps its streams, send
 * writes one whole packet, read returns one length-prefixed packet and close resets everything.
 * Failures become negative codes: -1 for bad arguments or no stream, -996 for connect, -995 for
 * send, -994 for a bad length and -997 for read errors or no connection.
 */
package cn.jiguang.net;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

import cn.jiguang.request.ConnectionException;

/**
 * JCore's socket connection. Packets are framed as the request code builds them: the first two
 * bytes hold the whole packet's length.
 */
public class BufferedConnection extends Connection {

    /**
     * Upper bound on a packet's declared length; longer packets are refused with -994.
     */
    private final int maxPacketSize;
    private final int timeoutSeconds;
    private Socket socket;
    private DataInputStream in;
    private OutputStream out;

    public BufferedConnection(int maxPacketSize, int timeoutSeconds) {
        this.maxPacketSize = maxPacketSize;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public synchronized int connect(String host, int port) {
        if (host == null || port <= 0) {
            return -1;
        }
        try {
            Socket s = new Socket();
            // The timeout is given in seconds and converted to milliseconds, e.g. 10 becomes
            // 10000.
            s.connect(new InetSocketAddress(host, port), timeoutSeconds * 1000);
            // Fields are set only after connect succeeds, so a failed attempt leaves no half-set
            // streams.
            socket = s;
            in = new DataInputStream(s.getInputStream());
            out = s.getOutputStream();
            return 0;
        } catch (IOException e) {
            // A failure also closes and clears any connection this object held before.
            close();
            return -996;
        }
    }

    @Override
    public int send(byte[] data) {
        // Reads the field once, so the null check and the write use the same stream.
        OutputStream o = out;
        if (o == null || data == null) {
            return -1;
        }
        try {
            o.write(data);
            o.flush();
            return 0;
        } catch (IOException e) {
            return -995;
        }
    }

    @Override
    public ByteBuffer read() throws ConnectionException {
        InputStream stream = in;
        if (stream == null) {
            throw new ConnectionException(-997, "not connected");
        }
        try {
            // The two-byte length counts the whole packet including itself, e.g. 10 means 8 more
            // bytes; a value below 2 cannot hold its own header.
            int length = in.readUnsignedShort();
            if (length < 2 || length > maxPacketSize) {
                throw new ConnectionException(-994, "bad packet length " + length);
            }
            byte[] packet = new byte[length];
            // The header bytes are put back, so the buffer holds the packet exactly as sent,
            // starting at offset 0.
            packet[0] = (byte) (length >> 8);
            packet[1] = (byte) length;
            // readFully blocks until all bytes arrive; end of stream raises EOFException, reported
            // as -997.
            in.readFully(packet, 2, length - 2);
            return ByteBuffer.wrap(packet);
        } catch (IOException e) {
            throw new ConnectionException(-997, e.getMessage());
        }
    }

    @Override
    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    @Override
    public synchronized void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        // Fields are cleared even if closing failed, so send then returns -1 and read throws -997.
        socket = null;
        in = null;
        out = null;
    }
}
