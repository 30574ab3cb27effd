// Stand-in for ZXing Lite's capture callbacks (com.github.jenly1314:zxing-lite, not served), under the
// name the app gives them: what the camera's decoder read, and the scan box's buttons.
package com.brivitro.families.ztofamilies;

public interface CaptureListener {

    void onScanQRCodeSuccess(String result, ScanResult scanResult);

    void onScanQRCodeOpenCameraError();

    void onCameraAmbientBrightnessChanged(boolean isDark);

    void onClickScreenShotBtn(boolean isRecognized);

    void onClickTidyBtn();

    void onClickMsgBtn();
}
