/*
 * Holds the upload strategy: a per-network interval (perSecondMap) and batch size (perCountMap),
 * plus the fallback defaults. The values come either from built-in MaCommonUtil constants or from
 * a server JSON string. The constructor picks one of these paths, and the synchronized parse
 * method applies later server responses. It changes values only when the response flags a change
 * and carries a version numerically higher than strVersion. needUpload tells callers whether the
 * strategy should be requested again, while getters and isCountOverload serve the current values
 * per network type.
 */
package com.weltetia.jdma.domain;

import android.text.TextUtils;

import com.weltetia.jdma.entrance.MaCommonUtil;

import app.core.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报策略信息
 */
public class ReportStrategyModel {

    /**
     * These four decoded constants are the only keys ever written into the two maps, so lookups
     * must use them.
     */
    public final static String NETWORK_TYPE_WIFI = StringDecoder.decode("");
    public final static String NETWORK_TYPE_2G = StringDecoder.decode("");
    public final static String NETWORK_TYPE_3G = StringDecoder.decode("");
    public final static String NETWORK_TYPE_4G = StringDecoder.decode("");

    //服务端返回的数据
    public volatile String reportStrategyStr = "";

    //是否需要更新strategy
    public AtomicBoolean needUpload = new AtomicBoolean(true);

    /**
     * Concurrent maps let other threads read intervals and counts while parse writes them; each is
     * keyed by network type.
     */
    public Map<String, Long> perSecondMap = new ConcurrentHashMap<>();
    public Map<String, Long> perCountMap = new ConcurrentHashMap<>();

    public String strVersion = StringDecoder.decode("");

    //默认上报间隔时间
    public long mDefaultInterval = 30;

    //默认上报数量
    public long mDefaultReportSize = 20;

    public String defaultStrtegy = "";

    /**
     * Starts at 30 and is replaced only when a newer strategy carries a value that parses as an
     * integer.
     */
    public AtomicInteger spd = new AtomicInteger(30);


    /**
     * An empty string loads the built-in defaults. Any other string goes to parse: with null,
     * parse returns at once, and with invalid JSON it returns false; in both cases the maps stay
     * empty and the field defaults of 30 and 20 remain.
     */
    public ReportStrategyModel(String strategyStr) {

        defaultStrtegy = strategyStr;
        if ("".equals(defaultStrtegy)) {
            resetStrategyModel();
        } else
            parse(strategyStr);
    }

    /**
     * Wifi gets its own interval and size, while 4G, 3G and 2G share the non-wifi values, which
     * also become the fallbacks. The need-update flag is set so the strategy is requested
     * afterwards.
     */
    private void resetStrategyModel() {

        if (TextUtils.isEmpty(defaultStrtegy)) {

            perSecondMap.put(NETWORK_TYPE_WIFI, MaCommonUtil.DEFULT_WIFI_INTER);
            perSecondMap.put(NETWORK_TYPE_4G, MaCommonUtil.DEFULT_UNWIFI_INTER);
            perSecondMap.put(NETWORK_TYPE_3G, MaCommonUtil.DEFULT_UNWIFI_INTER);
            perSecondMap.put(NETWORK_TYPE_2G, MaCommonUtil.DEFULT_UNWIFI_INTER);

            perCountMap.put(NETWORK_TYPE_WIFI, MaCommonUtil.DEFULT_WIFI_REPORT_SIZE);
            perCountMap.put(NETWORK_TYPE_4G, MaCommonUtil.DEFULT_UNWIFIREPORT_SIZE);
            perCountMap.put(NETWORK_TYPE_3G, MaCommonUtil.DEFULT_UNWIFIREPORT_SIZE);
            perCountMap.put(NETWORK_TYPE_2G, MaCommonUtil.DEFULT_UNWIFIREPORT_SIZE);

            mDefaultInterval = MaCommonUtil.DEFULT_UNWIFI_INTER;
            mDefaultReportSize = MaCommonUtil.DEFULT_UNWIFIREPORT_SIZE;

            strVersion = StringDecoder.decode("");
            reportStrategyStr = "";
        } else {
            parse(defaultStrtegy);
        }

        setNeedUpdate(true);
    }

