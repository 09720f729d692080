package com.dorrovio.user.activity;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.core.StringDecoder;

@Keep
@ComponentGeneratedAnno
public final class WDAccountSetActivity_inject implements Inject<WDAccountSetActivity> {
    @Override
    public void injectAttrValue(WDAccountSetActivity target) {
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(WDAccountSetActivity target, Bundle arguments) {
        if ((arguments == null)) {
            return;
        }
        target.accountName = ParameterSupport.getString(arguments, StringDecoder.decode("DxUCCA=="), target.accountName);
        target.accountNumber = ParameterSupport.getString(arguments, StringDecoder.decode("DwECDxYa"), target.accountNumber);
    }

    @Override
    public void injectService(WDAccountSetActivity target) {
    }
}
