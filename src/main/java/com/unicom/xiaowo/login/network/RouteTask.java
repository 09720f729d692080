package com.unicom.xiaowo.login.network;

import android.content.Context;

public final class RouteTask implements Runnable {

    public CellularNetManager manager= null;
    public Context context = null;
    public String address = null;
    public ResultCallback callback = null;

    public RouteTask(CellularNetManager manager,Context context, String address, ResultCallback callback){
        this.manager = manager;
        this.context = context;
        this.address = address;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean routeResult = CellularNetManager.routeCellular(manager,context,address);
        if(callback!=null){
            callback.onResult(routeResult,null);
        }
    }
}
