package cn.jiguang.verifysdk.util2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.core.StringDecoder;

public class DateUtils {
  public static final Object formatLock = new Object();
  public static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> formatCache = new ConcurrentHashMap();

  public static String formatTime(long now) {
    SimpleDateFormat formatter = getFormatter(StringDecoder.decode(""));
    return formatter.format(new Date(now));
  }

  public static SimpleDateFormat getFormatter(String p) {
    ThreadLocal<SimpleDateFormat> sdf = (ThreadLocal) formatCache.get(p);
    if (sdf == null)
      synchronized (formatLock) {
        sdf = (ThreadLocal) formatCache.get(p);
        if (sdf == null) {
          sdf = new ThreadLocalDateFormat(p);
          formatCache.put(p, sdf);
        }
      }

    return (SimpleDateFormat) sdf.get();
  }

  public static class ThreadLocalDateFormat extends ThreadLocal<SimpleDateFormat> {
    public String pattern;

    public ThreadLocalDateFormat(String p) {
      this.pattern = p;
    }

    public SimpleDateFormat createFormat() {
      return new SimpleDateFormat(this.pattern, Locale.ENGLISH);
    }

    @Override
    public SimpleDateFormat initialValue() {
      return createFormat();
    }
  }
}
