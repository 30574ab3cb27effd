package com.brivitro.families.ztofamilies;

/**
 * Gets what a PDA's recognition (OCR) engine reads besides the bar code: whether the device can
 * recognise at all, the receiver's phone and details, the mark and the picture taken.
 */
public interface PdaScanListener {

    void checkOCRSupport(boolean support);

    void hasOCRConfigSucc(boolean success);

    void onOCRReceiveInfo(String code, String receiveInfo);

    void onOCRMark(String code, String mark);

    void onOCRPhone(String phone);

    void onOCRPath(String path);
}
