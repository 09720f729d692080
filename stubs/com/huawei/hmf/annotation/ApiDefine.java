// Stand-in for Huawei's HMF module framework annotation (not served): marks a class as the
// implementation of an API interface for HMF's module lookup.
package com.huawei.hmf.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiDefine {
    Class<?> uri();
}
