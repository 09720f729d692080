package com.bytedance.sdk.openadsdk.core.model;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.creative.CreativeTemplate.CreativeEntry;

import app.core.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdDisplayConfig {

    public final int width;
    public final int height;
    public final int duration;
    public final int interval;
    public final int orientation;
    public final int layout;
    public final int fit;
    public final int count;

    public final long startTime;
    public final long endTime;

    public final String extraInfo;

    public final int[] sizeRange;

    public final int[] clickRange;
    public final int[] shakeRange;
    public final int[] slideRange;

    public SparseArray<CreativeEntry> entries;

    public JSONObject toJson() {
        JSONObject object = new JSONObject();

        try {
            if (this.sizeRange != null && this.sizeRange.length == 2) {
                object.putOpt(StringDecoder.decode(""), this.sizeRange[0])
                        .putOpt(StringDecoder.decode(""), this.sizeRange[1]);
            }
            if (this.clickRange != null && this.clickRange.length == 2) {
                object.putOpt(StringDecoder.decode(""), this.clickRange[0])
                        .putOpt(StringDecoder.decode(""), this.clickRange[1]);
            }
            if (this.slideRange != null && this.slideRange.length == 2) {
                object.putOpt(StringDecoder.decode(""), this.slideRange[0])
                        .putOpt(StringDecoder.decode(""), this.slideRange[1]);
            }
            if (this.shakeRange != null && this.shakeRange.length == 2) {
                object.putOpt(StringDecoder.decode(""), this.shakeRange[0])
                        .putOpt(StringDecoder.decode(""), this.shakeRange[1]);
            }

            JSONObject creative = new JSONObject();
            JSONArray array = new JSONArray();

            if (entries != null) {
                JSONObject template;
                CreativeEntry entry;
                for (int i = 0; i < entries.size(); i++) {
                    entry = entries.valueAt(i);
                    if (entry != null) {
                        template = new JSONObject();
                        template.putOpt(StringDecoder.decode(""), entry.id)
                                .putOpt(StringDecoder.decode(""), entry.kind)
                                .putOpt(StringDecoder.decode(""), entry.mode)
                                .putOpt(StringDecoder.decode(""), entry.value);
                        array.put(template);
                    }
                }
            }

            creative.putOpt(StringDecoder.decode(""), count)
                    .putOpt(StringDecoder.decode(""), array);

            object.putOpt(StringDecoder.decode(""), duration)
                    .putOpt(StringDecoder.decode(""), interval)
                    .putOpt(StringDecoder.decode(""), width)
                    .putOpt(StringDecoder.decode(""), height)
                    .putOpt(StringDecoder.decode(""), startTime)
                    .putOpt(StringDecoder.decode(""), endTime)
                    .putOpt(StringDecoder.decode(""), orientation)
                    .putOpt(StringDecoder.decode(""), layout)
                    .putOpt(StringDecoder.decode(""), fit)
                    .putOpt(StringDecoder.decode(""), creative)
                    .putOpt(StringDecoder.decode(""), extraInfo);

        } catch ( Exception e){

        }
        return object;
    }

    private AdDisplayConfig(@NonNull ConfigBuilder builder) {
        this.sizeRange = ConfigBuilder.getSizeRange(builder);
        this.clickRange = ConfigBuilder.getClickRange(builder);
        this.shakeRange = ConfigBuilder.getShakeRange(builder);
        this.slideRange = ConfigBuilder.getSlideRange(builder);
        this.duration = ConfigBuilder.getDuration(builder);
        this.interval = ConfigBuilder.getInterval(builder);
        this.width = ConfigBuilder.getWidth(builder);
        this.height = ConfigBuilder.getHeight(builder);
        this.startTime = ConfigBuilder.getStartTime(builder);
        this.endTime = ConfigBuilder.getEndTime(builder);
        this.orientation = ConfigBuilder.getOrientation(builder);
        this.layout = ConfigBuilder.getLayout(builder);
        this.fit = ConfigBuilder.getFit(builder);
        this.count = ConfigBuilder.getCount(builder);
        this.entries = ConfigBuilder.getEntries(builder);
        this.extraInfo = ConfigBuilder.getExtraInfo(builder);
    }

    public static class ConfigBuilder {
        public int width;
        public int height;
        public int duration;
        public int orientation;
        public int layout;
        public int fit;
        public int count;
        public int interval;
        public String extraInfo;


        public long startTime;
        public long endTime;

        public int[] sizeRange;
        public int[] clickRange;
        public int[] shakeRange;
        public int[] slideRange;

        public SparseArray<CreativeEntry> entries;

        public ConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public ConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ConfigBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public ConfigBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public ConfigBuilder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public ConfigBuilder setFit(int fit) {
            this.fit = fit;
            return this;
        }

        public ConfigBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public ConfigBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public ConfigBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public ConfigBuilder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public ConfigBuilder setSizeRange(int[] sizeRange) {
            this.sizeRange = sizeRange;
            return this;
        }

        public ConfigBuilder setClickRange(int[] clickRange) {
            this.clickRange = clickRange;
            return this;
        }

        public ConfigBuilder setShakeRange(int[] shakeRange) {
            this.shakeRange = shakeRange;
            return this;
        }

        public ConfigBuilder setSlideRange(int[] slideRange) {
            this.slideRange = slideRange;
            return this;
        }

        public ConfigBuilder setEntries(SparseArray<CreativeEntry> entries) {
            this.entries = entries;
            return this;
        }

        public ConfigBuilder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public static int getWidth(ConfigBuilder builder) {
            return builder.width;
        }

        public static int getHeight(ConfigBuilder builder) {
            return builder.height;
        }

        public static int getDuration(ConfigBuilder builder) {
            return builder.duration;
        }

        public static int getOrientation(ConfigBuilder builder) {
            return builder.orientation;
        }

        public static int getLayout(ConfigBuilder builder) {
            return builder.layout;
        }

        public static int getFit(ConfigBuilder builder) {
            return builder.fit;
        }

        public static int getCount(ConfigBuilder builder) {
            return builder.count;
        }

        public static long getStartTime(ConfigBuilder builder) {
            return builder.startTime;
        }

        public static long getEndTime(ConfigBuilder builder) {
            return builder.endTime;
        }

        public static int getInterval(ConfigBuilder builder) {
            return builder.interval;
        }

        public static int[] getSizeRange(ConfigBuilder builder) {
            return builder.sizeRange;
        }

        public static int[] getClickRange(ConfigBuilder builder) {
            return builder.clickRange;
        }

        public static int[] getShakeRange(ConfigBuilder builder) {
            return builder.shakeRange;
        }

        public static int[] getSlideRange(ConfigBuilder builder) {
            return builder.slideRange;
        }

        public static SparseArray getEntries(ConfigBuilder builder) {
            return builder.entries;
        }

        public static String getExtraInfo(ConfigBuilder builder) {
            return builder.extraInfo;
        }

        public AdDisplayConfig build() {
            return new AdDisplayConfig(this);
        }

    }
}
