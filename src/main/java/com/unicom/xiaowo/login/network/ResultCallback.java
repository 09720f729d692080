package com.unicom.xiaowo.login.network;

import android.net.Network;

public interface ResultCallback {

    public void onResult(boolean success, Network network);
}
