package com.brivitro.families.ztofamilies;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class that is kept whole, with its names, when the app is shrunk (the phone recognition's answers). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface b0 {
}
