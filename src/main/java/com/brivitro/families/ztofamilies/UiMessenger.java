package com.brivitro.families.ztofamilies;

/** A screen that shows a short message from a string resource. */
public interface UiMessenger {

    void showToast(int resId);
}
