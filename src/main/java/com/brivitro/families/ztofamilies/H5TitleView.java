package com.brivitro.families.ztofamilies;

/** The H5 look's title layout. */
public interface H5TitleView extends WebTitle, ExtendedTitle {
}
