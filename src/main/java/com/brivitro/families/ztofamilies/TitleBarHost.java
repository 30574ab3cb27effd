package com.brivitro.families.ztofamilies;

/** A page container with a title bar that its page drives. */
public interface TitleBarHost {

    TitleBarHelper getTitleBarHelper();
}
