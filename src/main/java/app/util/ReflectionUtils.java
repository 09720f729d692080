package app.util;

import app.buoy.log.Logger;
import app.core.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

    public static final String TAG = StringDecoder.decode("");

    public static int readSystemInt(String property, int defaultValue) {
        int value = defaultValue;
        try {
            Class systemPropertiesClass = Class.forName(StringDecoder.decode(""));
            Method getIMethod = systemPropertiesClass.getDeclaredMethod(StringDecoder.decode(""), String.class, int.class);
            value = (Integer) getIMethod.invoke(systemPropertiesClass, property, defaultValue);
        } catch (ClassNotFoundException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        } catch (NoSuchMethodException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        } catch (IllegalAccessException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        }catch (InvocationTargetException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        }catch (ClassCastException e) {
            Logger.error(TAG, StringDecoder.decode(""));
        }

        return value;
    }

    /** Value read through {@link #readSystemInt(String, int)}, 0 if it cannot be read. */
    public static class SystemConstants {
        public static final int VERSION_VALUE = readSystemInt(StringDecoder.decode(""), 0);
    }

    public static class  ScreenConstants {
        public static final int SMALL_SIZE = 9;
        public static final int LARGE_SIZE = 14;
    }

}
