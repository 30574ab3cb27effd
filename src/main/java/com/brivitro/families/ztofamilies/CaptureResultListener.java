package com.brivitro.families.ztofamilies;

/**
 * Gets the path of what the camera took (or of its edited copy).
 */
public interface CaptureResultListener {

    void onCaptured(String path);
}
