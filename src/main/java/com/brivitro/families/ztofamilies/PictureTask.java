package com.brivitro.families.ztofamilies;

import com.brivitro.qrcodecore.PicBean;

/** A camera frame to keep as the picture of the bill code read in it. */
public class PictureTask {

    public final PicBean frame;
    public final String billCode;

    public PictureTask(PicBean frame, String billCode) {
        this.frame = frame;
        this.billCode = billCode;
    }
}
