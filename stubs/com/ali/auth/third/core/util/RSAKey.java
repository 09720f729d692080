// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the public key the password is encrypted with, from the system property "alibc.rsa.pubkey"
// (none by default: the sign-in server that issues it cannot be had).
package com.ali.auth.third.core.util;

public class RSAKey {
    public static String getRsaPubkey() {
        return System.getProperty("alibc.rsa.pubkey", "");
    }
}
