// Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account, not served): where the
// SDK's usage reports go. The operator's server can't be had; the system property
// "ctaccount.report.url" points at a local one (unset: no address, the report stays stored).
package cn.com.chinatelecom.account.api.data;

public class UrlProvider {

    public static String getReportUrl() {
        return System.getProperty("ctaccount.report.url", "");
    }
}
