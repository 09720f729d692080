/*
 * Plain holder for campaign source, medium, name, term and time, plus two ad fields; only mUtmTime
 * defaults to an empty string, and the others start null.
 */
package com.weltetia.jdma.domain;

public class MparmInfo {
    public String mUtmSource;
    public String mUtmMedium;
    public String mUtmCampain;
    public String mUtmTerm;
    public String mUtmTime = "";
    public String mAds;
    public String mAdk;
}
