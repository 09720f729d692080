package com.bytedance.sdk.openadsdk.core.model;

import androidx.annotation.NonNull;

public class AdSlotConfig {

    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;
    public final int priority;
    public final int weight;
    public final int level;
    public final String slotName;
    public final long startTime;
    public final long endTime;
    public final int type;

    private AdSlotConfig(@NonNull SlotConfigBuilder builder) {
        this.minWidth = SlotConfigBuilder.getMinWidth(builder);
        this.minHeight = SlotConfigBuilder.getMinHeight(builder);
        this.maxWidth = SlotConfigBuilder.getMaxWidth(builder);
        this.maxHeight = SlotConfigBuilder.getMaxHeight(builder);
        this.startTime = SlotConfigBuilder.getStartTime(builder);
        this.endTime = SlotConfigBuilder.getEndTime(builder);
        this.priority = SlotConfigBuilder.getPriority(builder);
        this.weight = SlotConfigBuilder.getWeight(builder);
        this.type = SlotConfigBuilder.getType(builder);
        this.level = SlotConfigBuilder.getLevel(builder);
        this.slotName = SlotConfigBuilder.getSlotName(builder);
    }

    public static class SlotConfigBuilder {
        public int minWidth;
        public int minHeight;
        public int maxWidth;
        public int maxHeight;
        public int priority;
        public int weight;
        public int type;
        public int level;
        public long startTime;
        public long endTime;
        public String slotName;

        public static int getMinWidth(SlotConfigBuilder builder) {
            return builder.minWidth;
        }

        public static int getMinHeight(SlotConfigBuilder builder) {
            return builder.minHeight;
        }

        public static int getMaxWidth(SlotConfigBuilder builder) {
            return builder.maxWidth;
        }

        public static int getMaxHeight(SlotConfigBuilder builder) {
            return builder.maxHeight;
        }

        public static long getStartTime(SlotConfigBuilder builder) {
            return builder.startTime;
        }

        public static long getEndTime(SlotConfigBuilder builder) {
            return builder.endTime;
        }

        public static int getPriority(SlotConfigBuilder builder) {
            return builder.priority;
        }

        public static int getWeight(SlotConfigBuilder builder) {
            return builder.weight;
        }

        public static int getType(SlotConfigBuilder builder) {
            return builder.type;
        }

        public static int getLevel(SlotConfigBuilder builder) {
            return builder.level;
        }

        public static String getSlotName(SlotConfigBuilder builder) {
            return builder.slotName;
        }

        public SlotConfigBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public SlotConfigBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public SlotConfigBuilder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public SlotConfigBuilder setMinWidth(int minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        public SlotConfigBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public SlotConfigBuilder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public SlotConfigBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public SlotConfigBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public SlotConfigBuilder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public SlotConfigBuilder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public SlotConfigBuilder setSlotName(String slotName) {
            this.slotName = slotName;
            return this;
        }

        public AdSlotConfig build() {
            return new AdSlotConfig(this);
        }

    }
}
