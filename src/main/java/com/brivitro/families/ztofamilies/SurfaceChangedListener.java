package com.brivitro.families.ztofamilies;

import android.view.SurfaceHolder;

/** Hears that the camera preview's surface changed its format or size. */
public interface SurfaceChangedListener {
    void surfaceChanged(SurfaceHolder holder, int format, int width, int height);
}
