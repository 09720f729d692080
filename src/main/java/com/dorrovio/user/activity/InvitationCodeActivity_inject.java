package com.dorrovio.user.activity;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.core.StringDecoder;

@Keep
@ComponentGeneratedAnno
public final class InvitationCodeActivity_inject implements Inject<InvitationCodeActivity> {
    @Override
    public void injectAttrValue(InvitationCodeActivity target) {
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(InvitationCodeActivity target, Bundle arguments) {
        if ((arguments == null)) {
            return;
        }
        target.startFlag = ParameterSupport.getBoolean(arguments, StringDecoder.decode(""), target.startFlag);
        target.extraText = ParameterSupport.getString(arguments, StringDecoder.decode(""), target.extraText);
        target.optionFlag = ParameterSupport.getBoolean(arguments, StringDecoder.decode(""), target.optionFlag);
        target.modeFlag = ParameterSupport.getBoolean(arguments, StringDecoder.decode(""), target.modeFlag);
    }

    @Override
    public void injectService(InvitationCodeActivity target) {
    }
}
