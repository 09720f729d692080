package com.dorrovio.user.activity;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.core.StringDecoder;

@Keep
@ComponentGeneratedAnno
public final class IncomeActivity_inject implements Inject<IncomeActivity> {
    @Override
    public void injectAttrValue(IncomeActivity target) {
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(IncomeActivity target, Bundle arguments) {
        if ((arguments == null)) {
            return;
        }
        target.position = ParameterSupport.getInt(arguments, StringDecoder.decode(""), target.position);
    }

    @Override
    public void injectService(IncomeActivity target) {
    }
}
