/*
 * Fills a HairBandsActivity's title and type from launch extras. The one-argument injectAttrValue
 * reads the activity's Intent extras and passes them to the two-argument form.
 */
package com.dorrovio.circle.activity;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.core.StringDecoder;

@Keep
@ComponentGeneratedAnno
public final class HairBandsActivity_inject implements Inject<HairBandsActivity> {

    @Override
    public void injectAttrValue(HairBandsActivity target) {
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(HairBandsActivity target, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        
        // Each lookup passes the field's current value as the fallback, so a key missing from the
        // bundle leaves that field unchanged. StringDecoder decodes the key strings at runtime.
        target.title = ParameterSupport.getString(
            bundle,
            StringDecoder.decode("FR0bARY="),
            target.title);
        
        target.type = ParameterSupport.getString(
            bundle,
            StringDecoder.decode("FQ0fCA=="),
            target.type);
    }

    @Override
    public void injectService(HairBandsActivity target) {
        
    }

}
