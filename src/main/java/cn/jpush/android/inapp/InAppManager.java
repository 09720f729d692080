package cn.jpush.android.inapp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import cn.jpush.android.message.PushMessage;
import cn.jpush.android.helper.JCoreHelper;
import cn.jiguang.verifysdk.util.Logger;
import cn.jpush.android.helper.StatisticsHelper;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.utils.AppUtils;
import cn.jpush.android.utils.NamedTask;
import cn.jpush.android.notification.NotificationUtils;
import cn.jpush.android.display.ActionReporter;
import cn.jpush.android.display.BaseInApp;
import cn.jpush.android.display.CountdownTimer;
import cn.jpush.android.display.DisplayEntry;
import cn.jpush.android.display.KeplerInfo;
import cn.jpush.android.display.ShowTask;
import cn.jpush.android.view.InAppView;
import cn.jpush.android.view.ViewFactory;
import cn.jpush.android.entry.DeviceInfoProvider;
import cn.jpush.android.entry.EntryBuilder;
import cn.jpush.android.entry.EntryFactory;
import cn.jpush.android.entry.RichEntryBuilder;
import cn.jpush.android.sender.MessageSender;

import app.core.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("all")
public class InAppManager extends BaseInApp implements InAppView.Callback {
    private static final String TAG = StringDecoder.decode("");
    public static volatile InAppManager instance;
    public boolean initialized = false;
    public KeplerInfo display;
    public static Map<String, DisplayEntry> cache;
    public Handler mainHandler;
    public InAppView current;
    public CountdownTimer timer;
    public long lastTime;

    public static InAppManager getInstance() {
        if (instance == null) {
            synchronized (InAppManager.class) {
                if (instance == null) {
                    instance = new InAppManager();
                }
            }
        }
        return instance;
    }

    private synchronized void init() {
        if (!initialized) {
            initialized = true;
            display = new KeplerInfo();
            cache = new HashMap<>();
            try {
                mainHandler = new Handler(Looper.getMainLooper());
            } catch (Throwable t) {
                Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
            }
        }
    }

    public void onMessageReceived(final Context ctx, final PushMessage message) {
        try {
            if (message == null || ctx == null) {
                Logger.w(TAG, StringDecoder.decode("") + ctx
                        + StringDecoder.decode("") + message);
                if (message != null) {
                    ActionReporter.report(JPushConstants.mApplicationContext, StringDecoder.decode(""), message.messageId);
                }
                return;
            }
            lastTime = System.currentTimeMillis();
            Logger.d(TAG, StringDecoder.decode("") + message.type
                    + StringDecoder.decode("") + message.msgKey
                    + StringDecoder.decode("") + message.toString());
            init();
            scheduleDisplay(ctx, message);
        } catch (Throwable t) {
            if (message != null) {
                StatisticsHelper.report(message.messageId, 1254, ctx);
            }
            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
        }
    }

    private void scheduleDisplay(final Context context, final PushMessage message) {
        if (context == null || message == null) {
            return;
        }
        String messageId = "";
        try {
            messageId = message.messageId;
            final DeviceInfoProvider info = createEntry(context, message);
            if (info == null) {
                Logger.w(TAG, StringDecoder.decode(""));
                StatisticsHelper.report(messageId, 1292, context);
                return;
            }
            final long lastShow = BaseInApp.getLastShowTime();
            long diff = System.currentTimeMillis() - lastShow;
            diff = Math.max(diff, 0);
            final long minDelay = Math.max(info.getDelay(), 0);
            long real = 0;
            // wait out the rest of the minimum interval since the last show
            if (minDelay > 0 && diff < minDelay) {
                real = minDelay - diff;
                Logger.d(TAG, StringDecoder.decode("") + real
                        + StringDecoder.decode("") + minDelay);
                StatisticsHelper.report(info.getId(), 1229, context);
            } else {
                Logger.d(TAG, StringDecoder.decode("") + diff
                        + StringDecoder.decode("") + minDelay);
            }
            if (mainHandler != null) {
                mainHandler.postDelayed(new NamedTask(StringDecoder.decode("")) {
                    @Override
                    public void execute() {
                        try {
                            if (!info.isActive() && !AppUtils.isBlocked(context)) {
                                Logger.w(TAG, StringDecoder.decode(""));
                                StatisticsHelper.report(info.getId(), 1201, context);
                                return;
                            }
                            if (checkActive(InAppManager.this)) {
                                Logger.w(TAG, StringDecoder.decode(""));
                                InAppManager.this.dismiss(context);
                                StatisticsHelper.report(message.messageId, 1235, context);
                            }
                            current = buildDisplay(InAppManager.this, context, info);
                            if (current != null) {
                                current.setCallback(InAppManager.this);
                            } else {
                                StatisticsHelper.report(message.messageId, 1284, context);
                                Logger.ww(StringDecoder.decode(""), StringDecoder.decode(""));
                            }
                        } catch (Throwable t) {
                            StatisticsHelper.report(message.messageId, 1270, context);
                            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
                        }
                    }
                }, real);
            }
        } catch (Throwable t) {
            StatisticsHelper.report(messageId, 1270, context);
            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
        }
    }

