package com.unicom.xiaowo.login.network;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

    public ResultCallback callback = null;
    public CellularNetManager owner = null;

    public NetworkAvailableCallback(CellularNetManager manager,ResultCallback callback){
        super();
        this.owner = manager;
        this.callback = callback;
    }

    @Override
    public final void onAvailable(final Network network) {
        super.onAvailable(network);
        try {
            if(CellularNetManager.getTimer(owner)!=null){
                CellularNetManager.getTimer(owner).cancel();
                CellularNetManager.clearTimer(owner);
                if(callback!=null){
                    callback.onResult(true,network);
                }
            }
        } catch (Exception e) {
            if(callback!=null){
                callback.onResult(false,null);
            }
        }
    }
}
