/*
 * Runs ConnectTask against an AddressPool of two loopback addresses: one on a closed port, one
 * served by a local PushServer. Each call tries a single address from the pool. A failure returns
 * null and is recorded by ConnectReporter, a success returns the Connection and also hands it to
 * the callback, and once the pool is used up call returns null. A ConnectConfig marked stopped
 * ends the attempt through the callback's onError.
 */
package cn.jiguang.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.jiguang.net.Connection;
import cn.jiguang.pushserver.PushServer;
import cn.jiguang.request.ConnectionException;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The core's connect step: one address a call, the next one after a failure. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTaskTest {

    /**
     * Callback that keeps the last connection or error for the assertions and never asks the task
     * to abort.
     */
    private static class Recorder implements ConnectCallback {
        Connection connected;
        ConnectionException error;

        public boolean isAborted() {
            return false;
        }

        public void onConnected(Connection connection) {
            connected = connection;
        }

        public void onError(ConnectionException e) {
            error = e;
        }
    }

    /**
     * Binding port 0 lets the OS pick a free port, which is then closed. Later connects to it are
     * refused unless another process takes the port in between.
     */
    private static int closedPort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    @Test
    public void fallsBackToTheNextAddressWhenOneFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PushServer server = new PushServer();
        try {
            InetAddress local = InetAddress.getByName("127.0.0.1");
            AddressPool pool = new AddressPool();
            int deadPort = closedPort();
            pool.add(new HostPort(local, deadPort));
            pool.add(new HostPort(local, server.port()));
            ConnectReporter reporter = new ConnectReporter(context, 1);
            Recorder callback = new Recorder();
            ConnectTask task = new ConnectTask(reporter, callback, pool, new ConnectConfig());

            // The first call takes the closed port, so the connect is refused: no connection is
            // returned and exactly one failure is reported.
            assertNull(task.call());
            assertEquals(1, reporter.failures.size());
            // The failure entry begins with the dead address as host:port.
            assertTrue(reporter.failures.get(0).startsWith("127.0.0.1:" + deadPort));

            // The second call reaches the live server, and the same connection is both returned
            // and passed to onConnected.
            Connection connection = (Connection) task.call();
            assertNotNull(connection);
            assertTrue(connection.isConnected());
            assertEquals(connection, callback.connected);
            // Both addresses have now been tried, so a third call has nothing left to connect to.
            assertNull(task.call());
            connection.close();
        } finally {
            server.close();
        }
    }

    @Test
    public void aStoppedConfigEndsTheAttemptWithItsCode() throws Exception {
        AddressPool pool = new AddressPool();
        pool.add(new HostPort(InetAddress.getByName("127.0.0.1"), closedPort()));
        ConnectConfig config = new ConnectConfig();
        // With stopped set, the first call returns null and reports -991 through onError instead
        // of connecting.
        config.stopped = true;
        Recorder callback = new Recorder();
        ConnectTask task = new ConnectTask(new ConnectReporter(RuntimeEnvironment.getApplication(), 1), callback, pool, config);

        assertNull(task.call());
        assertEquals(-991, callback.error.code);
    }
}