    /**
     * A type missing from the map, such as a network string other than the four keys, gets
     * mDefaultInterval instead.
     */
    public long getPerSecondByConditionType(String type) {
        if (perSecondMap.containsKey(type)) {
            return perSecondMap.get(type);
        } else {
            return mDefaultInterval;
        }
    }

    public long getPerCountByConditionType(String type) {
        if (perCountMap.containsKey(type)) {
            return perCountMap.get(type);
        } else {
            return mDefaultReportSize;
        }
    }

    /**
     * Returns true only when the type has a non-zero limit and count has reached it. With a limit
     * of 20, a count of 19 gives false and 20 gives true. A limit of 0 never overloads, and
     * unknown types never overload, unlike getPerCountByConditionType, which falls back to a
     * default.
     */
    public boolean isCountOverload(String type, long count) {
        boolean flag = false;
        if (perCountMap.containsKey(type)) {
            if (0 != perCountMap.get(type) && count >= perCountMap.get(type)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 解析服务端下发的上报策略
     */
    public synchronized boolean parse(String str) {
        // Returns true for empty input, because there is nothing to apply. It returns false for
        // invalid JSON, for a version that is not numeric, and for a change flag that is neither 0
        // nor 1.
        boolean result = true;
        if (TextUtils.isEmpty(str)) {
            //如果是空的，代表本次没有配置信息
            return true;
        }
        String reportCycle = StringDecoder.decode("");
        String reportSize = StringDecoder.decode("");
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        //0:不修改 1：修改
        int strategyState = jsonObject.optInt(StringDecoder.decode(""));
        // State 0 keeps the current values, stores the raw response and clears the flag, so the
        // strategy is not requested again.
        if (strategyState == 0) {
            //0 不修改配置信息
            reportStrategyStr = str;
            setNeedUpdate(false);

        } else if (jsonObject.optInt(StringDecoder.decode("")) == 1) {
            //1修改

            //设置策略请求状态为true
            setNeedUpdate(true);

            String version = jsonObject.optString(StringDecoder.decode(""));
            boolean isNewer;
            try {
                // Versions are compared as floats, so "1.10" parses as 1.1 and is not newer than
                // "1.9". A non-numeric value returns false with the need-update flag already set,
                // and neither stored string is updated.
                isNewer = !TextUtils.isEmpty(version) && Float.parseFloat(version) > Float.parseFloat(strVersion);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
            // When the version is not newer, the maps stay untouched, but reportStrategyStr is
            // still replaced below.
            if (isNewer) {

                strVersion = version;

                if (null == perSecondMap) {
                    perSecondMap = new HashMap<>();
                }

                String spdStr = jsonObject.optString(StringDecoder.decode(""));
                MaCommonUtil.MaCommonUtilLog(StringDecoder.decode(""),
                        StringDecoder.decode("") + spdStr);
                if (!TextUtils.isEmpty(spdStr)) {
                    try {
                        spd.getAndSet(Integer.parseInt(spdStr));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Wifi is seeded with 1 before parsing, so the fallback passed for wifi is 1
                // rather than the previous wifi value.
                perSecondMap.put(NETWORK_TYPE_WIFI, (long) 1);
                String wifi = jsonObject.optString(StringDecoder.decode("")).equals("") ?
                        StringDecoder.decode("") : jsonObject.optString(StringDecoder.decode(""));
                //检查上报策略数值合理性，策略下发不合理取默认配置值
                long wifiInterval = MaCommonUtil.parseLongPositive(wifi, perSecondMap.get(NETWORK_TYPE_WIFI));
                perSecondMap.put(NETWORK_TYPE_WIFI, wifiInterval);
                // mDefaultInterval only ever grows to the largest interval seen. For example, wifi
                // 10, 3G 60, 4G 30 and 2G 120 leave it at 120, and a later strategy with smaller
                // values never lowers it.
                if (mDefaultInterval < wifiInterval) {
                    mDefaultInterval = wifiInterval;
                }

                String g3 = jsonObject.optString(StringDecoder.decode("")).equals("") ? StringDecoder.decode("") :
                        jsonObject.optString(StringDecoder.decode(""));
                long g3Interval = MaCommonUtil.parseLongPositive(g3, perSecondMap.get(NETWORK_TYPE_3G));
                // g3 is rewritten to the parsed number, so a response without its own 4G interval
                // reuses the 3G result.
                g3 = "" + g3Interval;

                perSecondMap.put(NETWORK_TYPE_3G, g3Interval);
                if (mDefaultInterval < g3Interval) {
                    mDefaultInterval = g3Interval;
                }

                String g4 = jsonObject.optString(StringDecoder.decode("")).equals("") ? g3 :
                        jsonObject.optString(StringDecoder.decode(""));
                long g4Interval = MaCommonUtil.parseLongPositive(g4, perSecondMap.get(NETWORK_TYPE_4G));
                perSecondMap.put(NETWORK_TYPE_4G, g4Interval);
                if (mDefaultInterval < g4Interval) {
                    mDefaultInterval = g4Interval;
                }

                String g2 = jsonObject.optString(StringDecoder.decode("")).equals("") ? StringDecoder.decode("") :
                        jsonObject.optString(StringDecoder.decode(""));

                long g2Interval = MaCommonUtil.parseLongPositive(g2, perSecondMap.get(NETWORK_TYPE_2G));
                perSecondMap.put(NETWORK_TYPE_2G, g2Interval);
                if (mDefaultInterval < g2Interval) {
                    mDefaultInterval = g2Interval;
                }

                if (null == perCountMap) {
                    perCountMap = new HashMap<>();
                }

                reportCycle = jsonObject.optString(StringDecoder.decode("")).equals("") ? StringDecoder.decode("") :
                        jsonObject.optString(StringDecoder.decode(""));

                long wifiCount = MaCommonUtil.parseLongPositive(reportCycle, perCountMap.get(NETWORK_TYPE_WIFI));
                perCountMap.put(NETWORK_TYPE_WIFI, wifiCount);
                // The default report size is reset to the wifi count and then lowered by each
                // smaller network count. For example, wifi 50, 4G 20, 3G 10 and 2G 5 end at 5.
                mDefaultReportSize = wifiCount;

                reportSize = jsonObject.optString(StringDecoder.decode("")).equals("") ? StringDecoder.decode("") :
                        jsonObject.optString(StringDecoder.decode(""));
                // A missing 4G size falls back to the reportSize string read just above.
                String g4Size = jsonObject.optString(StringDecoder.decode("")).equals("") ? reportSize :
                        jsonObject.optString(StringDecoder.decode(""));
                long g4Count = MaCommonUtil.parseLongPositive(g4Size, perCountMap.get(NETWORK_TYPE_4G));
                perCountMap.put(NETWORK_TYPE_4G, g4Count);
                if (mDefaultReportSize > g4Count) {
                    mDefaultReportSize = g4Count;
                }

                String g3Size = jsonObject.optString(StringDecoder.decode("")).equals("") ? StringDecoder.decode("") :
                        jsonObject.optString(StringDecoder.decode(""));
                long g3Count = MaCommonUtil.parseLongPositive(g3Size, perCountMap.get(NETWORK_TYPE_3G));
                perCountMap.put(NETWORK_TYPE_3G, g3Count);
                if (mDefaultReportSize > g3Count) {
                    mDefaultReportSize = g3Count;
                }

                String g2Size = jsonObject.optString(StringDecoder.decode("")).equals("") ? StringDecoder.decode("") :
                        jsonObject.optString(StringDecoder.decode(""));
                long g2Count = MaCommonUtil.parseLongPositive(g2Size, perCountMap.get(NETWORK_TYPE_2G));
                perCountMap.put(NETWORK_TYPE_2G, g2Count);
                if (mDefaultReportSize > g2Count) {
                    mDefaultReportSize = g2Count;
                }

            }
            // The raw response is stored for any change-flagged string that got this far, whether
            // or not its version was newer.
            reportStrategyStr = str;
        } else {
            result = false;
        }
        // Records the last string parsed, even when the result is false because of an unknown
        // flag; the early returns above skip this step.
        defaultStrtegy = str;
        return result;
    }

    public String getStrVersion() {
        return strVersion;
    }

    public void setStrVersion(String strVersion) {
        this.strVersion = strVersion;
    }

    public boolean isNeedUpdate() {
        return needUpload.get();
    }

    /**
     * Through needUpload, this flag is shared with the constructor default and with parse, which
     * sets it true on change responses and false on unchanged ones.
     */
    public void setNeedUpdate(boolean status) {
        this.needUpload.getAndSet(status);
    }
}
