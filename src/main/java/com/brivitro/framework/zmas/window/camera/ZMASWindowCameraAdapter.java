package com.brivitro.framework.zmas.window.camera;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/** What the host app does to a photo that ZMCamera took with a watermark asked for: the new image's path. */
public interface ZMASWindowCameraAdapter {

    String processImage(Context context, String imagePath, JSONObject watermark);
}
