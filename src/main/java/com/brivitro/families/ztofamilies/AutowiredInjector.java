package com.brivitro.families.ztofamilies;

/** A screen's generated injector: fills the screen's routed arguments. */
public interface AutowiredInjector {
    void inject(Object target);
}
