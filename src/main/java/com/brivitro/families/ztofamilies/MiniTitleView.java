package com.brivitro.families.ztofamilies;

/** The mini-app and pop looks' title layout. */
public interface MiniTitleView extends WebTitle, HomeTitle {
}
