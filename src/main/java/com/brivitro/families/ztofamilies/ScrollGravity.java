package com.brivitro.families.ztofamilies;

/**
 * Where the picker's grid starts showing.
 */
public enum ScrollGravity {
    TOP,
    BOTTOM
}
