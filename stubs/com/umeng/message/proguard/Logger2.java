// Stand-in for the Umeng push SDK's internal log tag holder (obfuscated in the served AAR under
// another name).
package com.umeng.message.proguard;

public class Logger2 {
    public static final String TAG = "MsgLogger";
}
