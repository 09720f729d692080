// Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account, not served): the time
// limits of one pre-login request, in milliseconds.
package cn.com.chinatelecom.account.api;

public class CtSetting {

    final int connectTimeout;
    final int readTimeout;
    final int totalTimeout;

    public CtSetting(int connectTimeout, int readTimeout, int totalTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
    }

    @Override
    public String toString() {
        return "CtSetting{connect=" + connectTimeout + ", read=" + readTimeout + ", total=" + totalTimeout + "}";
    }
}
