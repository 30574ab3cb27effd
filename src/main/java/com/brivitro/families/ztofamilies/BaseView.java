package com.brivitro.families.ztofamilies;

/**
 * A screen that a presenter talks to: it shows a message, and hears the address of an image that
 * it had uploaded (the advert editor's picture).
 */
public interface BaseView<T> {

    void showToast(String msg);

    default void onImageUploaded(String imgUrl) {
    }
}
