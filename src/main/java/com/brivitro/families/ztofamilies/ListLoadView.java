package com.brivitro.families.ztofamilies;

/** A screen that a presenter talks to and that shows its messages with toast. */
public interface ListLoadView extends BaseView {

    void toast(String msg);

    @Override
    default void showToast(String msg) {
        toast(msg);
    }
}
