package com.brivitro.families.ztofamilies;

/**
 * Told when the picture picker refuses a pick; returns true to close the picker.
 */
public interface OnPickErrorCallback {

    boolean onError(PickErrorType type);
}
