// Stand-in for the xiaojinzi "Component" router library (1.8.x API), written for this app.
package com.xiaojinzi.component.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an Activity as a route target. Read at runtime (no annotation processor): the route table is
 * built from the app's declared activities. An empty host means the default host
 * (see Component.setDefaultHost / setDefaultHostForPackage).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterAnno {
    String host() default "";

    String path() default "";

    /** Names of interceptors (registered with Component.registerInterceptor) run before the jump, in order. */
    String[] interceptorNames() default {};
}
