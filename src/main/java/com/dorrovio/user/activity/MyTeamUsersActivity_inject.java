package com.dorrovio.user.activity;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.core.StringDecoder;

@Keep
@ComponentGeneratedAnno
public final class MyTeamUsersActivity_inject implements Inject<MyTeamUsersActivity> {
    @Override
    public void injectAttrValue(MyTeamUsersActivity target) {
        this.injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(MyTeamUsersActivity target, Bundle arguments) {
        if ((arguments == null)) {
            return;
        }
        target.type = ParameterSupport.getString(arguments, StringDecoder.decode(""), target.type);
    }

    @Override
    public void injectService(MyTeamUsersActivity target) {
    }
}
