// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// how the user may sign in.
package com.ali.auth.third.core.config;

public enum AuthOption { NORMAL, H5ONLY }
