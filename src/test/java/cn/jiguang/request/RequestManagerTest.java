/*
 * Drives RequestManager against a PushServer on the loopback address. A report task gets its
 * payload, command 26 and a callback, and the local server becomes its only candidate. The tests
 * then check the packet the server receives and the code the callback receives. Other tests check
 * that the task sequence continues from call to call and that an empty payload sends nothing.
 */
package cn.jiguang.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cn.jiguang.api.ReportCallBack;
import cn.jiguang.connect.HostPort;
import cn.jiguang.pushserver.PushServer;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A report request: packet to the push server, the server's answer back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    @Test
    public void aReportReachesTheServerAndItsAnswerReachesTheCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PushServer server = new PushServer();
        try {
            BlockingQueue<Integer> codes = new ArrayBlockingQueue<Integer>(4);
            // Kept so its taskId can be compared with the one in the packet.
            RequestManager.RequestTask task = submitReport(context, server, codes);

            // Waits for the server's first packet. The packet must carry the task's command, id
            // and the JSON payload decoded back to text.
            PushServer.Packet packet = server.take(10);
            assertNotNull(packet);
            assertEquals(26, packet.command);
            assertEquals(task.taskId, packet.taskId);
            assertEquals("{\"battery\":80}", packet.payload);
            // The callback's code arrives on another thread, so the queue is polled with a
            // timeout. Nothing within 10 seconds gives null and fails the assertion, and 0 is the
            // code expected after a normal answer.
            assertEquals(Integer.valueOf(0), codes.poll(10, TimeUnit.SECONDS));
        } finally {
            server.close();
        }
    }

    @Test
    public void aReportTheServerRefusesWith401EndsWithThatCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PushServer server = new PushServer();
        // The server answers with 401 instead, and the callback is expected to report that same
        // code.
        server.answerWith(401);
        try {
            BlockingQueue<Integer> codes = new ArrayBlockingQueue<Integer>(4);
            submitReport(context, server, codes);

            assertEquals(Integer.valueOf(401), codes.poll(10, TimeUnit.SECONDS));
        } finally {
            server.close();
        }
    }

    /** Sends a battery report to the server; the codes its callback gets go to codes. */
    private static RequestManager.RequestTask submitReport(Context context, PushServer server,
                                                           final BlockingQueue<Integer> codes) throws Exception {
        // The callback may run on RequestManager's thread, so it hands codes over through the
        // blocking queue.
        ReportCallBack callBack = new ReportCallBack() {
            public void onFinish(int code) {
                codes.add(code);
            }
        };
        RequestManager manager = RequestManager.getInstance();
        // Payload {"battery":80} as UTF-8 bytes, which is the text the first test expects the
        // server to see.
        byte[] payload = new JSONObject().put("battery", 80).toString().getBytes(StandardCharsets.UTF_8);
        RequestManager.RequestTask task = manager.createTask(context, null, payload, 26, null, new HashSet<String>(), callBack);
        // The candidates are replaced after createTask and before submitTask, so the submitted
        // task has the local server as its only host.
        task.candidates = new LinkedHashSet<HostPort>();
        task.candidates.add(new HostPort(InetAddress.getByName("127.0.0.1"), server.port()));
        manager.submitTask(context, task);
        return task;
    }

    @Test
    public void theTaskSequenceIsKeptAcrossCalls() {
        Context context = RuntimeEnvironment.getApplication();
        int first = RequestManager.nextSequence(context);
        int second = RequestManager.nextSequence(context);
        // The sequence wraps at 10000. Example: 41 is followed by 42, and 9999 is followed by 0.
        assertEquals((first + 1) % 10000, second);
    }

    @Test
    public void anEmptyPayloadIsNotSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PushServer server = new PushServer();
        try {
            RequestManager manager = RequestManager.getInstance();
            // An empty payload and no callback: only the server side can show whether anything was
            // sent.
            RequestManager.RequestTask task = manager.createTask(context, null, new byte[0], 26, null, new HashSet<String>(), null);
            task.candidates = new LinkedHashSet<HostPort>();
            task.candidates.add(new HostPort(InetAddress.getByName("127.0.0.1"), server.port()));
            manager.submitTask(context, task);
            // Two seconds with no packet counts as nothing sent.
            assertNull(server.take(2));
        } finally {
            server.close();
        }
    }
}
