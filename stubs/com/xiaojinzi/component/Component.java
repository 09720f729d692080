// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.xiaojinzi.component.anno.AttrValueAutowiredAnno;
import com.xiaojinzi.component.anno.InterceptorAnno;
import com.xiaojinzi.component.impl.RouterCenter;
import com.xiaojinzi.component.impl.RouterInterceptor;
import com.xiaojinzi.component.support.Inject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Set-up and attribute injection.
 *
 * Set-up, in Application.onCreate:
 * <pre>
 * Component.init(BuildConfig.DEBUG, Config.with(this).defaultHost("app").build());
 * Component.setDefaultHostForPackage("com.example.user", "user"); // optional, per package
 * Component.registerInterceptor(LoginInterceptor.class);          // name from @InterceptorAnno
 * </pre>
 * Routes are the manifest's activities annotated with @RouterAnno (read on first navigation).
 */
public final class Component {

    private static final String TAG = "Component";
    private static final Object NO_INJECT = new Object();
    private static final Map<Class<?>, Object> injectCache = new HashMap<>();

    private Component() {
    }

    public static void init(boolean isDebug, Config config) {
        RouterCenter.init(config.getApplication(), isDebug, config.isUseRouteRepeatCheckInterceptor());
        if (config.getDefaultHost() != null) {
            RouterCenter.setDefaultHost(config.getDefaultHost());
        }
    }

    /** Host of @RouterAnno routes that name none and match no setDefaultHostForPackage prefix; "app" unless set. */
    public static void setDefaultHost(String host) {
        RouterCenter.setDefaultHost(host);
    }

    /** Host of @RouterAnno routes without a host whose class is in this package or below (longest prefix wins). */
    public static void setDefaultHostForPackage(String packagePrefix, String host) {
        RouterCenter.setDefaultHostForPackage(packagePrefix, host);
    }

    /** Registers an interceptor under the name its @InterceptorAnno gives. */
    public static void registerInterceptor(Class<? extends RouterInterceptor> interceptorClass) {
        InterceptorAnno anno = interceptorClass.getAnnotation(InterceptorAnno.class);
        if (anno == null) {
            throw new IllegalArgumentException(interceptorClass.getName() + " has no @InterceptorAnno");
        }
        RouterCenter.registerInterceptor(anno.value(), interceptorClass);
    }

    /** Registers an interceptor (public no-argument constructor, created once) for interceptorNames. */
    public static void registerInterceptor(String name, Class<? extends RouterInterceptor> interceptorClass) {
        RouterCenter.registerInterceptor(name, interceptorClass);
    }

    /** Adds a route by hand (the activity must still be declared in the manifest). */
    public static void registerRoute(String host, String path, Class<? extends Activity> activityClass,
                                     String... interceptorNames) {
        RouterCenter.registerRoute(host, path, activityClass, interceptorNames);
    }

    /**
     * Fills the target's @AttrValueAutowiredAnno fields from its extras (an Activity's
     * getIntent().getExtras(), a Fragment's getArguments()). For each class of the target's hierarchy
     * the class named {@code <class name>_inject} is used when present (injectAttrValue then
     * injectService); otherwise the annotated fields are set by reflection.
     */
    public static void inject(Object target) {
        if (target == null) {
            return;
        }
        inject(target, extrasOf(target), true);
    }

    /** Same as inject for the attribute values, read from this Intent's extras (no services). */
    public static void injectAttrValueFromIntent(Object target, Intent intent) {
        if (target == null) {
            return;
        }
        inject(target, intent == null ? null : intent.getExtras(), false);
    }

    private static Bundle extrasOf(Object target) {
        if (target instanceof Activity) {
            Intent intent = ((Activity) target).getIntent();
            return intent == null ? null : intent.getExtras();
        }
        if (target instanceof Fragment) {
            return ((Fragment) target).getArguments();
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void inject(Object target, Bundle bundle, boolean withService) {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && !isLibraryClass(c.getName()); c = c.getSuperclass()) {
            classes.add(0, c);
        }
        for (Class<?> c : classes) {
            Inject inject = generatedInject(c);
            try {
                if (inject != null) {
                    inject.injectAttrValue(target, bundle);
                    if (withService) {
                        inject.injectService(target);
                    }
                } else {
                    injectFields(target, c, bundle);
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "inject failed for " + c.getName(), e);
            }
        }
    }

    private static boolean isLibraryClass(String name) {
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("javax.") || name.startsWith("kotlin.") || name.startsWith("com.google.android.");
    }

    private static synchronized Inject<?> generatedInject(Class<?> c) {
        Object cached = injectCache.get(c);
        if (cached == null) {
            cached = NO_INJECT;
            try {
                Class<?> injectClass = Class.forName(c.getName() + "_inject", true, c.getClassLoader());
                if (Inject.class.isAssignableFrom(injectClass)) {
                    cached = injectClass.getDeclaredConstructor().newInstance();
                }
            } catch (ClassNotFoundException ignore) {
                // no generated class: fields are set by reflection
            } catch (Exception e) {
                Log.e(TAG, "cannot create " + c.getName() + "_inject", e);
            }
            injectCache.put(c, cached);
        }
        return cached == NO_INJECT ? null : (Inject<?>) cached;
    }

    private static void injectFields(Object target, Class<?> c, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (Field field : c.getDeclaredFields()) {
            AttrValueAutowiredAnno anno = field.getAnnotation(AttrValueAutowiredAnno.class);
            if (anno == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String[] keys = anno.value().length == 0 ? new String[]{field.getName()} : anno.value();
            for (String key : keys) {
                if (!bundle.containsKey(key)) {
                    continue;
                }
                Object value = convert(bundle.get(key), field.getType());
                if (value == NO_INJECT) {
                    Log.w(TAG, "extra '" + key + "' does not fit " + c.getName() + "." + field.getName());
                } else {
                    try {
                        field.setAccessible(true);
                        field.set(target, value);
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "cannot set " + c.getName() + "." + field.getName(), e);
                    }
                }
                break;
            }
        }
    }

    /** The value as the field's type, or NO_INJECT. */
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return NO_INJECT;
        }
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) {
            return value;
        }
        if (boxed == String.class) {
            return String.valueOf(value);
        }
        try {
            if (value instanceof Number) {
                Number n = (Number) value;
                if (boxed == Integer.class) return n.intValue();
                if (boxed == Long.class) return n.longValue();
                if (boxed == Double.class) return n.doubleValue();
                if (boxed == Float.class) return n.floatValue();
                if (boxed == Short.class) return n.shortValue();
                if (boxed == Byte.class) return n.byteValue();
            }
            if (value instanceof String) {
                String s = ((String) value).trim();
                if (boxed == Integer.class) return Integer.parseInt(s);
                if (boxed == Long.class) return Long.parseLong(s);
                if (boxed == Double.class) return Double.parseDouble(s);
                if (boxed == Float.class) return Float.parseFloat(s);
                if (boxed == Boolean.class) return Boolean.parseBoolean(s);
            }
        } catch (NumberFormatException ignore) {
            // does not fit
        }
        return NO_INJECT;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }
}
