/*
 * Maps each integer id to one pending task and posts an empty message with that id to a handler on
 * its own thread; when the message arrives, the task is taken out of the map and run once.
 */
package cn.jiguang.timer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JCore's alarms: each alarm id runs its {@link TimerTask} once after a delay unless cancelled or
 * scheduled again. Runs on one background thread.
 */
public class AlarmScheduler {

    private static volatile AlarmScheduler instance;
    private final Map<Integer, TimerTask> tasks = new ConcurrentHashMap<Integer, TimerTask>();
    private Handler handler;

    public static AlarmScheduler getInstance() {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                if (instance == null) {
                    instance = new AlarmScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call starts a HandlerThread, and the context is never read, so schedule may
     * pass null.
     */
    public synchronized void init(Context context) {
        if (handler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("jcore-alarm");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Removing the task before running it means each schedule fires at most once, and
                // an id that was cancelled finds no task.
                TimerTask task = tasks.remove(msg.what);
                if (task != null) {
                    task.handleMessage(msg);
                }
            }
        };
    }

    public void schedule(int id, long delayMillis, TimerTask task) {
        if (handler == null) {
            init(null);
        }
        // Clearing the pending message first restarts the delay: an id scheduled for 5000 ms and
        // scheduled again 2000 ms later fires once, 5000 ms after the second call.
        handler.removeMessages(id);
        tasks.put(id, task);
        handler.sendEmptyMessageDelayed(id, delayMillis);
    }

    public void cancel(int id) {
        tasks.remove(id);
        if (handler != null) {
            handler.removeMessages(id);
        }
    }
}
