package com.brivitro.families.ztofamilies;

/** Shows a short message from a string resource. */
public interface UiMessenger {
    void showToast(int resId);
}
