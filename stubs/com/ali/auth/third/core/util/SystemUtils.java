// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the app's signing certificate digests.
package com.ali.auth.third.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.ali.auth.third.core.context.KernelContext;

import java.security.MessageDigest;

public class SystemUtils {
    private static String digest(String algorithm) {
        try {
            Context context = KernelContext.getApplicationContext();
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getApkPublicKeyDigest() {
        return digest("MD5");
    }

    public static String getApkSignNumber() {
        return digest("SHA-1");
    }
}
