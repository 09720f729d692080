/*
 * Parses JSON text into the given class through one shared Gson instance.
 */
package app.core.impl.util;

import com.google.gson.Gson;

/** One Gson for parsing the backend's answers. */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
