package cn.jiguang.support;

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

import org.json.JSONException;
import org.json.JSONObject;

import cn.jiguang.verifysdk.util.Logger;
import app.core.StringDecoder;

public class DeviceInfo {
  
    public static String cpuInfo = "";
    public static String hardware = "";

    /**
     * Accepts entries made of the prefix followed only by digits.
     */
    public static final FileFilter cpuCoreFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String fileName = pathname.getName();
            if(fileName.startsWith(StringDecoder.decode(""))) {
                for (int i = 3; i < fileName.length(); i++) {
                    if (fileName.charAt(i) < '0' || fileName.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Finds a line starting with the key and returns the number that follows it, or -1.
     */
    public static int readValueFromStream(String key, FileInputStream reader) {
        int value = -1;
        byte[] bytes = new byte[1024];
        try {
            int len = reader.read(bytes);
            int startIndex = -1;
            for (int i = 0; i < len; i++) {
                if (bytes[i] == '\n' || i == 0) {
                    if (bytes[i] == '\n') {
                        i += 1;
                    }
                    startIndex = i;
                    for (int j = i; j < len; j++) {
                        if (bytes[j] != key.charAt(j - startIndex)) {
                            break;
                        }
                        if (j == (key.length() - 1 + startIndex)) {
                            return parseDigitsAt(bytes, j);
                        }
                    }
                }
            }
        } catch (Throwable th) {}
        return value;
    }

    /**
     * Parses the first run of digits found before the end of the current line.
     */
    public static int parseDigitsAt(byte[] bytes, int idx) {
        int start = -1;
        for (int i = idx; i < bytes.length && bytes[i] != '\n'; i += 1) {
            if (bytes[i] >= '0' && bytes[i] <= '9') {
                start = i;
                for (int j = i+1; j < bytes.length; j++) {
                    if (bytes[j] < '0' || bytes[j] > '9') {
                        break;
                    }
                    i = j;
                    continue;
                }
                return Integer.parseInt(new String(bytes, 0, start, i - start + 1));
            }
        }
        return -1;
    }

    public static long readProcValue(String key){
        long ret = -1;
        try{
            FileReader fr = new FileReader(StringDecoder.decode(""));
            BufferedReader br = new BufferedReader(fr, 4096);
            String line = null;
            while (((line = br.readLine()) != null) && !line.contains(key));
            br.close();
            String []mem = line.split(StringDecoder.decode(""));
            ret = Integer.valueOf(mem[1]);
        } catch (Throwable e) {}

        return ret;
    }

    public static String getCpuInfo() {
        if(!TextUtils.isEmpty(cpuInfo)) {
            return cpuInfo;
        }
        loadCpuInfo();
        return cpuInfo;
    }

    public static JSONObject getDeviceInfo(Context context) {
        if (context == null) {
            Logger.logMessage(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }

        try {
            String cpuInfo = getCpuInfo();
            String screenResolution = getScreenResolution(context);
            String screenSize = String.format(Locale.ENGLISH, StringDecoder.decode(""), getScreenSizeInches(context));
            String osVersion = String.format(Locale.ENGLISH, Build.VERSION.RELEASE);
            String model = String.format(Locale.ENGLISH, Build.MODEL);
            String brand = String.format(Locale.ENGLISH, Build.BRAND);
            String product = String.format(Locale.ENGLISH, Build.PRODUCT);
            String language = context.getResources().getConfiguration().locale.toString();
            String manufacturer = String.format(Locale.ENGLISH, Build.MANUFACTURER);
            long tzHour = TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
            String timeZone = tzHour > 0 ? (StringDecoder.decode("") + tzHour) : ((tzHour < 0) ? (StringDecoder.decode("") + tzHour) : ("" + tzHour));
            long memory = getTotalMemory(context);
            long romMemory = getTotalStorage(context);
            int cpuCores = getCpuCoreCount();
            String hardware = getHardware();
            int maxCpuFreq = getMaxCpuFrequency();

            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(cpuInfo) ? "" : cpuInfo);
            deviceInfo.put(StringDecoder.decode(""), cpuCores);
            deviceInfo.put(StringDecoder.decode(""), maxCpuFreq);
            deviceInfo.put(StringDecoder.decode(""), hardware);
            deviceInfo.put(StringDecoder.decode(""), memory);
            deviceInfo.put(StringDecoder.decode(""), romMemory);
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(screenResolution) ? "" :screenResolution);
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(screenSize) ? "" : screenSize);
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(osVersion) ? "" : osVersion);
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(model) ? "" : model);
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(brand) ? "" : brand);
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(product) ? "" : product);
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(language) ? "" : language);
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(manufacturer) ? "" : manufacturer);
            deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(timeZone) ? "" : timeZone);
            return deviceInfo;

        } catch (JSONException e) {
            Logger.logMessage(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        } catch (Throwable t) {
            Logger.logMessage(StringDecoder.decode(""), StringDecoder.decode("") + t.getMessage());
        }
        return null;
    }

    public static String getHardware() {
        if(!TextUtils.isEmpty(hardware)) {
            return hardware;
        }
        loadCpuInfo();
        return hardware;
    }

    public static String getScreenResolution(Context context) {
        String resolution = StringDecoder.decode("");
        if (context == null || context.getResources() == null) {
            return resolution;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return resolution;
        }

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        resolution = screenWidth + StringDecoder.decode("") + screenHeight;

        return resolution;
    }

    public static double getScreenSizeInches(Context context) {
        Point point = new Point();
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            Display display = activity.getWindowManager().getDefaultDisplay();
            if(Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(point);
            }else if (Build.VERSION.SDK_INT >= 13) {
                display.getSize(point);
            } else {
                point.x = display.getWidth();
                point.y = display.getHeight();
            }

        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        double diagonalPixels;
        if(context instanceof Activity){
            diagonalPixels = Math.sqrt(Math.pow(point.x /dm.xdpi,2) + Math.pow(point.y /dm.ydpi,2));
        }else{
            diagonalPixels = Math.sqrt(Math.pow(dm.widthPixels /dm.xdpi,2) + Math.pow(dm.heightPixels /dm.ydpi,2));
        }

        return diagonalPixels;
    }

    public static int getCpuCoreCount() {
        if (Build.VERSION.SDK_INT <= 10) {
            return 1;
        }
        int cores = -1;
        try {
            File cpuCoreDir = new File(StringDecoder.decode(""));
            File[] cpus = cpuCoreDir.listFiles(cpuCoreFilter);
            cores = cpus.length;
        } catch (Throwable th) {
        }
        return cores;
    }

    /**
     * Returns the highest per-core maximum frequency, or -1 if none could be read.
     */
    public static int getMaxCpuFrequency() {
        int maxFrequency = -1;
        try {
            for (int i = 0; i < getCpuCoreCount(); i++) {
                String path = StringDecoder.decode("") + i + StringDecoder.decode("");
                File fileCpuMax = new File(path);
                if (!fileCpuMax.exists()) {
                    continue;
                }
                byte[] buffer = new byte[128];
                FileInputStream stream = new FileInputStream(fileCpuMax);
                try {
                    stream.read(buffer);
                    int endIndex = 0;
                    while (buffer[endIndex] >= '0'
                            && buffer[endIndex] <= '9'
                            && endIndex < buffer.length) endIndex++;
                    String str = new String(buffer, 0, endIndex);
                    Integer freqBound = Integer.parseInt(str);
                    if (freqBound > maxFrequency) {
                        maxFrequency = freqBound;
                    }
                } catch (Throwable throwable) {
                } finally {
                    stream.close();
                }
            }

            if (maxFrequency == -1) {
                FileInputStream stream = new FileInputStream(StringDecoder.decode(""));

                try {
                    int freqBound = readValueFromStream(StringDecoder.decode(""), stream);
                    if (freqBound != -1) {
                        freqBound *= 1000;

                        if (freqBound > maxFrequency) {
                            maxFrequency = freqBound;
                        }
                    }
                } catch (Throwable th) {
                } finally {
                    stream.close();
                }
            }
        } catch (Throwable th) {
        }
        return maxFrequency;
    }

    public static long getTotalMemory(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
                int[] pids = new int[]{0};
                am.getProcessMemoryInfo(pids);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(memoryInfo);
                return memoryInfo.totalMem / 1024;
            }
        } catch (Throwable th) {
        }
        return readProcValue(StringDecoder.decode(""));
    }

    public static long getTotalStorage(Context context) {
        try {
            String dataPath = Environment.getDataDirectory().getPath();
            StatFs statFs = new StatFs(dataPath);
            long count = statFs.getBlockSize();
            return (count * statFs.getBlockCount()) / 1024;
        } catch (Throwable th) {
            return -1;
        }
    }

    public static void loadCpuInfo() {
        StringBuffer builder = new StringBuffer();
        try {
            File file = new File(StringDecoder.decode(""));
            if (file.exists()) {
                BufferedReader localBufferedReader = new BufferedReader(new FileReader(file));
                String str1 = null;
                for (; ; ) {
                    String str2 = localBufferedReader.readLine();
                    if (str2 == null) break;
                    if (str2.contains(StringDecoder.decode(""))) {
                        int idx = str2.indexOf(StringDecoder.decode(""));
                        if (idx >= 0 && idx < str2.length() - 1) {
                            str1 = str2.substring(idx + 1).trim();
                        }
                        if (null != str1 && !builder.toString().contains(str1)) {
                            builder.append(str1);
                        }
                    }
                    if (str2.contains(StringDecoder.decode(""))) {
                        try {
                            String hardwareValue = str2.substring(str2.indexOf(StringDecoder.decode("")) + 1).trim();
                            if(!TextUtils.isEmpty(hardwareValue)) {
                                hardware = hardwareValue;
                            }
                        } catch (Throwable th) {
                        }
                    }
                }
                localBufferedReader.close();
            }
        } catch (Throwable localIOException) {
        }
        cpuInfo = builder.toString();
    }
}
