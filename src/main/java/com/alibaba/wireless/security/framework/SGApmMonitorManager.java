package com.alibaba.wireless.security.framework;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.wireless.security.framework.utils.FileUtils;
import com.alibaba.wireless.security.framework.utils.PackageUtils;
import com.alibaba.wireless.security.framework.utils.UserTrackMethodJniBridge;

import app.core.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SGApmMonitorManager {
    public static SGApmMonitorManager instance;
    public static ScheduledExecutorService reportExecutor;
    public static JSONObject trackRecords = new JSONObject();
    public static long initTime;
    public static ScheduledExecutorService monitorExecutor;
    public static int monitorTimeoutMs = 5000;
    public ConcurrentHashMap<String, Number> monitorStartTimes = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Number> monitorEndTimes = new ConcurrentHashMap<>();
    public volatile int reportCount = 0;
    public Context appContext = null;
    public String pluginVersion = null;
    public SGPluginManager pluginManager;
    public volatile boolean trackEnabled = false;
    public boolean sampled = false;
    public boolean foreground = true;
    public long foregroundMs = 0;
    public long lastStartTime = 0;
    public long backgroundMs = 0;
    public long lastStopTime = 0;
    public boolean fullTrack = false;
    public String cachedSign = null;
    public int startedCount = 0;

    // Reads two switches through reflection and keeps the matching marker files in sync with them.
    private void refreshPluginFlags() {

        String tk = null;
        String sc = null;
        try {
            Class<?> t = Class
                    .forName(StringDecoder.decode(""));
            if (t != null) {
                Method m = t
                        .getMethod(StringDecoder.decode(""), String.class, String.class, String.class);
                if (m != null) {
                    tk = (String) m
                            .invoke(t, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                    sc = (String) m
                            .invoke(t, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        } catch (Throwable e) {
        }

        String msg = StringDecoder.decode("") + tk + StringDecoder.decode("") + sc;
        Log.e(StringDecoder.decode(""), msg);
        try {
            File f = new File(getVersionDir(this.appContext), StringDecoder.decode("")
                    + getAppVersion());
            boolean t = f.exists();
            if (StringDecoder.decode("").equals(tk)) {
                if (!t) {
                    f.createNewFile();
                }
            } else if (t) {
                f.delete();
            }

            f = new File(getVersionDir(this.appContext), StringDecoder.decode("")
                    + getAppVersion());
            t = f.exists();
            if (StringDecoder.decode("").equals(sc)) {
                if (!t) {
                    f.createNewFile();
                }
            } else if (t) {
                f.delete();
            }
        } catch (Exception e) {
        }
    }

    private File getVersionDir(Context cxt) {
        if (cxt == null)
            return null;
        String dv = null;
        try {
            String p = cxt.getApplicationInfo().sourceDir;
            if (p != null) {
                File f = new File(p);
                if (f.exists()) {
                    long ts = f.lastModified() / 1000;
                    dv = "" + ts;
                }
            }
        } catch (Throwable e) {
        }
        if (dv == null)
            return null;
        File f = cxt.getDir(StringDecoder.decode(""), 0);
        if (f == null)
            return null;
        f = new File(f, StringDecoder.decode("") + dv);
        return f;
    }

    private String getAppVersion() {
        String vs = null;
        try {
            vs = appContext.getPackageManager().getPackageInfo(
                    appContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

        return vs;
    }

    private String loadCachedSign() {
        if (cachedSign == null) {
            try {

                File f = getVersionDir(appContext);
                f = new File(f, StringDecoder.decode(""));
                String cs = "" + SignFile.read(f).getValue();
                cachedSign = cs;

            } catch (Exception e) {
            }
        }
        return cachedSign;
    }

    private boolean shouldSample() {

        if (isTrackWhitelisted())
            return true;

        File f = new File(getVersionDir(appContext), StringDecoder.decode("")
                + getAppVersion());
        double s = 0.001;
        if (f.exists()) {
            String ds = FileUtils.readFile(f);
            s = Double.parseDouble(ds);
        }
        double r = new Random().nextDouble();
        return r < s;
    }

    private boolean hasBaseMarker() {
        File f = new File(getVersionDir(appContext), StringDecoder.decode("")
                + getAppVersion());
        return f.exists();
    }

    private boolean hasVersionMarker() {
        File f = new File(getVersionDir(appContext), StringDecoder.decode("")
                + getAppVersion());
        return f.exists();
    }

    private boolean isTrackedPackage() {
        if (appContext == null) {
            return false;
        }
        String pn = appContext.getPackageName();
        if (StringDecoder.decode("").equals(pn)
                || StringDecoder.decode("").equals(pn)
                || StringDecoder.decode("")
                .equals(pn)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isTrackWhitelisted() {
        boolean z = false;
        try {
            if (!isTrackedPackage())
                return false;

            if (!hasVersionMarker())
                return false;

            if (getAppVersion().split(StringDecoder.decode("")).length == 4)
                z = true;
        } catch (Exception e) {
        }
        return z;
    }

    public boolean isEnableFullTrackRecord() {
        if (appContext == null) {
            return false;
        }
        if (isTrackWhitelisted())
            return true;

        File f = appContext.getDir(StringDecoder.decode(""), 0);
        f = new File(f, StringDecoder.decode(""));
        return f.exists();
    }

    private void updateLaunchCounter() {

        if (appContext == null) {
            return;
        }
        try {
            SharedPreferences sp = appContext.getSharedPreferences(
                    StringDecoder.decode(""), Context.MODE_PRIVATE);
            int c = sp.getInt(StringDecoder.decode(""), 0);
            if (c > 5) {
                File f = appContext.getDir(StringDecoder.decode(""), 0);
                f = new File(f, StringDecoder.decode(""));
                if (f.exists()) {
                    f.delete();
                }
            } else {
                SharedPreferences.Editor ed = sp.edit();
                ed.putInt(StringDecoder.decode(""), ++c).commit();
            }
        } catch (Exception e) {
        }
    }

    private void resetLaunchCounter() {

        if (appContext == null) {
            return;
        }

        File f = appContext.getDir(StringDecoder.decode(""), 0);
        f = new File(f, StringDecoder.decode(""));
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            SharedPreferences sp = appContext.getSharedPreferences(
                    StringDecoder.decode(""), Context.MODE_PRIVATE);
            int c = sp.getInt(StringDecoder.decode(""), 0);
            if (c != 0) {
                SharedPreferences.Editor ed = sp.edit();
                ed.putInt(StringDecoder.decode(""), 0).commit();
            }
        } catch (Exception e) {
        }
    }

    public static SGApmMonitorManager getInstance() {
        if (instance == null) {
            synchronized (SGApmMonitorManager.class) {
                if (instance == null) {
                    instance = new SGApmMonitorManager();
                }
            }
        }
        return instance;
    }

    public void setMainPluginVersion(String v) {
        pluginVersion = v;
    }

    public void setSGPluginManager(SGPluginManager manager) {
        this.pluginManager = manager;
    }

    private void sendStatusRequest() {
        if (appContext == null) {
            return;
        }
        String pk = appContext.getPackageName();
        String vn = "";
        try {
            vn = appContext.getPackageManager().getPackageInfo(pk, 0).versionName;
        } catch (Exception e) {
        }

        String bizId = loadCachedSign();
        if (bizId == null) {
            return;
        }

        String u = StringDecoder.decode("")
                + bizId + StringDecoder.decode("") + pk + StringDecoder.decode("") + vn;
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {

            URL url = new URL(u);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.setDoInput(true);
            conn.setRequestProperty(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            int responseCode = conn.getResponseCode();
            if (responseCode == 200) { // 正常响应
                reader = new BufferedReader(new InputStreamReader(
                        conn.getInputStream()));
                char[] chars = new char[1100];
                StringBuffer sb = new StringBuffer();
                int len;
                len = reader.read(chars);

                if (len < 1024) {
                    sb.append(chars, 0, len);
                }

                trackUsage(u, sb.toString());
            }
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    private void trackUsage(final String name, final String value) {
        try {
            String v = StringDecoder.decode("");
            if (!TextUtils.equals(value, v))
                return;
            final File f = getVersionDir(appContext);
            final boolean deleted = new File(f, StringDecoder.decode("")).delete();

            pluginManager.updateSign(loadCachedSign());
            reportExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    String v = pluginVersion;
                    String c = getCachedSign(SGApmMonitorManager.this);
                    UserTrackMethodJniBridge.addUtRecord(StringDecoder.decode(""), 0, 1, v, 0, (String) null, c,
                            "" + deleted, name, value);
                }
            }, 5, TimeUnit.SECONDS);

        } catch (Exception e) {
        }

    }

    private void registerLifecycle(Context context) {
        ((Application) (context instanceof Application ? context : context
                .getApplicationContext()))
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        startedCount++;
                        if (startedCount == 1) {
                            foreground = true;
                            if (lastStopTime > 0) {
                                backgroundMs += System.currentTimeMillis() - lastStopTime;
                            }
                            lastStartTime = System.currentTimeMillis();
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        startedCount--;
                        if (startedCount == 0) {
                            foreground = false;
                            if (lastStartTime == 0) {
                                lastStartTime = initTime;
                            }
                            foregroundMs += System.currentTimeMillis() - lastStartTime;
                            lastStopTime = System.currentTimeMillis();
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {

                    }
                });

    }

    private String currentProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager activityManager = (ActivityManager) cxt
                .getSystemService(StringDecoder.decode(""));
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> l = activityManager
                    .getRunningAppProcesses();
            if (l != null) {
                for (ActivityManager.RunningAppProcessInfo i : l) {
                    if (i.pid == pid) {
                        processName = i.processName;
                        break;
                    }
                }
            }
        }

        return processName;
    }

    class MonitorTimeoutTask implements Runnable {

        public String monitorKey;
        public int intervalMs;

        public int attempt;

        public MonitorTimeoutTask(String key, int c, int i) {
            this.monitorKey = key;
            attempt = c;
            intervalMs = i;
        }

        @Override
        public void run() {
            if (monitorKey == null) {
                return;
            }

            if (trackEnabled == false) {
                return;
            }

            if (getTrackRecords() == null) {
                return;
            }

            if (attempt > 5) {
                return;
            }

            try {

                Number end = (Number) getMonitorEndTimes(SGApmMonitorManager.this)
                        .get(monitorKey);
                if (end == null) {
                    getReportExecutor().submit(new Runnable() {
                        @Override
                        public void run() {
                            callResetLaunchCounter(SGApmMonitorManager.this);
                        }
                    });
                    getReportExecutor().submit(new ReportUploadTask(monitorKey + StringDecoder.decode(""), attempt));
                    incrementReportCount(SGApmMonitorManager.this);

                    {
                        getMonitorExecutor().schedule(
                                new MonitorTimeoutTask(monitorKey, attempt + 1, intervalMs), intervalMs,
                                TimeUnit.MILLISECONDS);
                    }
                } else {
                    if (attempt > 1) {
                        getReportExecutor().submit(new ReportUploadTask(monitorKey + StringDecoder.decode(""), attempt));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    class ReportUploadTask implements Runnable {
        public String payload;

        public ReportUploadTask(String s, int c) {
            String result = buildReport(SGApmMonitorManager.this, s, c);
            payload = Base64.encodeToString(result.getBytes(), Base64.NO_WRAP);
        }

        @Override
        public void run() {
            if (payload == null) {
                return;
            }
            sendReport(SGApmMonitorManager.this, payload);
        }
    }

    public static String buildReport(SGApmMonitorManager manager, String key, int attempt) {
        return manager.buildReportJson(key, attempt);
    }

    public static ConcurrentHashMap getMonitorEndTimes(SGApmMonitorManager manager) {
        return manager.monitorEndTimes;
    }

    private JSONObject toSortedJson(ConcurrentHashMap<String, Number> mmet) {
        try {
            Set<String> ks = mmet.keySet();
            List<String> kl = new ArrayList<String>(ks);
            Collections.sort(kl);
            JSONObject mj = new JSONObject();
            for (String k : kl) {
                Number n = mmet.get(k);
                mj.put(k, n);
            }
            return mj;
        } catch (JSONException e1) {
        }
        return null;
    }

    private String buildReportJson(String key, int c) {

        String vs = "";
        String pn = appContext.getPackageName();
        try {
            vs = appContext.getPackageManager().getPackageInfo(pn, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(StringDecoder.decode(""), "", e);
        }

        long fg = foregroundMs;
        long bg = backgroundMs;
        if (lastStartTime == 0) {
            lastStartTime = initTime;
        }
        if (foreground) {
            fg += (System.currentTimeMillis() - lastStartTime);
        } else {
            if (lastStopTime > 0) {
                bg += (System.currentTimeMillis() - lastStopTime);
            }
        }
        JSONObject j = new JSONObject();
        try {
            j.put(StringDecoder.decode(""), readSystemId());
        } catch (Exception e) {
            return j.toString();
        }
        try {
            j.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
        } catch (Exception e) {
            return j.toString();
        }
        try {
            j.put(StringDecoder.decode(""), Build.MODEL);
        } catch (Exception e) {
            return j.toString();
        }
        try {
            j.put(StringDecoder.decode(""), Build.BRAND);
            j.put(StringDecoder.decode(""), key);
        } catch (Exception e) {
            return j.toString();
        }

        try {
            j.put(StringDecoder.decode(""), pluginVersion);
        } catch (Exception e) {
            return j.toString();
        }

        try {
            j.put(StringDecoder.decode(""), loadCachedSign());
        } catch (Exception e) {
            return j.toString();
        }

        try {
            j.put(StringDecoder.decode(""), foreground);
            j.put(StringDecoder.decode(""), fg);
            j.put(StringDecoder.decode(""), bg);

        } catch (Exception e) {
            return j.toString();
        }
        try {
            j.put(StringDecoder.decode(""), fullTrack);
        } catch (Exception e) {
            return j.toString();
        }

        try {
            j.put(StringDecoder.decode(""), sampled);
            j.put(StringDecoder.decode(""), c);
        } catch (Exception e) {
            return j.toString();
        }

        try {
            j.put(StringDecoder.decode(""), initTime);
        } catch (Exception e) {
            return j.toString();
        }

        try {
            long amsec = System.currentTimeMillis();
            j.put(StringDecoder.decode(""), amsec);
            j.put(StringDecoder.decode(""), vs);
            j.put(StringDecoder.decode(""), pn);
        } catch (Exception e) {
            return j.toString();
        }
        try {
            int pid = android.os.Process.myPid();
            j.put(StringDecoder.decode(""), pid);
        } catch (Exception e) {
            return j.toString();
        }

        try {
            j.put(StringDecoder.decode(""), currentProcessName(appContext));
        } catch (Exception e) {
            return j.toString();
        }
        try {
            j.put(StringDecoder.decode(""), getTrackRecords());
        } catch (Exception e) {
            return j.toString();
        }
        try {
            j.put(StringDecoder.decode(""),
                    toSortedJson(getMonitorEndTimes(this)));
        } catch (Exception e) {
            return j.toString();
        }

        try {
            j.put(StringDecoder.decode(""),
                    pluginManager.getRouter().doCommand(11154));
        } catch (Exception e) {
            return j.toString();
        }

        return j.toString();
    }

    public static void sendReport(SGApmMonitorManager manager, String b64) {
        manager.postReport(b64);
    }

    private void postReport(String b64) {

        if (b64 == null)
            return;

        if (appContext == null) {
            return;
        }

        String pk = appContext.getPackageName();
        String vn = "";

        try {
            vn = appContext.getPackageManager()
                    .getPackageInfo(pk, 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {

        }
        String u = StringDecoder.decode("")
                + StringDecoder.decode("") + "2040" + StringDecoder.decode("") + pk + StringDecoder.decode("")
                + "0" + StringDecoder.decode("") + vn + StringDecoder.decode("") + 1;

        BufferedReader reader = null;
        HttpURLConnection conn = null;
        try {

            URL url = new URL(u);
            conn = (HttpURLConnection) url.openConnection();
            if (conn == null) {
                return;
            }
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod(StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            conn.setRequestProperty(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.connect();

            OutputStream os = conn.getOutputStream();

            os.write(b64.getBytes());
            os.flush();

            int responseCode = conn.getResponseCode();
            if (responseCode == 200) { // 正常响应
                InputStream is = conn.getInputStream();
                if (is != null) {
                    reader = new BufferedReader(new InputStreamReader(is,
                            StringDecoder.decode("")));
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    class FinishCheckTask implements Runnable {
        @Override
        public void run() {
            if (isSampled(SGApmMonitorManager.this)) {
                getReportExecutor().submit(new ReportUploadTask(StringDecoder.decode(""), 1));
            }
            if (getReportCount(SGApmMonitorManager.this) == 0 && isAllPluginLoaded()) {
                callUpdateLaunchCounter(SGApmMonitorManager.this);
                setTrackEnabled(SGApmMonitorManager.this, false);
                setTrackRecords((JSONObject) null);
                getMonitorExecutor().shutdown();
                getReportExecutor().shutdown();
            }
        }
    }

    public static JSONObject setTrackRecords(JSONObject _trackRecords) {
        return trackRecords = _trackRecords;
    }

    public static JSONObject getTrackRecords() {
        return trackRecords;
    }

    public static boolean setTrackEnabled(SGApmMonitorManager manager, boolean trackEnabled) {
        return manager.trackEnabled = trackEnabled;
    }

    public static ScheduledExecutorService getMonitorExecutor() {
        return monitorExecutor;
    }

    public static ScheduledExecutorService getReportExecutor() {
        return reportExecutor;
    }

    private String readSystemId() {
        Class<?> t;
        String at;
        try {
            t = Class.forName(StringDecoder.decode(""));
            Method m = t.getMethod(StringDecoder.decode(""), Context.class);
            at = (String) m.invoke(null, this.appContext);
        } catch (Exception e) {
            return "";
        }

        if (at == null || at.isEmpty()
                || at.contains(StringDecoder.decode(""))) {
            try {
                t = Class.forName(StringDecoder.decode(""));
                Method m = t.getMethod(StringDecoder.decode(""), Context.class);
                String other = (String) m.invoke(null, this.appContext);
                try {
                    if (other.contains(StringDecoder.decode(""))) {
                        return "";
                    }
                } catch (Exception e) {
                }
                return other;
            } catch (Exception e) {
            }
        }

        return at;
    }

    public boolean isAllPluginLoaded() {
        if (!monitorEndTimes.containsKey(StringDecoder.decode("")) ||
                !monitorEndTimes.containsKey(StringDecoder.decode("")) ||
                !monitorEndTimes.containsKey(StringDecoder.decode(""))) {
            return false;
        }
        return true;
    }

    public void init(Context cxt) {
        this.appContext = cxt;
        initTime = System.currentTimeMillis();

        if (appContext == null || !PackageUtils.checkMainProcess(appContext)) {
            return;
        }

        monitorExecutor = Executors
                .newSingleThreadScheduledExecutor(new ThreadFactory() {

                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, StringDecoder.decode(""));
                    }
                });
        reportExecutor = Executors
                .newSingleThreadScheduledExecutor(new ThreadFactory() {

                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, StringDecoder.decode(""));
                    }
                });

        if (monitorExecutor == null) {
            return;
        }

        if (reportExecutor == null) {
            return;
        }

        reportExecutor.schedule(new Runnable() {

            @Override
            public void run() {
                callRefreshPluginFlags(SGApmMonitorManager.this);
            }

        }, 5, TimeUnit.SECONDS);

        boolean b = hasBaseMarker();

        sampled = shouldSample();
        String msg = StringDecoder.decode("") + b + StringDecoder.decode("") + sampled;
        Log.e(StringDecoder.decode(""), msg);

        if (b) {
            trackEnabled = true;
            fullTrack = isEnableFullTrackRecord();
            registerLifecycle(appContext);
        } else {
            return;
        }

        monitorExecutor.schedule(new FinishCheckTask(), monitorTimeoutMs * 5,
                TimeUnit.MILLISECONDS);

        reportExecutor.submit(new Runnable() {

            @Override
            public void run() {
                callSendStatusRequest(SGApmMonitorManager.this);
            }
        });
    }

    public void monitorStartWithTimeout(String key, int ms) {

        if (key == null) {
            return;
        }

        if (trackEnabled == false) {
            return;
        }
        addTrackInfo(StringDecoder.decode("") + key + StringDecoder.decode(""));
        Number start = monitorStartTimes.get(key);
        if (start != null) {
            return;
        }

        monitorStartTimes.put(key, System.currentTimeMillis());

        monitorExecutor.schedule(new MonitorTimeoutTask(key, 1, ms),
                ms, TimeUnit.MILLISECONDS);
    }

    public void monitorStart(String key) {
        monitorStartWithTimeout(key, monitorTimeoutMs);
    }

    public void monitorEnd(String key) {

        if (key == null) {
            return;
        }

        if (trackEnabled == false) {
            return;
        }

        addTrackInfo(StringDecoder.decode("") + key + StringDecoder.decode(""));
        Number start = monitorStartTimes.get(key);
        if (start == null) {
            return;
        }
        Number end = (Number) getMonitorEndTimes(this).get(key);
        if (end == null) {
            getMonitorEndTimes(this).put(key,
                    System.currentTimeMillis() - start.longValue());
        }
    }

    public synchronized void addTrackInfo(String info) {
        if (info == null || trackEnabled == false) {
            return;
        }

        String status = foreground ? "UA==" : "UQ==";
        info += StringDecoder.decode("") + StringDecoder.decode(status);
        String pt = android.os.Process.myPid() + StringDecoder.decode("") + android.os.Process.myTid();

        JSONArray ar = null;

        try {
            ar = (JSONArray) getTrackRecords().get(pt);
        } catch (Exception e) {
        }

        if (ar == null) {

            ar = new JSONArray();
            try {
                getTrackRecords().put(pt, ar);
            } catch (Exception e) {

            }

        }

        JSONObject item;

        try {
            item = new JSONObject();
        } catch (Exception e) {
            return;
        }

        {

            try {
                item.put(StringDecoder.decode(""), info);
            } catch (Exception e) {
                return;
            }
        }

        {

            try {
                long curpoint = System.currentTimeMillis();
                item.put(StringDecoder.decode(""), curpoint);
            } catch (Exception e) {
                return;
            }
        }

        try {
            ar.put(item);
        } catch (Exception e) {

        }

    }

    public boolean isForeground() {
        return foreground;
    }

    public static int getReportCount(SGApmMonitorManager manager) {
        return manager.reportCount;
    }

    public static int incrementReportCount(SGApmMonitorManager manager) {
        return manager.reportCount++;
    }

    public static boolean isTrackEnabled(SGApmMonitorManager manager) {
        return manager.trackEnabled;
    }

    public static boolean isSampled(SGApmMonitorManager manager) {
        return manager.sampled;
    }

    public static long getInitTime() {
        return initTime;
    }

    public static void callRefreshPluginFlags(SGApmMonitorManager manager) {
        manager.refreshPluginFlags();
    }

    public static void callUpdateLaunchCounter(SGApmMonitorManager manager) {
        manager.updateLaunchCounter();
    }

    public static void callResetLaunchCounter(SGApmMonitorManager manager) {
        manager.resetLaunchCounter();
    }

    public static void callSendStatusRequest(SGApmMonitorManager manager) {
        manager.sendStatusRequest();
    }

    public static boolean setForeground(SGApmMonitorManager manager, boolean foreground) {
        return manager.foreground = foreground;
    }

    public static long getForegroundMs(SGApmMonitorManager manager) {
        return manager.foregroundMs;
    }

    public static long setForegroundMs(SGApmMonitorManager manager, long foregroundMs) {
        return manager.foregroundMs = foregroundMs;
    }

    public static long getLastStartTime(SGApmMonitorManager manager) {
        return manager.lastStartTime;
    }

    public static int decrementStartedCount(SGApmMonitorManager manager) {
        return manager.startedCount--;
    }

    public static long setLastStartTime(SGApmMonitorManager manager, long lastStartTime) {
        return manager.lastStartTime = lastStartTime;
    }

    public static int incrementStartedCount(SGApmMonitorManager manager) {
        return manager.startedCount++;
    }

    public static long getLastStopTime(SGApmMonitorManager manager) {
        return manager.lastStopTime;
    }

    public static long setLastStopTime(SGApmMonitorManager manager, long lastStopTime) {
        return manager.lastStopTime = lastStopTime;
    }

    public static long getBackgroundMs(SGApmMonitorManager manager) {
        return manager.backgroundMs;
    }

    public static long setBackgroundMs(SGApmMonitorManager manager, long backgroundMs) {
        return manager.backgroundMs = backgroundMs;
    }

    public static String getCachedSign(SGApmMonitorManager manager) {
        return manager.cachedSign;
    }

    public static int getStartedCount(SGApmMonitorManager manager) {
        return manager.startedCount;
    }

    public static String getPluginVersion(SGApmMonitorManager manager) {
        return manager.pluginVersion;
    }
}
