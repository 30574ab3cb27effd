/*
 * Recognizes one preview frame with the native IDCardScan scanner and copies its text lines into a
 * ResultData, always trying to save the frame image as well. Card type 0 becomes the front (name,
 * gender, nation, birth, address, title) and card type 2 the back (validity, issue). Any other
 * card type, a rejected return code or an empty result gives null. For either side, once the lines
 * are sorted, the bitmap from the inherited helper is written as a JPEG under imagePath, and the
 * file path and the recognizer's rotate angle are stored.
 */
package com.pelrofen.idcardscan.sdk;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelrofen.nativelib.IDCardScan;

import java.io.File;

public class BaseSDK extends SDK {
    public ResultData recognize(byte[] data, int width, int height, String imagePath) {
        IDCardScan.Result result = new IDCardScan.Result();
        int ret = IDCardScan.RecognizeCardPreview(data, width, height, result);
        // Only positive return codes and -7 count as success, and an empty result is rejected even
        // then.
        if ((ret > 0 || ret == -7) && !result.isEmpty()) {
            ResultData resultData = new ResultData();
            if (result.getCardType() == 0) {
                resultData.setFront(true);
                for (int i = 0; i < result.linesNum; i++) {
                    String str = result.lineText[i];
                    switch (result.lineType[i]) {
                        case 1:
                            resultData.addName(str);
                            break;
                        case 2:
                            resultData.addGender(str);
                            break;
                        case 3:
                            resultData.addNation(str);
                            break;
                        case 4:
                            resultData.addBirth(str);
                            break;
                        case 5:
                            resultData.addAddress(str);
                            break;
                        case 0:
                            resultData.addTitle(str);
                            break;
                        default:
                            break;
                    }
                }
                // The image step runs once per recognized card after all lines are sorted,
                // whatever line types appeared.
                Bitmap fullBitmap = a(data, width, height, result);
                // If the bitmap is null or imagePath is empty, neither the rotate angle nor the
                // image path is set, so both keep the ResultData defaults.
                if (!(fullBitmap == null || TextUtils.isEmpty(imagePath))) {
                    resultData.setRotateAngle(result.rotateAngle);
                    String imgName = a() + ".jpg";
                    String path = new File(imagePath, imgName).getAbsolutePath();
                    // The file name comes from a() plus ".jpg", and the stored absolute path uses
                    // the same directory and name.
                    a(imagePath, imgName, fullBitmap);
                    resultData.setImagePath(path);
                    // Recycled right after saving, so the bitmap must not be used later in this
                    // method.
                    fullBitmap.recycle();
                }
                return resultData;
            } else if (result.getCardType() != 2) {
                return null;
            } else {
                resultData.setFront(false);
                // Back lines are scanned across the full lineType array, and only types 7 and 14
                // are kept.
                for (int i2 = 0; i2 < result.lineType.length; i2++) {
                    String str2 = result.lineText[i2];
                    switch (result.lineType[i2]) {
                        case 7:
                            resultData.addBackValidity(str2);
                            break;
                        case 14:
                            resultData.addBackIssue(str2);
                            break;
                    }
                }
                // Same save-and-record sequence as the front side, applied to the back image.
                Bitmap fullBitmap2 = a(data, width, height, result);
                if (!(fullBitmap2 == null || TextUtils.isEmpty(imagePath))) {
                    resultData.setRotateAngle(result.rotateAngle);
                    String imgName2 = a() + ".jpg";
                    String path2 = new File(imagePath, imgName2).getAbsolutePath();
                    a(imagePath, imgName2, fullBitmap2);
                    resultData.setImagePath(path2);
                    fullBitmap2.recycle();
                }
                return resultData;
            }
        } else {
            return null;
        }
    }
}
