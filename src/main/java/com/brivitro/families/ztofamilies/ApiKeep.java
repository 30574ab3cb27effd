package com.brivitro.families.ztofamilies;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an HTTP service interface that a shrinker must keep whole (Retrofit reads it by reflection). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ApiKeep {
}
