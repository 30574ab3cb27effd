package com.brivitro.families.ztofamilies;

import android.content.Context;

import java.io.File;

/** Where the RN modules keep the pictures that they make (the app's own pictures folder). */
public final class MediaPaths {

    private MediaPaths() {
    }

    public static String newScreenshotPath(Context context) {
        return new File(context.getExternalFilesDir("screenshot"), "screenshot_" + System.currentTimeMillis() + ".jpg").getPath();
    }
}
