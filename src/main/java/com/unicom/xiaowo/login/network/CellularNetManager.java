package com.unicom.xiaowo.login.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CellularNetManager {
    public static volatile CellularNetManager instance;

    public ConnectivityManager.NetworkCallback networkCallback = null;
    public ConnectivityManager connectivityManager = null;
    public volatile TimeoutTimer timer = null;
    public ExecutorService executor = null;

    public static CellularNetManager getInstance(){
        if(instance==null){
            synchronized(CellularNetManager.class){
                if(instance==null){
                    instance = new CellularNetManager();
                }
            }
        }
        return instance;
    }

    public static TimeoutTimer getTimer(CellularNetManager manager){
        return manager.timer;
    }

    public static boolean routeCellular(CellularNetManager manager, Context context, String address){
        return manager.tryCellularRoute(context, address);
    }

    public static TimeoutTimer clearTimer(CellularNetManager manager){
        manager.timer = null;
        return null;
    }

    public final void requestCellular(Context ctx, String addr,
                                      final ResultCallback callback){
        //判断当前操作系统版本
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){//Android 5.0
            try {

                connectivityManager = (ConnectivityManager)
                        ctx.getSystemService(app.core.StringDecoder.decode(""));
                NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
                requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                NetworkRequest request = requestBuilder.build();


                networkCallback = new NetworkAvailableCallback(this,callback);
                if(timer!=null){
                    timer.cancel();
                    timer = null;
                }
                timer = new TimeoutTimer(this,callback);//设置超时定时器
                timer.start();
                connectivityManager.requestNetwork(request, networkCallback);
            } catch (Exception e) {
                if(callback!=null){
                    callback.onResult(false,null);
                }
            }
        }else{
            if(executor!=null){
                executor.shutdownNow();
            }
            executor = Executors.newSingleThreadExecutor();
            executor.submit(new RouteTask(this,ctx,addr,callback));
        }
    }

    private boolean tryCellularRoute(Context context, String address) {
        try {
            connectivityManager = (ConnectivityManager)
                    context.getSystemService(app.core.StringDecoder.decode(""));

            if(connectivityManager==null){
                return false;
            }
            NetworkInfo cellularInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE_HIPRI);
            NetworkInfo.State state = cellularInfo.getState();
            // 判断蜂窝网络是否是打开状态
            if (NetworkInfo.State.CONNECTED.compareTo(state) == 0
                    || NetworkInfo.State.CONNECTING.compareTo(state) == 0) {
                return true;
            }
            int status = connectivityManager.startUsingNetworkFeature(
                    ConnectivityManager.TYPE_MOBILE, app.core.StringDecoder.decode(
                            ""));
            if (-1 == status) {
                return false;
            } else if (0 == status) {
                return true;
            } else {
                String host = NetUtils.extractHost(address);
                int hostAddress = NetUtils.resolveIpv4(!TextUtils.isEmpty(host) ? host : address);
                if (-1 != hostAddress) {
                    int retry = 0;

                    // 最多等待3次，每次1秒，直到网络连通
                    try{
                        while(retry < 3){
                            NetworkInfo cellularNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
                            if (cellularNet.getState().compareTo(NetworkInfo.State.CONNECTED) == 0) {
                                break;
                            }
                            retry++;
                            Thread.sleep(1000);
                        }
                    } catch (InterruptedException e) {
                    }
                    return connectivityManager.requestRouteToHost(
                            ConnectivityManager.TYPE_MOBILE_HIPRI, hostAddress);
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }


    public final void release() {
        try {
            //判断当前操作系统版本
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){//Android 5.0
                if(connectivityManager!=null){
                    if(networkCallback!=null){
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                        networkCallback = null;
                    }
                    connectivityManager = null;
                }
            }else{
                if(connectivityManager!=null){
                    connectivityManager = null;
                }
            }

            if(timer!=null){
                timer.cancel();
                timer = null;
            }

            if(executor!=null){
                executor.shutdownNow();
                executor = null;
            }
        } catch (Exception e) {
        }
    }
}
