package com.brivitro.families.ztofamilies;

import android.os.Handler;

import com.google.zxing.Result;

/** The camera scan page as its decoding sees it: its handler, its camera and where a code goes. */
public interface HandlerProvider {

    Handler getHandler();

    CameraManager getCameraManager();

    void handleResult(Result result);
}
