package com.brivitro.families.ztofamilies;

/**
 * What the camera takes: a picture or a video.
 */
public enum CaptureType {
    IMAGE,
    VIDEO
}