    public static DeviceInfoProvider createEntry(Context context, PushMessage message) {
        if (message != null) {
            try {
                Logger.d(TAG, StringDecoder.decode("") + message.type);
                switch (message.type) {
                    case 1:
                        return buildRichEntry(context, message);
                    case 2:
                        final DeviceInfoProvider bannerEntry = new DeviceInfoProvider(message);
                        prepareCache(context, bannerEntry.getStyle(), bannerEntry);
                        return bannerEntry;
                    case 3:
                        return buildSimpleEntry(context, message);
                }
            } catch (Throwable t) {
                Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
            }
        }
        return null;
    }

    @SuppressWarnings("all")
    public static DeviceInfoProvider buildRichEntry(Context context, PushMessage message) {
        try {
            final DeviceInfoProvider entry = RichEntryBuilder.obtain()
                    .setWidth((float) message.width)
                    .setHeight(message.height)
                    .setGravity(message.gravity)
                    .setTitle(message.title)
                    .setMsgKey(message.msgKey)
                    .setContent(message.content)
                    .setMessage(message)
                    .build();
            prepareCache(context, entry.getStyle(), entry);
            return entry;
        } catch (Throwable e) {
            Logger.w(TAG, StringDecoder.decode("") + e.getMessage());
        }
        return null;
    }

    @SuppressWarnings("all")
    public static DeviceInfoProvider buildSimpleEntry(Context context, PushMessage message) {
        try {
            final DeviceInfoProvider entry = EntryBuilder.obtain()
                    .setMsgKey(message.msgKey)
                    .setStyle(message.style)
                    .setMessage(message)
                    .build();
            prepareCache(context, entry.getStyle(), entry);
            return entry;
        } catch (Throwable t) {
            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
        }
        return null;
    }

    @SuppressWarnings("all")
    public static void prepareCache(Context ctx, int style, DeviceInfoProvider entry) {
        if (ctx == null) {
            Logger.d(TAG, StringDecoder.decode(""));
            return;
        }
        try {
            final DisplayMetrics dm = EntryFactory.getMetrics(ctx);
            DisplayEntry data = null;
            // entries are cached for both orientations
            DisplayEntry swap = null;

            EntryFactory f = new EntryFactory();

            final int o1 = 1;

            String key = EntryFactory.makeKey(style, o1);

            if (key != null && cache != null) {
                switch (style) {
                    case 1:
                        data = f.buildPopup(ctx, dm, entry);
                        break;
                    case 2:
                        data = f.buildBanner(ctx, dm, entry);
                        break;
                    case 3:
                        data = f.buildFullScreen(ctx, dm, entry);
                        break;
                }
                if (data != null) {
                    cache.put(key, data);
                }
            }

            final int o2 = 2;

            key = EntryFactory.makeKey(style, o2);

            if (key != null && cache != null) {
                switch (style) {
                    case 1:
                        swap = f.buildPopupOverlay(ctx, dm, entry);
                        break;
                    case 2:
                        swap = f.buildBannerOverlay(ctx, dm, entry);
                        break;
                    case 3:
                        swap = f.buildFullScreenOverlay(ctx, dm, entry);
                        break;
                }
                if (swap != null) {
                    cache.put(key, swap);
                }
            }
        } catch (Throwable t) {
            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
        }
    }

    public static DisplayEntry getCachedEntry(Context ctx, int style) {
        if (ctx == null) {
            Logger.d(TAG, StringDecoder.decode(""));
            return null;
        }
        DisplayEntry entry = null;
        try {
            if (cache != null) {
                final int o = getOrientation(ctx);
                if (o < 0) {
                    Logger.d(TAG, StringDecoder.decode("") + o);
                    return null;
                }
                final String key = EntryFactory.makeKey(style, o);
                entry = cache.get(key);
                if (entry == null) {
                    Logger.d(TAG, StringDecoder.decode(""));
                    return null;
                }
            }
        } catch (Throwable t) {
            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
        }
        return entry;
    }

