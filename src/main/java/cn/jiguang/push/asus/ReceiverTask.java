package cn.jiguang.push.asus;

import android.content.Context;
import android.content.Intent;

public final class ReceiverTask implements Runnable {
    public final Context context;
    public final Intent intent;
    public final PushMessageReceiver receiver;

    public ReceiverTask(PushMessageReceiver receiver2, Context context2, Intent intent2) {
        this.receiver = receiver2;
        this.context = context2;
        this.intent = intent2;
    }

    @Override
    public final void run() {
        this.receiver.handleIntent(this.context, this.intent);
    }
}
