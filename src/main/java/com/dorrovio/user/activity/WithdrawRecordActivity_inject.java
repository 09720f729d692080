package com.dorrovio.user.activity;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.core.StringDecoder;

@Keep
@ComponentGeneratedAnno
public final class WithdrawRecordActivity_inject implements Inject<WithdrawRecordActivity> {
    @Override
    public void injectAttrValue(WithdrawRecordActivity target) {
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(WithdrawRecordActivity target, Bundle arguments) {
        if ((arguments == null)) {
            return;
        }
        target.pageType = ParameterSupport.getInt(arguments, StringDecoder.decode(""), target.pageType);
    }

    @Override
    public void injectService(WithdrawRecordActivity target) {
    }
}
