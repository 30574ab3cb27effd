package com.brivitro.families.ztofamilies;

/**
 * Why the picture picker refused a pick.
 */
public enum PickErrorType {
    MAX_COUNT,
    FILE_MAX_SIZE,
    VIDEO_PLAY
}
