/*
 * Holds the app identity values set at init (site, platform, app version name and code, build and
 * channel) and logs them as one labelled string. The field set matches the values CommonInfoModel
 * restores from preferences, but nothing in this class writes them.
 */
package com.weltetia.jdma.domain;

import com.weltetia.jdma.entrance.MaCommonUtil;

import app.core.StringDecoder;

public class MaInitCommonInfo {

    public String uuid = "";
    public String siteId = "";
    public String osPlant = "";    //操作系统平台
    public String appVersion = "";  //应用版本名称appversion
    public String appVersionC = "";   //应用的版本号appversionCode
    public String appBuild = "";  //编译号buildCode
    public String channelInfo = ""; //渠道信息

    public MaInitCommonInfo() {
    }

    /**
     * Interleaves decoded labels with the field values and passes the text to MaCommonUtilLog
     * under the given function name; uuid is not part of the output.
     */
    public void printInfo(String fuctionName) {
        String info = StringDecoder.decode("") + this.siteId +
                StringDecoder.decode("") + StringDecoder.decode("") + this.osPlant +
                StringDecoder.decode("") + StringDecoder.decode("") + this.appVersion +
                StringDecoder.decode("") + StringDecoder.decode("") + this.appVersionC +
                StringDecoder.decode("") + StringDecoder.decode("") + this.appBuild +
                StringDecoder.decode("") + StringDecoder.decode("") + this.channelInfo +
                StringDecoder.decode("");
        MaCommonUtil.MaCommonUtilLog(fuctionName, info);
    }
}
