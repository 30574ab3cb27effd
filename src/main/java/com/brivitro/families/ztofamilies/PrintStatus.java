package com.brivitro.families.ztofamilies;

/** How a print job ended. The smallest form that print results need. */
public enum PrintStatus {
    SUCCESS,
    FAIL,
    PAUSE,
    CANCEL
}
