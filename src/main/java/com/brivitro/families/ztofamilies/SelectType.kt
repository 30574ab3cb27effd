package com.brivitro.families.ztofamilies

/** How many files the file picker hands back: the one tapped, or those checked. */
enum class SelectType {
    SINGLE, MULTI
}
