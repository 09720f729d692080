package com.unicom.xiaowo.login.network;

import android.os.CountDownTimer;

public final class TimeoutTimer extends CountDownTimer {

    public ResultCallback callback = null;
    public CellularNetManager owner = null;

    public TimeoutTimer(CellularNetManager manager,ResultCallback callback) {
        super(3000, 1000);
        this.owner = manager;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        if(callback!=null && CellularNetManager.getTimer(owner) !=null){
            callback.onResult(false,null);
        }
        CellularNetManager.clearTimer(owner);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // 无需处理
    }
}
