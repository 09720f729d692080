/*
 * Subclasses put their job in handleMessage, which runs on the scheduler's background thread.
 */
package cn.jiguang.timer;

import android.os.Message;

/** A task the {@link AlarmScheduler} runs when its alarm (the message's {@code what}) goes off. */
public abstract class TimerTask {

    public abstract void handleMessage(Message msg);
}
