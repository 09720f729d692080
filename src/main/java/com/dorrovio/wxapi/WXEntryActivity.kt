/*
 * Receives WeChat's callbacks and turns a successful login into an EventBus event; every other
 * answer is dropped.
 */
package com.dorrovio.wxapi

import android.app.Activity
import android.os.Bundle
import app.core.error.event.BusEvent
import base.core.infra.thirdparty.sdk.share.ShareApiHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * Where WeChat hands the app its answers (the WeChat SDK finds it by the name `<package>.wxapi.WXEntryActivity`).
 * A successful login answer's code goes on to LoginWxActivity as BusEvent(WX_LOGIN_TYPE, code).
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen has no layout and closes right after handing the intent to the SDK, with
        // itself as the handler.
        ShareApiHelper.api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // A cancelled or denied login, a null answer and any answer that is not a login all post
        // nothing.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(BusEvent(BusEvent.WX_LOGIN_TYPE, resp.code))
        }
    }
}
