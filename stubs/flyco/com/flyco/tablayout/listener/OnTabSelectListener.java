// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry here serves: the listener
// that its tab layouts tell of a tab being selected, or selected again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
