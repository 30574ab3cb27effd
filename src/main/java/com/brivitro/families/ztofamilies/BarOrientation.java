package com.brivitro.families.ztofamilies;

/** Which codes the decoder keeps by the slant of their box: any, or only upright or level ones. */
public enum BarOrientation {
    None,
    Vertical_OR_Horizontal
}
