package com.brivitro.families.ztofamilies;

/**
 * What the camera records: a photo or a video.
 */
public enum CameraMediaType {
    IMAGE,
    VIDEO
}
