package com.dorrovio.user.activity.setting;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.core.StringDecoder;

@Keep
@ComponentGeneratedAnno
public final class ModifyPhoneActivity_inject implements Inject<ModifyPhoneActivity> {
    @Override
    public void injectAttrValue(ModifyPhoneActivity target) {
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(ModifyPhoneActivity target, Bundle arguments) {
        if ((arguments == null)) {
            return;
        }
        target.lastCode = ParameterSupport.getString(arguments, StringDecoder.decode(""), target.lastCode);
    }

    @Override
    public void injectService(ModifyPhoneActivity target) {
    }
}
