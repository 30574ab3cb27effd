/*
 * A tab bar entry that shows only the title it was given; both icon getters return 0, Android's
 * resource id for none.
 */
package com.brivitro.families.ztofamilies;

/** A tab with a title and no icon. */
public class TabItem implements TabEntity {

    public final String title;

    public TabItem(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
