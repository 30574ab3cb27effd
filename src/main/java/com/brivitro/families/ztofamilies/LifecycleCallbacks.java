package com.brivitro.families.ztofamilies;

/** A host of the urge tabs: hears the number of parcels a tab found, under the tab's urge status. */
public interface LifecycleCallbacks extends TabCountListener {

    void onCountChanged(int count, int key);

    @Override
    default void updateCount(int count, int type) {
        onCountChanged(count, type);
    }
}
