package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;

/**
 * Result of BitmapSaver writing a bitmap to a file.
 */
public interface ImageSaveCallback {

    void onSaveSuccess(String path, Bitmap bitmap);

    void onSaveFailed(String message, String errorCode);
}
