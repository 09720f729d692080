/*
 * Holds two auth page configurations, stamps both with one shared start time when they are set,
 * and hands one out by priority with a fallback to the other. removeExpired drops both together
 * once the given time has passed both stamps.
 */
package cn.jiguang.verifysdk.auth2;

import android.os.SystemClock;

import cn.jiguang.verifysdk.authpage.AuthPageConfig;
import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

public class ConfigHolder {

    public AuthPageConfig first;
    public AuthPageConfig second;

    /**
     * Priority 1 prefers first and priority 2 prefers second, and each falls back to the other;
     * any other priority, or both being null, yields a freshly built default config.
     */
    public AuthPageConfig getConfig(int priority) {
        if (priority == 1) {
            if (first != null) {
                return first;
            } else if (second != null) {
                return second;
            }
        } else if (priority == 2) {
            if (second != null) {
                return second;
            } else if (first != null) {
                return first;
            }
        }
        return new AuthPageConfig.AuthPageConfigBuilder().build();
    }

    public void removeExpired(long currentTimeMillis) {
        long firstStartTimeMillis = first == null ? 0 : first.getStartTimeMillis();
        long secondStartTimeMillis = second == null ? 0 : second.getStartTimeMillis();
        // A null config counts as start time 0, so both configs are kept only when a non-null
        // config has a stamp later than the given time.
        if (currentTimeMillis < firstStartTimeMillis || currentTimeMillis < secondStartTimeMillis) {
            Logger.debugMessage(StringDecoder.decode("ND0sAh0ONgY5DQYHJhYIEQEZEhw2DgA="), StringDecoder.decode("AgYKDAcNCwgDAVIAHBAFFRsIF0hxQRkLHEgdRBMRAwgSGzpP"));
            return;
        }
        first = null;
        second = null;
    }

    public void setConfigs(AuthPageConfig first, AuthPageConfig second) {
        this.first = first;
        this.second = second;
        long now = SystemClock.elapsedRealtime();
        if (first != null) {
            first.setStartTimeMillis(now);
        }
        if (second != null) {
            second.setStartTimeMillis(now);
        }
    }
}
