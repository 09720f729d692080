/*
 * Shows short toasts from any thread by posting them to one main-looper Handler, and hands that
 * Handler out to callers. Every static, nested-static and instance form ends in ToastHelper.show,
 * and every handler getter returns the same MAIN.
 */
package app.core.impl.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.ResourceUtils;

/**
 * Short toasts, shown on the main thread from any thread, plus the main-thread handler they use.
 * One class for every toast form the code calls: {@code ToastUtils.show/showToast/shortToast/success},
 * {@code ToastUtils.getHandler()}, the static {@code ToastUtils.ToastHelper.show/toast/handler()/mainHandler()}
 * and the instance {@code ToastUtils.helper} (also {@code toastHelper}).
 */
public class ToastUtils {
    /**
     * Bound to the main looper when the class loads, so posted work always runs on the main
     * thread, whichever thread first touched the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Instance form, for callers that write {@code ToastUtils.helper.show(..)}. */
    public static final Helper helper = new Helper();
    public static final Helper toastHelper = helper;

    public static void show(String message) {
        ToastHelper.show(message);
    }

    public static void showToast(String message) {
        ToastHelper.show(message);
    }

    public static void shortToast(String message) {
        ToastHelper.show(message);
    }

    public static void success(String message) {
        ToastHelper.show(message);
    }

    public static Handler getHandler() {
        return MAIN;
    }

    public static class ToastHelper {
        public static void show(String message) {
            // Null or empty messages show nothing.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            // Because the toast is posted, it appears after the caller returns, even when the
            // caller is on the main thread. It uses ResourceUtils' context rather than the
            // caller's.
            MAIN.post(() -> Toast.makeText(ResourceUtils.getContext(), message, Toast.LENGTH_SHORT).show());
        }

        public static void toast(String message) {
            show(message);
        }

        public static Handler handler() {
            return MAIN;
        }

        public static Handler mainHandler() {
            return MAIN;
        }
    }

    /** The same toasts and handler reached through an instance. */
    public static class Helper {
        public void show(String message) {
            ToastHelper.show(message);
        }

        public Handler handler() {
            return MAIN;
        }

        public Handler mainHandler() {
            return MAIN;
        }
    }
}