    private InAppView createDisplay(final Context context, final DeviceInfoProvider entry) {
        InAppView display = null;
        try {
            if (context != null && entry != null) {
                final DisplayEntry data = getCachedEntry(context, entry.getStyle());
                if (data != null) {
                    display = ViewFactory.create(data, entry);
                    if (display != null) {
                        if (display.show(context)) {
                            startTimer(context);
                            Logger.d(TAG, StringDecoder.decode("")
                                    + (System.currentTimeMillis() - lastTime));
                            lastTime = System.currentTimeMillis();
                            return display;
                        }
                    }
                }
            } else {
                if (entry != null) {
                    ActionReporter.report(JPushConstants.mApplicationContext, StringDecoder.decode(""), entry.getId());
                }
            }
        } catch (Throwable t) {
            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
        }
        return null;
    }

    public static boolean isValidMessage(Context context, PushMessage message) {
        switch (message.type) {
            case 1:
            case 2:
            case 3:
                return true;
            default:
                Logger.w(TAG, StringDecoder.decode("") + message.type);
                StatisticsHelper.report(message.messageId, 1226, context);
                return false;
        }
    }

    public static void reportMessage(Context context, String msg, PushMessage message) {
        if (context == null || message == null) {
            Logger.w(TAG, StringDecoder.decode("") + context
                    + StringDecoder.decode("") + message);
            return;
        }
        if (message.shouldSend != 0) {
            MessageSender.sendMessage(context, msg, message, (Intent) null);
        }
    }

    public void hide(Context context) {
        dismiss(context);
    }

    public void dismiss(final Context context) {
        try {
            cancelTimer();
            if (context == null) {
                Logger.w(TAG, StringDecoder.decode(""));
                return;
            }
            if (isMainThread()) {
                this.teardown(context);
            } else {
                Logger.d(TAG, StringDecoder.decode("")
                        + Thread.currentThread().getName());
                if (mainHandler != null) {
                    mainHandler.post(new NamedTask(StringDecoder.decode("")) {
                        @Override
                        public void execute() {
                            InAppManager.dismissFor(InAppManager.this, context);
                        }
                    });
                }
            }

        } catch (Throwable t) {
            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
        }
    }

    @Override
    public void onDismiss(Context ctx, View source) {
        if (ctx != null) {
            dismiss(ctx);
        }
    }

    private void teardown(final Context ctx) {
        if (display != null) {
            try {
                Logger.d(TAG, StringDecoder.decode("") + Thread.currentThread().getName());
                display.dismissView(ctx, current);
                current.setCallback((InAppView.Callback) null);
                current = null;
            } catch (Throwable t) {
                // ignored
            }
            Logger.d(TAG, StringDecoder.decode(""));
        }
    }

    public static int getOrientation(Context ctx) {
        if (ctx == null) {
            return -1;
        }
        return ctx.getResources().getConfiguration().orientation;
    }

    public static boolean checkActive(InAppManager m) {
        return m.hasActiveDisplay();
    }

    private boolean hasActiveDisplay() {
        return display != null && display.isShowing(current);
    }

    private boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static InAppView buildDisplay(InAppManager m, Context ctx, DeviceInfoProvider info) {
        return m.createDisplay(ctx, info);
    }

    public static InAppView setCurrent(InAppManager m, InAppView view) {
        m.current = view;
        return view;
    }

    public static void dismissFor(InAppManager m, Context ctx) {
        m.teardown(ctx);
    }

    public static void showFromMessage(Context ctx, PushMessage message) {
        Logger.d(TAG, StringDecoder.decode("") + message);
        if (message == null) {
            return;
        }
        if (!isValidMessage(ctx, message)) {
            return;
        }
        JCoreHelper.majorExecutor(ctx, StringDecoder.decode(""), new ShowTask(ctx, message));
    }

    public void reportResult(final DeviceInfoProvider info, final int result, final String message) {
        if (info == null) {
            Logger.w(TAG, StringDecoder.decode(""));
            return;
        }
        try {
            int msg = 1219;
            final Context ctx = JPushConstants.mApplicationContext;
            if (result != 0) {
                reportMessage(ctx, StringDecoder.decode(""), info.getTrackingKey());
            }
            Logger.d(TAG, StringDecoder.decode("") + result);
            if (result == 0) {
                msg = 1249;
            }

            StatisticsHelper.report(info.getId(), msg, ctx);

            if (mainHandler != null) {
                mainHandler.post(new NamedTask(StringDecoder.decode("")) {
                    @Override
                    public void execute() {
                        try {
                            if (result != 0) {
                                int status = info.getStatus(ctx, message);
                                if (status != 0) {
                                    Logger.w(TAG, StringDecoder.decode("") + message);
                                    StatisticsHelper.report(info.getId(), status, ctx);
                                } else {
                                    ActionReporter.report(ctx, info);
                                }
                            }
                            if (result != 1) {
                                InAppManager.this.dismiss(ctx);
                            }
                        } catch (Throwable t) {
                            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
                        }
                    }
                });
            }
        } catch (Throwable t) {
            Logger.d(TAG, StringDecoder.decode("") + t.getMessage());
        }
    }

