/*
 * Two static entry points: prepare loads the preferences and then sets up the alarm thread, and
 * start reads the app key on the caller's thread and queues one background task that runs each
 * reporter with that key.
 */
package cn.jiguang.request;

import android.content.Context;

import cn.jiguang.event.EventReporter;
import cn.jiguang.o.BaseReporter;
import cn.jiguang.o.CommonUtils;
import cn.jiguang.o.PrefHelper;
import cn.jiguang.report.BatteryInfoReporter;
import cn.jiguang.timer.AlarmScheduler;

/** Starts JCore's services: prepare sets up the preferences and alarms, start runs the reporters. */
public class ServiceStarter {

    public static void prepare(Context context) {
        PrefHelper.initPrefs(context);
        AlarmScheduler.getInstance().init(context);
    }

    public static void start(final Context context) {
        // The key is read once, before the task is queued, so every reporter in one run gets the
        // same value.
        final String appKey = CommonUtils.getAppKey(context);
        // Adding a reporter to this array makes it run on every start.
        final BaseReporter[] reporters = {BatteryInfoReporter.getInstance()};
        EventReporter.postBackgroundTask(new Runnable() {
            @Override
            public void run() {
                for (BaseReporter reporter : reporters) {
                    // Reporters run in array order, and nothing here catches their exceptions, so
                    // one that throws ends the loop for the rest.
                    reporter.execute(context, appKey);
                }
            }
        });
    }
}
