package cn.jiguang.verifysdk.auth2;

import cn.jiguang.verifysdk.cache2.ConfigManager;
import cn.jiguang.verifysdk.cache2.VerifyConfig;

public class CacheDurationConfig extends MemoryCache {
    @Override
    public long getTimeout() {
        VerifyConfig cfg = ConfigManager.getInstance().getConfig();
        if (cfg != null) {
            return cfg.secondTimeout;
        }
        return 10*60*1000L;
    }
}
