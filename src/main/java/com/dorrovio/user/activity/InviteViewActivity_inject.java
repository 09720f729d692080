package com.dorrovio.user.activity;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.dorrovio.user.bean.InviteBean;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.core.StringDecoder;

@Keep
@ComponentGeneratedAnno
public final class InviteViewActivity_inject implements Inject<InviteViewActivity> {
    @Override
    public void injectAttrValue(InviteViewActivity target) {
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(InviteViewActivity target, Bundle arguments) {
        if ((arguments == null)) {
            return;
        }
        target.position = ParameterSupport.getInt(arguments, StringDecoder.decode(""), target.position);
        InviteBean inviteBean = ((InviteBean) ParameterSupport.getSerializable(arguments, StringDecoder.decode("")));
        if ((inviteBean != null)) {
            target.inviteBean = inviteBean;
        }
    }

    @Override
    public void injectService(InviteViewActivity target) {
    }
}
