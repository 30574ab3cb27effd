package com.evrovel.hardware.scanner;

import android.graphics.Bitmap;

/** A 2D (image) scanner: it can preview and take a picture of the label it reads. */
public interface Scanner2Wei extends Scanner {

    void preView();

    void stopPreView();

    void takePicture();

    /** Hears the picture as well as the code. */
    interface Scanner2weiListener extends ScannerListener {

        void getData(String code, Bitmap picture);

        void getPicture(Bitmap picture);
    }
}
