package com.brivitro.families.ztofamilies;

/** A generated X$$ARouter$$Autowired class: copies the extras that X declares into its fields. */
public interface AutowiredInjector {

    void inject(Object target);
}
