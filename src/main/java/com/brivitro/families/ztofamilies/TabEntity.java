package com.brivitro.families.ztofamilies;

/** A tab of a tab bar: its title and its selected and unselected icons (0 for none). */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
