/*
 * Callback receiving a picture string with a bitmap, or an error code and message.
 */
package com.evrovel.www.eidlinklibrary.api;

import android.graphics.Bitmap;

public interface Active {
    void onSuccess(String pictures, Bitmap showBitmap);
    void onFailure(String code, String msg);
}
