// Stand-in for the JPush/JCore push server (a vendor server that commands devices): a TCP server on
// this machine that accepts the core's connections, reads the report packets (two-byte length, 37-byte
// header: version at 2, session 3-6, timestamp 7-14, signature 15-30, command 31-34, task id 35-36,
// then the payload), keeps them, and answers each with a result packet (flag 1 at 2, task id at 15,
// code at 17) carrying the code set with answerWith (0 = taken).
package cn.jiguang.pushserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PushServer {

    /** One packet a device sent. */
    public static class Packet {
        public final int command;
        public final int taskId;
        public final String payload;

        Packet(int command, int taskId, String payload) {
            this.command = command;
            this.taskId = taskId;
            this.payload = payload;
        }
    }

    private final ServerSocket serverSocket;
    private final LinkedBlockingQueue<Packet> received = new LinkedBlockingQueue<Packet>();
    private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
    private volatile int answerCode;

    public PushServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "push-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** "127.0.0.1:port" of this server. */
    public String address() {
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void answerWith(int code) {
        answerCode = code;
    }

    /** The next packet a device sent, waiting up to the given seconds; null if none came. */
    public Packet take(long seconds) throws InterruptedException {
        return received.poll(seconds, TimeUnit.SECONDS);
    }

    public void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                clients.add(socket);
                Thread reader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "push-server-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                int length = in.readUnsignedShort();
                byte[] rest = new byte[length - 2];
                in.readFully(rest);
                ByteBuffer packet = ByteBuffer.allocate(length);
                packet.putShort((short) length).put(rest);
                if (length < 37) {
                    continue;
                }
                int command = packet.getInt(31);
                int taskId = packet.getShort(35) & 0xffff;
                String payload = new String(packet.array(), 37, length - 37, StandardCharsets.UTF_8);
                received.add(new Packet(command, taskId, payload));
                ByteBuffer answer = ByteBuffer.allocate(19);
                answer.putShort(0, (short) 19);
                answer.put(2, (byte) 1);
                answer.putShort(15, (short) taskId);
                answer.putShort(17, (short) answerCode);
                out.write(answer.array());
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            clients.remove(socket);
        }
    }
}
