/*
 * Fills a SpecialTopicActivity's topicId and title from launch extras. The Intent-based
 * injectAttrValue hands its extras to the Bundle-based one, which returns early when there are
 * none.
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
public final class SpecialTopicActivity_inject implements Inject<SpecialTopicActivity> {

    @Override
    public void injectAttrValue(SpecialTopicActivity target) {
        injectAttrValue(target, target.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(SpecialTopicActivity target, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        
        // Reads a string under the same encoded key that SchoolListActivity_inject uses for
        // listId. Passing topicId itself as the fallback keeps it when the key is missing.
        target.topicId = ParameterSupport.getString(
            bundle,
            StringDecoder.decode("CBA="),
            target.topicId);
        
        target.title = ParameterSupport.getString(
            bundle,
            StringDecoder.decode("FR0bARY="),
            target.title);
    }

    @Override
    public void injectService(SpecialTopicActivity target) {
        
    }

}
