// Stand-in for the analytics SDK core's app-key registry (its core is not in this source).
package app.tracker;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Holds the application context and the registered names. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final Set<String> registered = new HashSet<>();
    private Context context;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void register(String name) {
        registered.add(name);
    }
}
