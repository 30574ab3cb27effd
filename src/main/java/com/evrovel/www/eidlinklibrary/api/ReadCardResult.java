/*
 * Listener told when reading begins and while it progresses, then either success with info and a
 * bitmap, or failure with an error.
 */
package com.evrovel.www.eidlinklibrary.api;

import android.graphics.Bitmap;

public interface ReadCardResult {
    void readSuccess(String info, Bitmap pics);
    void readFailed(String err);
    void beginRead();
    void reading();
}
