package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import app.core.StringDecoder;

/**
 * Resource helper to get access to resources.
 */
public abstract class ResourceUtils {

    public static final String COLOR_TYPE = StringDecoder.decode("");
    public static final String LAYOUT_TYPE = StringDecoder.decode("");
    public static final String DRAWABLE_TYPE = StringDecoder.decode("");
    public static final String DIMEN_TYPE = StringDecoder.decode("");
    public static final String STRING_TYPE = StringDecoder.decode("");
    public static final String ID_TYPE = StringDecoder.decode("");
    public static final String STYLE_TYPE = StringDecoder.decode("");

    public static Context appContext;
    public static String packageName;

    public static Context getContext() {
        return appContext;
    }

    /** Returns the resource ID of given styleName if it exits or 0 otherwise. */
    public static int getStyleId(String styleName) {
        return appContext.getResources().getIdentifier(styleName, STYLE_TYPE, packageName);
    }

    public static Drawable getDrawable2(String resourceName) {
        Drawable drawable = appContext.getResources().getDrawable(getDrawableId(resourceName));
        return drawable;
    }

    public static int getDrawableId(String resourceName) {
        int id = appContext.getResources().getIdentifier(resourceName, DRAWABLE_TYPE, packageName);
        return id;
    }

    public static int getLayoutId(String resourceName) {
        int id = appContext.getResources().getIdentifier(resourceName, LAYOUT_TYPE, packageName);
        return id;
    }

    public static int getColorId(String colorName) {
        int resourceId = appContext.getResources().getIdentifier(colorName, COLOR_TYPE, packageName);
        return resourceId;
    }

    public static String getStringValue(String stringName) {
        final String value = appContext.getResources().getString(getStringId(stringName));
        return value == null ? "" : value;
    }

    public static int getStringId(String stringName) {
        return appContext.getResources().getIdentifier(stringName, STRING_TYPE, packageName);
    }

    public static int getDimenId(String dimenName) {
        int resourceId = appContext.getResources().getIdentifier(dimenName, DIMEN_TYPE, packageName);
        return resourceId;
    }

    /** Update the context to access the resources. */
    public static void setContext(Context context) {
        appContext = context;
        packageName = context.getPackageName();
    }

    public static int getIdResId(String idResName) {
        return appContext.getResources().getIdentifier(idResName, ID_TYPE, packageName);
    }

    public static String getStringFormatted(String stringName, Object... args) {
        final String value = appContext.getResources().getString(getStringId(stringName), args);
        return value == null ? "" : value;
    }

    /** The application context (same as {@link #getContext()}). */
    public static Context context() {
        return appContext;
    }

    public static int getColor(int colorRes) {
        return androidx.core.content.ContextCompat.getColor(appContext, colorRes);
    }

    public static int color(int colorRes) {
        return getColor(colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return androidx.core.content.ContextCompat.getDrawable(appContext, drawableRes);
    }

    /** A value the app keeps in its default preferences, or null. */
    public static String readStored(Context context, String key) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
