package com.brivitro.families.ztofamilies;

/** The colours of the camera scan page's finder: the mask around the frame and its laser. */
public final class ScanColors {

    public static final int viewfinder_mask = R.color.viewfinder_mask;
    public static final int viewfinder_laser = R.color.viewfinder_laser;

    private ScanColors() {
    }
}
