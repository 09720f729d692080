package cn.jiguang.verifysdk.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.Locale;
import java.util.TimeZone;

import cn.jiguang.verifysdk.log.LogUtils;

import app.core.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
  public static String cpuFeatures = "";
  public static String cpuModel = "";
  public static final FileFilter cpuCoreFilter = new FileFilter() {
    @Override
    public boolean accept(File pathname) {
      String path = pathname.getName();
      if (path.startsWith(StringDecoder.decode(""))) {
        for (int i = 3; i < path.length(); i++) {
          if ((path.charAt(i) < '0') || (path.charAt(i) > '9')) {
            return false;
          }
        }
        return true;
      }
      return false;
    }
  };

  /**
   * 读取文件中某个key对应的整数
   */
  public static int readIntAfterKey(String target, FileInputStream ins) {
    byte[] buf = new byte[1024];

    try {
      int readCount = ins.read(buf);
      for (int i = 0; i < readCount; i++) {
        if ((buf[i] == '\n') || (i == 0)) {
          if (buf[i] == '\n') {
            i++;
          }
          int j = i;
          while (j < readCount) {
            if (buf[j] != target.charAt(j - i)) {
              break;
            }

            if (j - i == target.length() - 1)
              return parseNumberAt(buf, j);
            j++;
          }

        }

      }

    } catch (Throwable ignore) {
      ;
    }

    return -1;
  }

  public static int parseNumberAt(byte[] buf, int index) {
    int i;
    while ((index < buf.length) && (buf[index] != '\n')) {
      if ((buf[index] < '0') || (buf[index] > '9')) {
        index++;
        continue;

      }
      i = index + 1;
      while ((i < buf.length) && (buf[i] >= '0') && (buf[i] <= '9'))
        i++;
      return Integer.parseInt(new String(buf, 0, index, i - index));
    }

    return -1;
  }

  /**
   * 读取系统文件中某项对应的数值
   */
  public static long readProcValue(String target) {
    try {
      FileReader fr = new FileReader(StringDecoder.decode(""));
      BufferedReader br = new BufferedReader(fr, 4096);
      String contentLine = null;

      while (((contentLine = br.readLine()) != null) &&
              (!contentLine.contains(target))) {
        ;
      }
      br.close();
      return Integer.valueOf(contentLine.split(StringDecoder.decode(""))[1]).intValue();

    } catch (Throwable e) {
      return -1;
    }

  }

  /**
   * 获取 cpu features
   */
  public static String getCpuFeatures() {
    if (!TextUtils.isEmpty(cpuFeatures)) {
      return cpuFeatures;
    }

    loadCpuInfo();
    return cpuFeatures;
  }

  /**
   * 获取 cpu 型号
   */
  public static String getCpuModel() {
    if (!TextUtils.isEmpty(cpuModel)) {
      return cpuModel;
    }

    loadCpuInfo();
    return cpuModel;
  }

  /**
   * 获取设备信息
   */
  public static JSONObject getDeviceInfo(Context context) {
    if (context == null) {
      LogUtils.warn(
              StringDecoder.decode(""),
              StringDecoder.decode("")
      );
      return null;
    }

    try {
      String cpuFeatures = getCpuFeatures();
      String screenSize = getScreenSize(context);
      String screenInch = String.format(Locale.ENGLISH, StringDecoder.decode(""), getScreenInches(context));
      String osVersion = String.format(Locale.ENGLISH, Build.VERSION.RELEASE);
      String model = String.format(Locale.ENGLISH, Build.MODEL);
      String brand = String.format(Locale.ENGLISH, Build.BRAND);
      String romId = String.format(Locale.ENGLISH, Build.PRODUCT);
      String language = context.getResources().getConfiguration().locale.toString();
      String vendor = String.format(Locale.ENGLISH, Build.MANUFACTURER);
      long gmtOffset = TimeZone.getDefault().getRawOffset();
      String timezoneArea = (gmtOffset / 3600000L > 0L) ? StringDecoder.decode("") + gmtOffset / 3600000L : (gmtOffset / 3600000L < 0L) ? StringDecoder.decode("")+gmtOffset / 3600000L : new StringBuilder().append("").append(gmtOffset / 3600000L).toString();
      long ram = getTotalMemory(context);
      long rom = getTotalStorage(context);
      int cpuNum = getCpuCoreCount();
      String cpuModelName = getCpuModel();
      int cpuFrequency = getCpuMaxFreq();

      JSONObject json = new JSONObject();
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(cpuFeatures) ? "" : cpuFeatures);
      json.put(StringDecoder.decode(""), cpuNum);
      json.put(StringDecoder.decode(""), cpuFrequency);
      json.put(StringDecoder.decode(""), cpuModelName);
      json.put(StringDecoder.decode(""), ram);
      json.put(StringDecoder.decode(""), rom);
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(screenSize) ? "" : screenSize);
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(screenInch) ? "" : screenInch);
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(osVersion) ? "" : osVersion);
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(model) ? "" : model);
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(brand) ? "" : brand);
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(romId) ? "" : romId);
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(language) ? "" : language);
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(vendor) ? "" : vendor);
      json.put(StringDecoder.decode(""), TextUtils.isEmpty(timezoneArea) ? "" : timezoneArea);

      return json;
    } catch (JSONException e) {
      LogUtils.warn(StringDecoder.decode(""), StringDecoder.decode("")+e.getMessage());
    } catch (Throwable e) {
      LogUtils.warn(StringDecoder.decode(""), StringDecoder.decode("")+e.getMessage());
    }
    return null;
  }

  /**
   * 获取屏幕尺寸（分辨率）
   */
  public static String getScreenSize(Context context) {
    if ((context == null) || (context.getResources() == null)) {
      return StringDecoder.decode("");
    }

    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    if (dm == null) {
      return StringDecoder.decode("");
    }
    int width = dm.widthPixels;
    int height = dm.heightPixels;
    return width + StringDecoder.decode("") + height;
  }

  /**
   * 获取屏幕尺寸（英寸）
   */
  public static double getScreenInches(Context c) {
    Display display = null;
    Point size = new Point();
    boolean isActivity = c instanceof Activity;
    if (isActivity) {
      display = ((Activity) c).getWindowManager().getDefaultDisplay();
      if (Build.VERSION.SDK_INT >= 17) {
        display.getRealSize(size);
      } else if (Build.VERSION.SDK_INT >= 13) {
        display.getSize(size);
      } else {
        size.x = display.getWidth();
        size.y = display.getHeight();
      }
    }

    DisplayMetrics dm = c.getResources().getDisplayMetrics();
    double x = isActivity ? Math.pow(size.x / dm.xdpi, 2.0D) : Math.pow(dm.widthPixels / dm.xdpi, 2.0D);
    double y = isActivity ? Math.pow(size.y / dm.ydpi, 2.0D) : Math.pow(dm.heightPixels / dm.ydpi, 2.0D);
    double screenInches = Math.sqrt(x + y);
    return screenInches;
  }

  /**
   * 获取核心数
   */
  public static int getCpuCoreCount() {
    if (Build.VERSION.SDK_INT <= 10) {
      return 1;
    }

    int cores = -1;

    try {
      File dir = new File(StringDecoder.decode(""));
      File[] files = dir.listFiles(cpuCoreFilter);
      cores = files.length;
    } catch (Throwable ignore) {
      ;
    }

    return cores;
  }

  /**
   * 获取ROM总容量
   */
  public static long getTotalStorage(Context context) {
    try {
      File data = Environment.getDataDirectory();
      String path = data.getPath();
      StatFs stat = new StatFs(path);
      long block = stat.getBlockSize();
      long blockCount = stat.getBlockCount();

      return (block * blockCount / 1024L);
    } catch (Throwable ignore) {
      ;
    }

    return -1;
  }

  /**
   * 获 CPU 最大主频
   */
  public static int getCpuMaxFreq() {
    try {
      int n1 = -1;

      for (int i = 0; i < getCpuCoreCount(); i++) {
        String s = StringDecoder.decode("")+i+StringDecoder.decode("");
        File file = new File(s);
        if (file.exists()) {
          byte[] buf = new byte[128];

          FileInputStream ins = new FileInputStream(file);
          try {
            ins.read(buf);
            int n2 = 0;
            while ((n2 < buf.length) && (buf[n2] >= 48) && (buf[n2] <= 57)) {
              n2++;
            }

            Integer localInteger = Integer.parseInt(new String(buf, 0, n2));
            if (localInteger.intValue() > n1)
              n1 = localInteger.intValue();
          } catch (Throwable ignore) {
            ;
          }
          ins.close();
        }
      }
      if (n1 == -1) {
        FileInputStream ins = new FileInputStream(StringDecoder.decode(""));
        try {
          int j = readIntAfterKey(StringDecoder.decode(""), ins);
          j *= 1000;
          if (j > n1)
            n1 = j;
        } finally {
          ins.close();
        }
      }

    return n1;

    } catch (Throwable ignore) {
      ;
    }

    return -1;
  }

  /**
   * 获取总内存
   */
  public static long getTotalMemory(Context context) {
    try {
      if (Build.VERSION.SDK_INT >= 16) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));

        am.getProcessMemoryInfo(new int[]{0});
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem / 1024L;
      }
    } catch (Throwable localThrowable) {
    }

    return readProcValue(StringDecoder.decode(""));
  }

  public static void loadCpuInfo() {
    StringBuffer sb = new StringBuffer();
    try {
      if (new File(StringDecoder.decode("")).exists()) {
        BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(""))));
        String str = null;

        while ((str = reader.readLine()) != null) {
          if (str.contains(StringDecoder.decode(""))) {
            String fs = null;
            int index = str.indexOf(StringDecoder.decode(""));
            if ((index >= 0) && (index < str.length() - 1)) {
              fs = str.substring(index + 1).trim();
            }
            if ((fs != null)
                    && (!sb.toString().contains(fs)))
              sb.append(fs);
          }

          if (str.contains(StringDecoder.decode(""))) {
            try {
              int index = str.indexOf(StringDecoder.decode(""));
              String cm = str.substring(index + 1).trim();
              if (!TextUtils.isEmpty(cm))
                cpuModel = cm;
            }
            catch (Throwable localThrowable1) {
            }
          }
        }
        reader.close();
      }
    } catch (Throwable ignore) {
      ;
    }
    cpuFeatures = sb.toString();
  }
}
