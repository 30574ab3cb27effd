package com.brivitro.framework.zmas.window.api.response;

/** ZMCamera.call's answer: the photo (or the video's thumbnail) and, for a video, its file and seconds. */
public class ZMASCameraResult {
    public String imagePath;
    public int type;
    public long size;
    public String videoPath;
    public int duration;
}
