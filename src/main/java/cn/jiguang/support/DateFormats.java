package cn.jiguang.support;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.core.StringDecoder;

public class DateFormats {
  
    public static final Object lock = new Object();

    public static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> formatCache = new ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>();
  
    public static String formatTime(long time) {
        SimpleDateFormat dateFormat = getDateFormat(StringDecoder.decode(""));
        return dateFormat.format(new Date(time));
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        ThreadLocal<SimpleDateFormat> holder = formatCache.get(pattern);
        if (null == holder) {
            synchronized (lock) {
                holder = formatCache.get(pattern);
                if (null == holder) {
                    holder = new DateFormatHolder(pattern);
                    formatCache.put(pattern, holder);
                }
            }
        }
        return holder.get();
    }

    public static class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {
        public String pattern;
        public DateFormatHolder(String pattern) {
            this.pattern = pattern;
        }
        public SimpleDateFormat createFormat() {
            return new SimpleDateFormat(pattern, Locale.ENGLISH);
        }
        @Override
        public SimpleDateFormat initialValue() {
            return createFormat();
        }
    }
}
