package com.dorrovio.user.activity

import com.dorrovio.common.bean.DataBean
import app.core.impl.util.AppConfig
import io.reactivex.Observable
import io.reactivex.functions.Function

// Stores the bound phone number, then passes the response on unchanged
class PhoneSaveFunction(val phone: String) : Function<DataBean<Any>, Observable<DataBean<Any>>> {

    override fun apply(t: DataBean<Any>): Observable<DataBean<Any>> {
        AppConfig.setPhoneNum(phone)
        return Observable.just(t)
    }

}
