/*
 * Decodes one code from a bitmap with ZXing, not Scan Kit's own engine, ignoring the context: at
 * most one result comes back, and an unread picture or a format outside the options' mask gives an
 * empty array.
 */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

/**
 * Stand-in for HMS Scan Kit's picture decoder: hands the picture to ZXing and answers the code it
 * reads, with the kit's format, or no code.
 */
public class ScanUtil {

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            Result read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
            int type = format(read.getBarcodeFormat());
            if (options != null && options.scanTypes != HmsScanBase.ALL_SCAN_TYPE && (options.scanTypes & type) == 0) {
                return new HmsScan[0];
            }
            return new HmsScan[]{new HmsScan(read.getText(), type, bitmap)};
        } catch (Exception e) {
            return new HmsScan[0];
        }
    }

    private static int format(BarcodeFormat format) {
        switch (format) {
            case QR_CODE: return HmsScanBase.QRCODE_SCAN_TYPE;
            case AZTEC: return HmsScanBase.AZTEC_SCAN_TYPE;
            case DATA_MATRIX: return HmsScanBase.DATAMATRIX_SCAN_TYPE;
            case PDF_417: return HmsScanBase.PDF417_SCAN_TYPE;
            case CODE_39: return HmsScanBase.CODE39_SCAN_TYPE;
            case CODE_93: return HmsScanBase.CODE93_SCAN_TYPE;
            case CODE_128: return HmsScanBase.CODE128_SCAN_TYPE;
            case EAN_13: return HmsScanBase.EAN13_SCAN_TYPE;
            case EAN_8: return HmsScanBase.EAN8_SCAN_TYPE;
            case ITF: return HmsScanBase.ITF14_SCAN_TYPE;
            case UPC_A: return HmsScanBase.UPCCODE_A_SCAN_TYPE;
            case UPC_E: return HmsScanBase.UPCCODE_E_SCAN_TYPE;
            case CODABAR: return HmsScanBase.CODABAR_SCAN_TYPE;
            default: return 0;
        }
    }
}
