// Stand-in for the sankuai AppInit library (not served): the @AppInit annotation.
// Kept at run time here, since the registration is read at start instead of by a build plugin.
package com.sankuai.erp.component.appinit.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {
    Process process() default Process.MAIN;

    int priority();

    String aheadOf() default "";

    String description() default "";

    boolean onlyForDebug() default false;
}
