/*
 * Fills four PhotoViewActivity fields from launch extras: productList and imageList as
 * serializable values, productId as a string and index as an int. Each is read under a key that
 * StringDecoder decodes, and the one-argument injectAttrValue supplies the activity's Intent
 * extras.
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
public final class PhotoViewActivity_inject implements Inject<PhotoViewActivity> {

    @Override
    public void injectAttrValue(PhotoViewActivity target) {
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(PhotoViewActivity target, Bundle bundle) {
        // With no extras nothing is read, so all four fields keep their prior values.
        if (bundle == null) {
            return;
        }
        
        target.productList = ParameterSupport.getSerializable(
            bundle,
            StringDecoder.decode("BRUbDA=="),
            target.productList);
        
        target.imageList = ParameterSupport.getSerializable(
            bundle,
            StringDecoder.decode("CBkOChYkNhIa"),
            target.imageList);
        
        target.productId = ParameterSupport.getString(
            bundle,
            StringDecoder.decode("EQYACQYLKygK"),
            target.productId);
        
        // The current index is passed as the fallback, so an absent key leaves the position the
        // activity already had.
        target.index = ParameterSupport.getInt(
            bundle,
            StringDecoder.decode("CBoLCAs="),
            target.index);
    }

    @Override
    public void injectService(PhotoViewActivity target) {
        
    }

}
