package com.brivitro.families.ztofamilies;

/** Hears how an edit of a picture ended: saved where it was asked, or failed. */
public interface ImageEditListener {

    void onEditFinished();

    void onError(int errorCode, String errorMessage);
}
