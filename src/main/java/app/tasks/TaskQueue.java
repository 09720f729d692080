/*
 * Runs Task objects one at a time in FIFO order, advancing only when the current task reports
 * success. Each success removes the head task, records its code and text, and calls processNext
 * again; when the list is empty the callback receives the last recorded result. A failure stops
 * the chain and reports at once, leaving the failed task at the head of the list. Access to the
 * list is guarded by locking on the list itself.
 */
package app.tasks;

import app.buoy.log.Logger;
import app.core.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    public static final String logTag = "";
    public List<Task> tasks = new ArrayList<>();

    public String resultText = null;
    /**
     * These defaults, code 0 and null text, are what gets reported if processNext finds the queue
     * empty before any task has succeeded.
     */
    public int resultCode = 0;

    /**
     * Enqueue a task to the end of the queue
     */
    public void enqueue(Task task){
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    /**
     * Run the next task in the queue
     */
    public void processNext(final ResultCallback r) {

        Logger.verbose(logTag, StringDecoder.decode(""));

        synchronized (tasks) {
            Logger.verbose(logTag, StringDecoder.decode(""));
            if (tasks.size() == 0) {
                Logger.verbose(logTag, StringDecoder.decode(""));
                // Queue is drained: report the last stored result.
                r.onResult(resultCode, resultText);
                return;
            }
            // The head is only read here; it is removed in onSuccess after the task finishes, so a
            // task that never calls back stays at the head.
            final Task task = tasks.get(0);

            // Invoke task if there is one.
            if (task != null) {
                // If a task calls back synchronously, the success path re-enters the lock this
                // thread already holds, which Java monitors allow, and the next processNext
                // recurses on the same stack; three tasks succeeding this way add three levels of
                // call depth.
                task.execute(new TaskCallback() {

                    @Override
                    public void onSuccess(int code, String text) {
                        Logger.verbose(getLogTag(), StringDecoder.decode(""));
                        synchronized (getTasks(TaskQueue.this)) {
                            // The size check avoids failing on an emptied list; the entry removed
                            // is whatever is first now, which is this task unless the list changed
                            // in between.
                            if (getTasks(TaskQueue.this).size() > 0) {
                                getTasks(TaskQueue.this).remove(0);
                            }
                            setResultText(TaskQueue.this, text);
                            setResultCode(TaskQueue.this, code);
                            processNext(r);
                        }
                    }

                    @Override
                    public void onFailure(int code, String text) {
                        // Report the failure without processing further tasks.
                        Logger.verbose(getLogTag(), StringDecoder.decode(""));
                        // Called without taking the lock and without storing code or text, so
                        // resultCode and resultText still hold the last success.
                        r.onResult(code, text);
                    }
                });
            } else {
                // Remove null tasks.
                tasks.remove(0);
                // Null entries are skipped by recursing, so each consecutive null adds a stack
                // frame.
                processNext(r);
            }
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Exposes the list as a raw List so the anonymous callback can lock on the same object that
     * enqueue and processNext use.
     */
    public static List getTasks(TaskQueue queue) {
        return queue.tasks;
    }

    public static String setResultText(TaskQueue queue, String result){
        queue.resultText = result;
        return result;
    }

    public static int setResultCode(TaskQueue queue, int code){
        queue.resultCode = code;
        return code;
    }
    public interface ResultCallback{
        public void onResult(int code, String text);
    }
}
