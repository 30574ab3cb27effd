package com.brivitro.families.ztofamilies;

/** A container whose title bar an RN page sets through its navigator module. */
public interface NavigationActivity {

    TitleBarHelper getNavigationBar();

    void setLeftEnabled(boolean enabled);
}
