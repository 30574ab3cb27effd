package com.brivitro.framework.zmas.window.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a bridge method of a {@link ZMASWindowApi} class: its name, and whether it is an event. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ZMASWindowMethod {

    String name();

    boolean event() default false;
}
