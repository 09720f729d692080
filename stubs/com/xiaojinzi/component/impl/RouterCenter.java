// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import com.xiaojinzi.component.anno.RouterAnno;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The router's registry (routes, interceptors, default hosts) and its helpers. The app
 * uses it through Component; it is public only so the packages of this stand-in can share it.
 *
 * Routes are read at runtime: the activities the app's manifest declares (PackageManager,
 * GET_ACTIVITIES) are loaded and each one carrying @RouterAnno becomes host/path -> class. The
 * table is built on the first lookup after Component.init and rebuilt when a default host changes.
 */
public final class RouterCenter {

    static final String TAG = "Component";
    private static final long REPEAT_WINDOW_MS = 1000;

    private static Application application;
    private static boolean debug;
    private static boolean repeatCheck;
    private static String defaultHost = "app";
    private static final Map<String, String> packageHosts = new LinkedHashMap<>();
    private static final Map<String, Route> manualRoutes = new HashMap<>();
    private static Map<String, Route> scannedRoutes; // null until built
    private static final Map<String, Class<? extends RouterInterceptor>> interceptorClasses = new HashMap<>();
    private static final Map<String, RouterInterceptor> interceptorInstances = new HashMap<>();
    private static final Random random = new Random();
    private static Handler mainHandler;
    private static String lastRouteKey;
    private static long lastRouteTime;

    private RouterCenter() {
    }

    static final class Route {
        final String host;
        final String path;
        final Class<?> target;
        final String[] interceptorNames;

        Route(String host, String path, Class<?> target, String[] interceptorNames) {
            this.host = host;
            this.path = path;
            this.target = target;
            this.interceptorNames = interceptorNames == null ? new String[0] : interceptorNames;
        }
    }

    // ---- set up (called from Component / Config) ----

    public static synchronized void init(Application app, boolean isDebug, boolean useRepeatCheck) {
        application = app;
        debug = isDebug;
        repeatCheck = useRepeatCheck;
        scannedRoutes = null;
    }

    public static synchronized Application getApplication() {
        return application;
    }

    public static synchronized String getDefaultHost() {
        return defaultHost;
    }

    public static synchronized void setDefaultHost(String host) {
        if (host != null && !host.isEmpty()) {
            defaultHost = host;
            scannedRoutes = null;
        }
    }

    public static synchronized void setDefaultHostForPackage(String packagePrefix, String host) {
        if (packagePrefix != null && host != null && !host.isEmpty()) {
            packageHosts.put(packagePrefix, host);
            scannedRoutes = null;
        }
    }

    public static synchronized void registerRoute(String host, String path, Class<?> target, String... interceptorNames) {
        String h = host == null || host.isEmpty() ? defaultHost : host;
        manualRoutes.put(key(h, path), new Route(h, normalize(path), target, interceptorNames));
    }

    public static synchronized void registerInterceptor(String name, Class<? extends RouterInterceptor> cls) {
        interceptorClasses.put(name, cls);
        interceptorInstances.remove(name);
    }

    // ---- lookups ----

    static synchronized Route findRoute(String host, String path) {
        String k = key(host, path);
        Route r = manualRoutes.get(k);
        if (r == null) {
            r = scannedRoutes().get(k);
        }
        return r;
    }

    static synchronized List<RouterInterceptor> interceptors(String[] names) throws Exception {
        List<RouterInterceptor> list = new ArrayList<>();
        for (String name : names) {
            RouterInterceptor i = interceptorInstances.get(name);
            if (i == null) {
                Class<? extends RouterInterceptor> cls = interceptorClasses.get(name);
                if (cls == null) {
                    throw new NavigationFailException("interceptor '" + name
                            + "' is not registered (Component.registerInterceptor)");
                }
                i = cls.getDeclaredConstructor().newInstance();
                interceptorInstances.put(name, i);
            }
            list.add(i);
        }
        return list;
    }

    /** Throws when the same route was started less than a second ago (only if enabled in Config). */
    static synchronized void checkRepeat(RouterRequest request) {
        if (!repeatCheck) {
            return;
        }
        String k = key(request.host, request.path);
        long now = android.os.SystemClock.uptimeMillis();
        if (k.equals(lastRouteKey) && now - lastRouteTime < REPEAT_WINDOW_MS) {
            throw new NavigationFailException("route " + k + " started again within " + REPEAT_WINDOW_MS + " ms");
        }
        lastRouteKey = k;
        lastRouteTime = now;
    }

    private static Map<String, Route> scannedRoutes() {
        if (scannedRoutes != null) {
            return scannedRoutes;
        }
        if (application == null) {
            Log.w(TAG, "Component.init was not called: no routes can be read yet");
            return Collections.emptyMap();
        }
        Map<String, Route> table = new HashMap<>();
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo ai : info.activities) {
                    String name = ai.targetActivity != null ? ai.targetActivity : ai.name;
                    Class<?> cls;
                    RouterAnno anno;
                    try {
                        cls = Class.forName(name, false, application.getClassLoader());
                        anno = cls.getAnnotation(RouterAnno.class);
                    } catch (Throwable t) {
                        continue;
                    }
                    if (anno == null) {
                        continue;
                    }
                    String host = anno.host().isEmpty() ? defaultHostFor(cls.getName()) : anno.host();
                    String k = key(host, anno.path());
                    Route old = table.put(k, new Route(host, normalize(anno.path()), cls, anno.interceptorNames()));
                    if (old != null && old.target != cls) {
                        Log.w(TAG, "route " + k + " declared by " + old.target.getName() + " and " + name);
                    }
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "cannot read the app's activities", t);
        }
        if (debug) {
            Log.d(TAG, "routes: " + table.keySet());
        }
        scannedRoutes = table;
        return table;
    }

    private static String defaultHostFor(String className) {
        String best = null;
        String host = defaultHost;
        for (Map.Entry<String, String> e : packageHosts.entrySet()) {
            String p = e.getKey();
            if ((className.startsWith(p + ".") || className.equals(p)) && (best == null || p.length() > best.length())) {
                best = p;
                host = e.getValue();
            }
        }
        return host;
    }

    private static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static String key(String host, String path) {
        return (host == null ? "" : host.trim()) + "/" + normalize(path);
    }

    // ---- helpers ----

    static synchronized int randomRequestCode() {
        // fragment request codes must fit in 16 bits
        return 1 + random.nextInt(0xFFFF);
    }

    static void runOnMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            r.run();
            return;
        }
        synchronized (RouterCenter.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(r);
    }

    static Activity findActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        return null;
    }
}
