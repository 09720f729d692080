/*
 * Fills a BrandProductActivity's brandInfo from launch extras. The one-argument injectAttrValue
 * passes the activity's Intent extras to the two-argument form, which reads a serializable
 * BrandInfo under a key that StringDecoder decodes.
 */
package com.dorrovio.brand.activity;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.dorrovio.common.bean.product.BrandInfo;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.core.StringDecoder;

@Keep
@ComponentGeneratedAnno
public final class BrandProductActivity_inject implements Inject<BrandProductActivity> {

    @Override
    public void injectAttrValue(BrandProductActivity target) {
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(BrandProductActivity target, Bundle bundle) {
        // getExtras() is null when the Intent carries no extras, and brandInfo is then left as it
        // was.
        if (bundle == null) {
            return;
        }
        
        BrandInfo brandInfo = (BrandInfo) ParameterSupport.getSerializable(
            bundle,
            StringDecoder.decode("AwYOAxchMQcB"));
        // A null result means the key was absent, so the field is only overwritten by a real
        // value.
        if (brandInfo != null) {
            target.brandInfo = brandInfo;
        }
        
    }

    @Override
    public void injectService(BrandProductActivity target) {
        
    }

}
