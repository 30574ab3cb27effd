package com.brivitro.families.ztofamilies;

/**
 * Gets the checked changes of a compound button that a binding hands on.
 */
public interface CheckChangeListener<V> {

    void onCheckedChanged(V view, boolean isChecked);
}
