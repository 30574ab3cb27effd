package com.brivitro.families.ztofamilies;

/** The store certification's second step (the store's photos and video), as its presenter drives it. */
public interface StoreApproveView extends BaseView {

    /** A progress dialog with this title and text, while a file uploads or the details are sent. */
    void showProgress(String title, String content);

    void dismissProgress();

    /** A picture or the door video (its type) at path was uploaded as filename. */
    void onFileUploaded(String type, String path, String filename);

    /** The store's details were taken for review. */
    void onSubmitSuccess();
}
