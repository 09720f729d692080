// Stand-in for the Umeng Share SDK (com.umeng.socialize), whose platform services can't be had here.
package com.umeng.socialize.bean;

/** The platforms a share can go to. */
public enum SHARE_MEDIA {
    /**
     * Only three here; Umeng's enum lists more, such as QZONE and SINA.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ
}
