package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.core.StringDecoder;
import app.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils2 {

    /**
     * 获得PID+时间戳
     *
     * @return string，"PID+时间戳"
     */
    public static String getPidStamp() {
        String currentTimeString = getCurrentTimeString();
        int fromPid = android.os.Process.myPid();

        return fromPid + StringDecoder.decode("") + currentTimeString + StringDecoder.decode("");
    }

    /**
     * 解析Scale
     *
     * @param context  上下文
     * @param scaleRes 比例配置字符串
     */
    public static void parseAndStoreScale(Context context, String scaleRes) {
        String[] valueResArray = scaleRes.split(StringDecoder.decode(""));

        float diagScale = 1.0f;
        try {
            diagScale = Float.parseFloat(valueResArray[1].trim());
            if (diagScale > 3.0f) {
                diagScale = 3.0f;
            } else if (diagScale < 0.0f) {
                diagScale = 0.0f;
            }
        } catch (NumberFormatException e) {
            Logger.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + scaleRes);
            diagScale = 1.0f;
        }

        Logger.i(StringDecoder.decode(""),
                StringDecoder.decode("") + (diagScale));

        SharedPreferences spSystemSetting = PreferenceUtils.getDefaultPrefs(context);
        PreferenceUtils.putPref(spSystemSetting, StringDecoder.decode(""), diagScale);
    }

    /**
     * 是否应当更新app配置信息
     *
     * @param context Context
     * @return true为需要更新，false为不需要更新
     */
    public static boolean shouldRefreshConfig(Context context) {
        boolean result = false;

        if (null == context) {
            Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return result;
        }

        long time = System.currentTimeMillis();
        SharedPreferences spSystemSetting = PreferenceUtils.getDefaultPrefs(context);

        long lastStamp = (Long) PreferenceUtils.getPref(spSystemSetting,
                StringDecoder.decode(""), -1L);
        Logger.i(StringDecoder.decode(""),
                StringDecoder.decode("") + lastStamp);

        if (-1L == lastStamp) {
            Logger.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            result = true;
        } else {
            float diagScale = (Float) PreferenceUtils.getPref(spSystemSetting,
                    StringDecoder.decode(""), -1.0f);
            // 一天的毫秒数乘以比例
            long time_xxx = (long) (8.64E7f * diagScale);
            Logger.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + diagScale);
            if (-1.0f == diagScale) { // scale未设置，需要更新配置
                // init default value
                PreferenceUtils.putPref(spSystemSetting, StringDecoder.decode(""), 1.0f);
                result = true;
            } else if ((time - lastStamp) > time_xxx) {
                result = true;
            }
        }

        Logger.i(StringDecoder.decode(""),
                StringDecoder.decode("") + result);

        return result;
    }

    /**
     * 确保目录存在，如果不存在便创建
     *
     * @param dir 目录路径
     * @return 如果目录存在或者创建成功则为true, 失败为false
     */
    public static boolean ensureDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * 删除第一个名称不符合条件的日志文件
     *
     * @param files 日志文件
     * @return true, 找到需删除的文件; false, 未找到
     */
    public static boolean cleanOldFiles(File[] files) {
        boolean flag = false;
        int len = files.length;
        for (int i = 0; i < len; i++) {
            File file = files[i];
            String realName = file.getName();
            if (realName.contains(StringDecoder.decode(""))) {
                continue;
            }
            flag = true;
            boolean res = file.delete();
            if (res) {
                Logger.w(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            break;
        }
        return flag;
    }

    /**
     * 将文件压缩为zip
     *
     * @param files   日志文件
     * @param zipFile zip文件
     * @return true, 成功生成zip; false, 生成zip失败
     */
    public static boolean compressFiles(File[] files, File zipFile) {
        return zipFiles(files, zipFile);
    }

    /**
     * 删除文件列表中的文件
     *
     * @param files 文件列表
     * @return 未删除的文件的个数
     */
    public static int deleteFiles(File[] files) {
        int mLength = files.length;
        int count = 0;
        for (File f : files) {
            String filePath = f.getPath();
            if (filePath.endsWith(StringDecoder.decode("")) || filePath.endsWith(StringDecoder.decode(""))) {
                continue;
            }
            if (f.delete()) {
                count++;
                Logger.i(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else {
                Logger.i(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }
        return mLength - count;
    }

    /**
     * 获取当前时间
     *
     * @return 时间String形式
     */
    public static String getCurrentDateString() {
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        return df.format(d);
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     */
    public static void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        File file = new File(filePath);

        boolean isDel = file.delete();
        if (!isDel) { // 文件删除失败

            Logger.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

    }

    /**
     * 是否执行周期性任务
     *
     * @param context Context
     * @return true，执行任务
     */
    public static boolean shouldRunPeriodicTask(Context context) {
        boolean result = false;
        if (context == null) {
            Logger.e(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return result;
        }

        SharedPreferences spDiagSystemSetting = PreferenceUtils.getDefaultPrefs(context);

        long time = System.currentTimeMillis();
        long lastStamp = (Long) PreferenceUtils.getPref(spDiagSystemSetting,
                StringDecoder.decode(""), -1L);
        Logger.i(StringDecoder.decode(""),
                StringDecoder.decode("") + lastStamp);

        if (-1L == lastStamp || (time - lastStamp) > 600000L
                && isNetworkAvailable(context)) { // 距离上次经过了至少10分钟

            PreferenceUtils.putPref(spDiagSystemSetting,
                    StringDecoder.decode(""), time);
            result = true;
            Logger.i(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        Logger.w(StringDecoder.decode(""),
                StringDecoder.decode("") + result);

        return result;
    }

    /**
     * 将日志文件压缩为zip，超过大小上限的文件会被删除
     *
     * @param files   日志文件
     * @param zipFile zip文件
     * @return true表示执行了zip操作， false表示没有执行任何操作
     */
    public static boolean zipFiles(File[] files, File zipFile) {
        synchronized (FileUtils2.class) { // 加锁防止多线程进入此函数
            byte[] buffer = new byte[1024];
            FileOutputStream fos = null;
            ZipOutputStream zos = null;

            try {
                int totalSize = 0; // 记录遍历文件写入的总长度，如果超过约定的zip范围则抛弃
                int size;
                fos = new FileOutputStream(zipFile);
                zos = new ZipOutputStream(fos);

                if (null != files && files.length > 0) {
                    for (File file : files) {
                        if (file.length() > 1.8874368E6) { // 当文件大小查过约定的最大值,则不压缩,并删除该文件
                            if (file.delete()) {
                                Logger.i(StringDecoder.decode(""),
                                        StringDecoder.decode(""));
                            }

                            continue;
                        }

                        FileInputStream fis = new FileInputStream(file);
                        try {
                            zos.putNextEntry(new ZipEntry(file.getName()));
                            if (!((totalSize + file.length()) > 1.8874368E6)) { // 总长度超过上限时不写入该文件内容
                                while ((size = fis.read(buffer)) > 0) {
                                    totalSize += size; // 记录遍历文件写入的总长度
                                    zos.write(buffer, 0, size);
                                }
                            }
                            zos.flush();
                        } catch (IOException e) {
                            Logger.e(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        } finally {
                            NetworkUtils.closeQuietly(1, fis);
                        }
                    }
                }

                return true;
            } catch (FileNotFoundException e) {
                Logger.w(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            } finally {
                NetworkUtils.closeQuietly(5, zos);
                NetworkUtils.closeQuietly(6, fos);
            }
        }
    }

    /**
     * 获取当前时间字符串
     *
     * @return 时间String形式
     */
    public static String getCurrentTimeString() {
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        return df.format(d);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (null != context) {

            PackageManager pm = context.getPackageManager();
            int permission = pm.checkPermission(StringDecoder.decode(""),
                    context.getPackageName());

            if (permission == PackageManager.PERMISSION_GRANTED) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (connectivityManager == null) {
                    return false;
                } else {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
                }
            }
        }
        Logger.w(StringDecoder.decode(""),
                StringDecoder.decode(""));
        return false;
    }
}
