package com.brivitro.families.ztofamilies;

/** Where a decoded code came from. */
public enum ScanSource {
    CAMERA, SCANNER, INPUT
}
