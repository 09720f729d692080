// Stand-in for Alibaba SecurityGuard (its native core and report server cannot be had):
// the plugin manager: the current sign and its command router (no native plugin: commands answer
// null).
package com.alibaba.wireless.security.framework;

public class SGPluginManager {

    /** Runs a numbered command of the security plugin. */
    public interface Router {
        Object doCommand(int command);
    }

    private String sign;

    public void updateSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public Router getRouter() {
        return command -> null;
    }
}
