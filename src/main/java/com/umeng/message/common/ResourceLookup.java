package com.umeng.message.common;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.debug.UMLog;
import com.umeng.message.PushAgent;
import com.umeng.message.proguard.Logger2;

import app.core.StringDecoder;

public class ResourceLookup {
    public static final String LOG_TAG;
    public static Class attrClass = null;
    public static Class colorClass = null;
    public static Class dimenClass = null;
    public static Class drawableClass = null;
    public static ResourceLookup instance = null;
    public static Class layoutClass = null;
    public static Class idClass = null;
    public static Class stringClass = null;
    public static Class styleClass = null;
    public Context context;
    public String resourcePackage;

    static {
        LOG_TAG = "com.umeng.message.common.c";
    }

    public ResourceLookup(Context context) {
        this.context = context.getApplicationContext();
        UMLog umDebugLog = UMConfigure.umDebugLog;
        UMLog.mutlInfo(LOG_TAG, 2, new String[]{StringDecoder.decode("") + this.context.getPackageName()});
        try {
            String packageName = !TextUtils.isEmpty(PushAgent.getInstance(this.context).getResourcePackageName()) ? PushAgent.getInstance(this.context).getResourcePackageName() : this.context.getPackageName();
            drawableClass = Class.forName(packageName + StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            UMLog umDebugLog2 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, new String[]{e.getMessage()});
            UMLog umDebugLog3 = UMConfigure.umDebugLog;
            UMLog.aq(Logger2.TAG, 0, StringDecoder.decode(""));
        }
        try {
            String packageName = !TextUtils.isEmpty(PushAgent.getInstance(this.context).getResourcePackageName()) ? PushAgent.getInstance(this.context).getResourcePackageName() : this.context.getPackageName();
            layoutClass = Class.forName(packageName + StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            UMLog umDebugLog4 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, new String[]{e.getMessage()});
        }
        try {
            String packageName = !TextUtils.isEmpty(PushAgent.getInstance(this.context).getResourcePackageName()) ? PushAgent.getInstance(this.context).getResourcePackageName() : this.context.getPackageName();
            stringClass = Class.forName(packageName + StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            UMLog umDebugLog5 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, new String[]{e.getMessage()});
        }
        try {
            String packageName = !TextUtils.isEmpty(PushAgent.getInstance(this.context).getResourcePackageName()) ? PushAgent.getInstance(this.context).getResourcePackageName() : this.context.getPackageName();
            idClass = Class.forName(packageName + StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            UMLog umDebugLog6 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, new String[]{e.getMessage()});
        }
        try {
            String packageName = !TextUtils.isEmpty(PushAgent.getInstance(this.context).getResourcePackageName()) ? PushAgent.getInstance(this.context).getResourcePackageName() : this.context.getPackageName();
            styleClass = Class.forName(packageName + StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            UMLog umDebugLog7 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, new String[]{e.getMessage()});
        }
        try {
            String packageName = !TextUtils.isEmpty(PushAgent.getInstance(this.context).getResourcePackageName()) ? PushAgent.getInstance(this.context).getResourcePackageName() : this.context.getPackageName();
            dimenClass = Class.forName(packageName + StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            UMLog umDebugLog8 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, new String[]{e.getMessage()});
        }
        try {
            String packageName = !TextUtils.isEmpty(PushAgent.getInstance(this.context).getResourcePackageName()) ? PushAgent.getInstance(this.context).getResourcePackageName() : this.context.getPackageName();
            colorClass = Class.forName(packageName + StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            UMLog umDebugLog9 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, new String[]{e.getMessage()});
        }
        try {
            String packageName = !TextUtils.isEmpty(PushAgent.getInstance(this.context).getResourcePackageName()) ? PushAgent.getInstance(this.context).getResourcePackageName() : this.context.getPackageName();
            attrClass = Class.forName(packageName + StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            UMLog umDebugLog10 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, new String[]{e.getMessage()});
        }
    }

    public static ResourceLookup getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceLookup(context);
        }
        return instance;
    }

    public int getStringResId(String name) {
        return findResId(stringClass, name);
    }

    public int requireStringResId(String name) throws Exception {
        return requireResId(stringClass, name);
    }

    public int getDrawableResId(String name) {
        return findResId(drawableClass, name);
    }

    public int getLayoutResId(String name) {
        return findResId(layoutClass, name);
    }

    public int requireLayoutResId(String name) throws Exception {
        return requireResId(layoutClass, name);
    }

    public int getStyleResId(String name) {
        return findResId(styleClass, name);
    }

    public int getDimenResId(String name) {
        return findResId(dimenClass, name);
    }

    public int getColorResId(String name) {
        return findResId(colorClass, name);
    }

    public int getAttrResId(String name) {
        return findResId(attrClass, name);
    }

    public String getResourcePackage() {
        if (!TextUtils.isEmpty(this.resourcePackage)) {
            return this.resourcePackage;
        }
        return this.context.getPackageName();
    }

    public void setResourcePackage(String resourcePackage) {
        this.resourcePackage = resourcePackage;
    }

    private int requireResId(Class<?> cls, String name) throws Exception {
        if (cls == null) {
            UMLog umDebugLog = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, StringDecoder.decode("") + name + StringDecoder.decode(""));
            throw new IllegalArgumentException(StringDecoder.decode("") + this.context.getPackageName() + StringDecoder.decode("") + name);
        }
        int resId = cls.getField(name).getInt(name);
        UMLog umDebugLog2 = UMConfigure.umDebugLog;
        UMLog.mutlInfo(LOG_TAG, 0, StringDecoder.decode("") + cls.getName() + StringDecoder.decode("") + name + StringDecoder.decode(""));
        UMLog umDebugLog3 = UMConfigure.umDebugLog;
        UMLog.mutlInfo(LOG_TAG, 0, StringDecoder.decode(""));
        return resId;
    }

    public int getIdResId(String name) {
        return findResId(idClass, name);
    }

    private int findResId(Class<?> cls, String name) {
        if (cls == null) {
            UMLog umDebugLog = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, StringDecoder.decode("") + name + StringDecoder.decode(""));
            throw new IllegalArgumentException(StringDecoder.decode("") + this.context.getPackageName() + StringDecoder.decode("") + name);
        }
        try {
            return cls.getField(name).getInt(name);
        } catch (Exception e) {
            UMLog umDebugLog2 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, StringDecoder.decode("") + cls.getName() + StringDecoder.decode("") + name + StringDecoder.decode(""));
            UMLog umDebugLog3 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, StringDecoder.decode(""));
            UMLog umDebugLog4 = UMConfigure.umDebugLog;
            UMLog.mutlInfo(LOG_TAG, 0, e.getMessage());
            return -1;
        }
    }
}
