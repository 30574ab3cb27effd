package com.brivitro.families.ztofamilies;

import com.brivitro.qrcodecore.PicBean;

/**
 * A camera frame together with the bill code read from it, handed on to be saved as the waybill's
 * picture.
 */
public class FrameSendRequest {

    private final PicBean picBean;

    private final String billCode;

    public FrameSendRequest(PicBean picBean, String billCode) {
        this.picBean = picBean;
        this.billCode = billCode;
    }

    public PicBean getPicBean() {
        return picBean;
    }

    public String getBillCode() {
        return billCode;
    }
}
