package app.core.impl.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.ResourceUtils;

/** Short toasts, shown on the main thread from any thread. */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        ToastHelper.show(message);
    }

    public static class ToastHelper {
        public static void show(String message) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            MAIN.post(() -> Toast.makeText(ResourceUtils.getContext(), message, Toast.LENGTH_SHORT).show());
        }
    }
}
