/*
 * Forwards SDK events and scheduling requests to JCoreManager.onEvent, tagging each call with a
 * fixed integer code and passing its payload as extra arguments or a Bundle. The fetch methods
 * read back onEvent's return value and type-check it before use. applyConfig is the one stateful
 * step: it stores enabled and state from a configuration Bundle and, when enabled, refreshes the
 * core service and session managers.
 */
package cn.jiguang.event;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.request.CoreServiceManager;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.session.SessionManager;

import app.core.StringDecoder;

import java.util.Map;

public class EventReporter {
    /**
     * Set only by applyConfig; both keep their defaults of false and 0 until a configuration
     * bundle arrives.
     */
    public static boolean enabled = false;
    public static int state = 0;

    public static void reportLaunch(Context ctx) {
        JCoreManager.onEvent(ctx, StringDecoder.decode(""), 38,
                null, null);
    }

    /**
     * The state parameter shadows the static field, so this reports the caller's value, not the
     * one stored by applyConfig.
     */
    public static void reportStatus(Context ctx, int state) {
        JCoreManager.onEvent(ctx, StringDecoder.decode(""), 57, null, null,
                state);
    }

    public static void reportDuration(Context ctx, long duration) {
        // Zero or negative durations are dropped without an event.
        if (duration > 0) {
            JCoreManager.onEvent(ctx, StringDecoder.decode(""), 37, null,
                    null, duration);
        }
    }

    public static void reportTimed(Context ctx, long duration, String event, String label) {
        JCoreManager.onEvent(ctx, StringDecoder.decode(""), 35, null, null,
                duration, event, label);
    }

    public static void applyConfig(Context ctx, Bundle out) {
        // A null bundle leaves enabled and state unchanged.
        if (out != null) {
            // Missing keys fall back to the Bundle defaults of false and 0, so an absent state is
            // read as 0 rather than the -1 sentinel.
            enabled = out.getBoolean(StringDecoder.decode(""));
            state = out.getInt(StringDecoder.decode(""));
            // -1 means no explicit state; derive it from the enabled flag
            if (state == -1) {
                // For example, enabled true with state -1 stores state 1, and enabled false with
                // -1 stores 0.
                state = enabled ? 1 : 0;
            }
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + enabled + StringDecoder.decode("") + state);
            if (enabled) {
                // The core service refresh runs only when its reported version is at least 120;
                // the session refresh runs for any version.
                if (CoreServiceManager.getInstance().getVersion() >= 120) {
                    CoreServiceManager.getInstance().refresh();
                }
                SessionManager.getInstance().refresh(ctx);
            }
        }
    }

    public static void reportData(Context ctx, Object in) {
        JCoreManager.onEvent(ctx, StringDecoder.decode(""), 39, null, null, in);
    }

    public static void reportMessage(Context ctx, String data) {
        JCoreManager.onEvent(ctx, StringDecoder.decode(""), 36, null, null,
                data);
    }

    /**
     * Delegates with reliable set to true, so the event goes out with code 17; the String argument
     * becomes the onEvent target and the byte array is stored in the bundle.
     */
    public static void reportRecord(Context ctx, String filePath, int startAction, int endAction,
                                    long offset, long size, byte[] token) {
        reportRecordWithFlag(ctx, filePath, startAction, endAction, offset, size, token, true);
    }

    public static void reportRecordWithFlag(Context ctx, String token, int startAction,
                                            int endAction, long offset, long size,
                                            byte[] filePath, boolean reliable) {
        // Packs the start and end actions, offset, size and byte array under separate keys;
        // reliable picks code 17, otherwise 16.
        Bundle record = new Bundle();
        record.putInt(StringDecoder.decode(""), startAction);
        record.putInt(StringDecoder.decode(""), endAction);
        record.putLong(StringDecoder.decode(""), offset);
        record.putLong(StringDecoder.decode(""), size);
        record.putByteArray(StringDecoder.decode(""), filePath);
        JCoreManager.onEvent(ctx, token, reliable ? 17 :
                16, null, record);
    }

    public static void reportNamedValue(Context ctx, String category, long count) {
        JCoreManager.onEvent(ctx, StringDecoder.decode(""), 44, null,
                null, category, count);
    }

    /**
     * Task posting passes a null context and target and hands over the Runnable as payload; the
     * four posting variants differ only in their code: 78, 75, 77 and 76.
     */
    public static void postTask(Runnable task, int... slots) {
        JCoreManager.onEvent(null, null, 78, null, null, task);
    }

    /**
     * The cause travels in the fourth argument position, where the other methods pass null or an
     * empty string.
     */
    public static void reportError(String cause) {
        JCoreManager.onEvent(null, null, 13, cause, null);
    }

    public static Map fetchMap(Context ctx) {
        Object records = JCoreManager.onEvent(ctx, StringDecoder.decode(""),
                45, null, null);
        // A null result or any non-Map value yields null, so callers must handle null.
        if (records instanceof Map) {
            return ((Map) records);
        }
        return null;
    }

    public static void reportSetting(Context ctx, int size) {
        JCoreManager.onEvent(ctx, StringDecoder.decode(""), 51, "", null,
                size);
    }

    public static void reportSavedRecord(Context ctx, String action, int startExport, int endExport,
                                         long offset, long timestamp, byte[] offsets) {
        // Built like reportRecordWithFlag but sent under code 59, with the fourth entry fixed at 0
        // and the timestamp added as a sixth entry.
        Bundle record = new Bundle();
        record.putInt(StringDecoder.decode(""), startExport);
        record.putInt(StringDecoder.decode(""), endExport);
        record.putLong(StringDecoder.decode(""), offset);
        record.putLong(StringDecoder.decode(""), 0);
        record.putByteArray(StringDecoder.decode(""), offsets);
        record.putLong(StringDecoder.decode(""), timestamp);
        JCoreManager.onEvent(ctx, action, 59, null, record);
    }

    public static void postBackgroundTask(Runnable task, int... slots) {
        JCoreManager.onEvent(null, null, 75,
                null, null, task);
    }

    public static int fetchCount(Context ctx) {
        Object count = JCoreManager.onEvent(ctx, StringDecoder.decode(""),
                47,
                null, null);
        // Only a boxed Integer result is unboxed; null or any other type gives 0, which callers
        // cannot tell apart from a real count of zero.
        if (count instanceof Integer) {
            return ((int) count);
        }
        return 0;
    }

    public static void postIdleTask(Runnable task, int... slots) {
        JCoreManager.onEvent(null, null, 77,
                null, null, task);
    }

    public static void reportFlush(Context ctx) {
        JCoreManager.onEvent(ctx, StringDecoder.decode(""), 48, null, null);
    }

    public static void postUrgentTask(Runnable task, int... slots) {
        JCoreManager.onEvent(null, null, 76,
                null, null, task);
    }
}
