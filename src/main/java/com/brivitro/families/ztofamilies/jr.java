package com.brivitro.families.ztofamilies;

/** The autowired injector under the short name that the mail detail's generated injector implements. */
public interface jr extends AutowiredInjector {
}
