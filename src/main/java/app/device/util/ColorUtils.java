package app.device.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Colour and drawable look-ups for the quick-login page. A colour value is either a colour resource id
 * (framework 0x01…, app 0x7f…) or a literal ARGB colour.
 */
public class ColorUtils {

    public static int resolveColor(Context context, int color) {
        int packageId = color >>> 24;
        if (packageId != 0x01 && packageId != 0x7f) {
            return color;
        }
        try {
            return context.getResources().getColor(color, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }

    /** The drawable with this resource id, or null for no resource (0). */
    public static Drawable resolveDrawable(Context context, int drawableId) {
        if (drawableId == 0) {
            return null;
        }
        return context.getResources().getDrawable(drawableId, context.getTheme());
    }
}