    public void dismissByKey(Context ctx, String key) {
        if (ctx != null) {
            if (display != null && display.matchesKey(key)) {
                Logger.d(TAG, StringDecoder.decode("") + key);
                dismiss(ctx);
            }
        }
    }

    public void dismissIfReady(Context ctx) {
        if (ctx != null) {
            if (display != null && display.canDismiss()) {
                dismiss(ctx);
            }
        }
    }

    public void showEntry(final Context context, final DeviceInfoProvider entry) {
        cancelTimer();
        if (entry == null || context == null) {
            Logger.w(TAG, StringDecoder.decode("") + context
                    + StringDecoder.decode("") + entry);
            if (entry != null) {
                ActionReporter.report(context, StringDecoder.decode(""), entry.getId());
            }
            return;
        }
        try {
            if (mainHandler != null) {
                mainHandler.post(new NamedTask(StringDecoder.decode("")) {
                    @SuppressWarnings("all")
                    @Override
                    public void execute() {
                        try {
                            // stays 1298 when there is no display controller
                            int ret = 1298;
                            boolean useAlert;
                            Context alert = null;
                            useAlert = AppUtils.isAppForeground(context);
                            if (getDisplay(InAppManager.this) != null) {
                                useAlert = useAlert && entry.isAllowed();
                                alert = useAlert ? context : InAppManager.this.resolveDisplayContext(context);
                                ret = getDisplay(InAppManager.this).showView(alert, getCurrent(InAppManager.this), useAlert);
                            }
                            if (ret == 0) {
                                NotificationUtils.dismissNotification(context);
                                if (entry.getStyle() == 1) {
                                    ActionReporter.report(context, entry.getTrackingKey());
                                }
                                if (!useAlert) {
                                    if (entry.shouldReportClass()) {
                                        // report the class of the context the view was shown in
                                        if (alert != null) {
                                            try {
                                                String className = alert.getClass().getCanonicalName();
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put(StringDecoder.decode(""), className);
                                                StatisticsHelper.report(entry.getId(), 1210, jsonObject.toString(), context);
                                                Logger.d(TAG, StringDecoder.decode("") + className);
                                            } catch (Throwable t) {
                                            }
                                        }
                                    } else {
                                        StatisticsHelper.report(entry.getId(), 1210, context);
                                    }
                                } else {
                                    StatisticsHelper.report(entry.getId(), 1210, context);
                                    StatisticsHelper.report(entry.getId(), 1295, context);
                                }
                                reportMessage(context, StringDecoder.decode(""), entry.getTrackingKey());
                            } else {
                                InAppManager.this.dismiss(context);
                                Logger.w(TAG, StringDecoder.decode("") + ret);
                                Logger.ww(StringDecoder.decode(""), StringDecoder.decode("") + ret);
                                StatisticsHelper.report(entry.getId(), 1211, context);
                                StatisticsHelper.report(entry.getId(), ret, context);
                            }
                        } catch (Throwable t) {
                            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
                            StatisticsHelper.report(entry.getId(), 1254, context);
                        }
                    }
                });
            }
        } catch (Throwable t) {
            StatisticsHelper.report(entry.getId(), 1254, context);
            Logger.w(TAG, StringDecoder.decode("") + t.getMessage());
        }
    }


    public static KeplerInfo getDisplay(InAppManager m) {
        return m.display;
    }


    public static InAppView getCurrent(InAppManager m) {
        return m.current;
    }

    private void startTimer(final Context context) {
        cancelTimer();
        timer = new CountdownTimer();
        timer.start(new CountdownTimer.Listener() {
            @Override
            public void onTimeout() {
                Logger.w(TAG, StringDecoder.decode(""));
                if (current != null && current.getEntry() != null) {
                    StatisticsHelper.report(current.getEntry().getId(), 1262, context);
                }
                InAppManager.this.dismiss(context);
            }
        }, 10000L, 1000L);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
