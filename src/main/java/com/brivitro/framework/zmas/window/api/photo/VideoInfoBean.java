package com.brivitro.framework.zmas.window.api.photo;

/** A video's information: path and pixel size are its thumbnail's, videoPath the video's, duration in seconds. */
public class VideoInfoBean extends PhotoInfoBean {
    public String videoPath;
    public int duration;
}
