package com.brivitro.framework.zmas.window.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose methods pages can call through the window bridge, under this name; the
 * matching *$$API classes register them.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ZMASWindowApi {

    String name();
}
