package com.brivitro.families.ztofamilies;

/**
 * Receives what an add dialog collected, in the order of its fields.
 */
public interface InterceptAddCallback {

    void onAdded(String[] values);
}
