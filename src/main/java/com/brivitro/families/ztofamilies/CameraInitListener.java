package com.brivitro.families.ztofamilies;

/** Hears that the camera started, with its preview width, height and angle. */
public interface CameraInitListener {
    void onCameraInit(int previewWidth, int previewHeight, int previewAngle);
}
