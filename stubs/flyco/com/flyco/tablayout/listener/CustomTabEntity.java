// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry here serves: a tab of a
// tab layout, its title and its selected and unselected icons (0 for none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
