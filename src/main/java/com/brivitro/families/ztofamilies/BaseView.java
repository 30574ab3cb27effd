package com.brivitro.families.ztofamilies;

/** A screen that a presenter talks to: it shows a message. */
public interface BaseView {

    void showToast(String msg);
}
