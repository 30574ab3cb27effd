package com.brivitro.families.ztofamilies;

/** A view that can show a short message. */
public interface BaseView {
    void showToast(String msg);
}
