/*
 * Fills a SchoolListActivity's listId and title from launch extras, handing off from the
 * Intent-based injectAttrValue to the Bundle-based one.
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
public final class SchoolListActivity_inject implements Inject<SchoolListActivity> {

    @Override
    public void injectAttrValue(SchoolListActivity target) {
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(SchoolListActivity target, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        
        // listId uses the same encoded key that SpecialTopicActivity_inject uses for topicId, and
        // the title key matches the other activities' title key. Each field's current value is the
        // fallback when its key is absent.
        target.listId = ParameterSupport.getString(
            bundle,
            StringDecoder.decode("CBA="),
            target.listId);
        
        target.title = ParameterSupport.getString(
            bundle,
            StringDecoder.decode("FR0bARY="),
            target.title);
    }

    @Override
    public void injectService(SchoolListActivity target) {
        
    }

}
