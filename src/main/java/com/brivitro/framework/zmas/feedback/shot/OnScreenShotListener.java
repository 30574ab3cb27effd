package com.brivitro.framework.zmas.feedback.shot;

/** Told of a screenshot taken, with its file's path. */
public interface OnScreenShotListener {
    void onScreenShot(String path) throws Throwable;
}
