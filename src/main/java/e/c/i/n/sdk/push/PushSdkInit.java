package e.c.i.n.sdk.push;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

public class PushSdkInit {

    public static void init(Context context) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(context);
    }
}
