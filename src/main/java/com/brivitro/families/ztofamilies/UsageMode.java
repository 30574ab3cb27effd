package com.brivitro.families.ztofamilies;

/**
 * How the picker is used: picking media to hand back, or a head picture (one tap, no send bar).
 */
public enum UsageMode {
    SELECT,
    HEAD
}
