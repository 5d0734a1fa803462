// Stand-in for Sankuai AppInit (com.sankuai.erp.component.appinit), which no registry serves:
// marks an init module with its order (lower priority first) and the processes it runs in.
package com.sankuai.erp.component.appinit.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {
    String description();

    int priority();

    Process process();
}
