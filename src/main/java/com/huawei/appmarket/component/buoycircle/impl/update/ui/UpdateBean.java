/*
 * Carries the request for the update flow; each field has a setter, and only the package name has
 * a getter.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.ui;

/** What the HMS update flow is asked to update: the client app and the SDK version wanted. */
public class UpdateBean {
    /**
     * False until setHmsOrApkUpgrade is called.
     */
    private boolean hmsOrApkUpgrade;
    private String clientPackageName;
    private int clientVersionCode;
    private String clientAppId;
    private String clientAppName;
    /**
     * Kept as text, unlike the client's int version code.
     */
    private String sdkVersionCode;

    public void setHmsOrApkUpgrade(boolean hmsOrApkUpgrade) { this.hmsOrApkUpgrade = hmsOrApkUpgrade; }
    public void setClientPackageName(String clientPackageName) { this.clientPackageName = clientPackageName; }
    public String getClientPackageName() { return clientPackageName; }
    public void setClientVersionCode(int clientVersionCode) { this.clientVersionCode = clientVersionCode; }
    public void setClientAppId(String clientAppId) { this.clientAppId = clientAppId; }
    public void setClientAppName(String clientAppName) { this.clientAppName = clientAppName; }
    public void setSdkVersionCode(String sdkVersionCode) { this.sdkVersionCode = sdkVersionCode; }
}
