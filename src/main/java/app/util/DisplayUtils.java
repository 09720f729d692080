package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import app.buoy.log.Logger;
import app.core.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Utils to handle display details.
 */
public class DisplayUtils {

    /**
     * Scale factor applied to the screen height.
     */
    public static final float SCALE_FACTOR = 0.43333334F;
    public static final int  INVALID_VALUE = -1;
    public static final int ZERO_VALUE = 0;

    public static final String TAG = StringDecoder.decode("");

    public static int screenHeight;
    public static int statusBarHeight = -1;

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /** Same as {@link #dpToPx(Context, float)}, under the names other callers use. */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScaledHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int scaledHeight = (int) (SCALE_FACTOR * getScreenHeight(context));
        Logger.verbose(TAG, StringDecoder.decode("") + scaledHeight
                + StringDecoder.decode("") + getScreenHeight(context));
        return scaledHeight;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (context == null) {
            return displayMetrics;
        }

        Display mDisplay = ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
        try {
            Class c = Class.forName(StringDecoder.decode(""));
            Method method = c.getMethod(StringDecoder.decode(""), DisplayMetrics.class);
            method.invoke(mDisplay, displayMetrics);
        } catch (ClassNotFoundException e) {
            Logger.error(TAG, StringDecoder.decode(
                    ""));
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, StringDecoder.decode(
                    ""));
        } catch (IllegalAccessException e) {
            Logger.error(TAG, StringDecoder.decode(
                    ""));
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, StringDecoder.decode(
                    ""));
        } catch (java.lang.reflect.InvocationTargetException e) {
            Logger.error(TAG, StringDecoder.decode(
                    ""));
        }
        return displayMetrics;
    }

    public static int getScreenHeight(Context context){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        return screenHeight;
    }

    public static int getScreenWidth(Context context){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context){
        if (statusBarHeight == INVALID_VALUE) {
            try {
                Class<?> c= Class.forName(StringDecoder.decode(""));
                Object o = c.newInstance();
                Field field = c.getField(StringDecoder.decode(""));
                int x = (Integer) field.get(o);
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (ClassNotFoundException e) {
                statusBarHeight = ZERO_VALUE;
                Logger.error(TAG, StringDecoder.decode(""));
            } catch (InstantiationException e) {
                statusBarHeight = ZERO_VALUE;
                Logger.error(TAG, StringDecoder.decode(""));
            } catch (IllegalAccessException e) {
                statusBarHeight = ZERO_VALUE;
                Logger.error(TAG, StringDecoder.decode(""));
            } catch (NoSuchFieldException e) {
                statusBarHeight = ZERO_VALUE;
                Logger.error(TAG, StringDecoder.decode(""));
            } catch (Exception e) {
                statusBarHeight = ZERO_VALUE;
                Logger.error(TAG, StringDecoder.decode(""));
            }
        }
        return statusBarHeight;
    }

    public static int getRealScreenWidth(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics2(context);
        return displayMetrics.widthPixels;
    }

    public static boolean hasStatusBar(Context context) {
        return getStatusBarHeight(context) > ZERO_VALUE;
    }

    public static void updateStatusBarState(Context context) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams attrs = ((Activity)context).getWindow().getAttributes();
            int mask = attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (mask == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                statusBarHeight = ZERO_VALUE;
            } else {
                statusBarHeight = INVALID_VALUE;
            }
        } else {
            statusBarHeight = INVALID_VALUE;
        }
    }

    public static float dimensionScale(Context context, int value) {
        return (value * context.getResources().getDisplayMetrics().density);
    }

    public static int getDefaultPadding(Context context) {
        if (context == null) {
            return 0;
        } else {
            return dpToPx(context, 0.0f);
        }
    }

    public static boolean isFullscreen(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return false;
        } else {
            return (layoutParams.flags & 0x128) == 296;
        }
    }

}
