/*
 * Turns one camera preview frame into a ResultData by running the native IDCardScan recognizer and
 * sorting its recognized text lines by line type. A card type 0 result is marked as the front and
 * fills name, gender, nation, birth, address and title. When isNeedImage is true and imagePath is
 * non-empty, it also saves a JPEG through the inherited helpers and records that path as the cut
 * image path. A card type 2 result is marked as the back and fills validity and issue; every other
 * outcome returns null.
 */
package com.pelrofen.idcardscan.sdk;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.pelrofen.nativelib.IDCardScan;

import java.io.File;

public class AdapterSDK extends SDK {
    /**
     * Returns null unless the native call returns a positive code or -7 and the result is
     * non-empty, so callers must treat null as nothing usable in this frame.
     */
    public ResultData recognize(byte[] data, int width, int height, boolean isNeedImage, String imagePath) {
        IDCardScan.Result result = new IDCardScan.Result();
        int ret = IDCardScan.RecognizeCardPreview(data, width, height, result);
        if ((ret > 0 || ret == -7) && !result.isEmpty()) {
            ResultData resultData = new ResultData();
            if (result.getCardType() == 0) {
                resultData.setFront(true);
                // Front lines are read only up to linesNum, so array entries past that count are
                // ignored.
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
                            if (isNeedImage) {
                                // Image saving is tied to the title line (type 0) and repeats for
                                // each title line seen; with no title line, no image is written
                                // even when isNeedImage is true.
                                Bitmap fullBitmap = b(data, width, height, result);
                                if (!(fullBitmap == null || TextUtils.isEmpty(imagePath))) {
                                    Bitmap cutBmp = a(fullBitmap, result);
                                    String imgName = a() + ".jpg";
                                    String path = new File(imagePath, imgName).getAbsolutePath();
                                    // The stored path is built from the same directory and file
                                    // name passed to this write call.
                                    a(imagePath, imgName, cutBmp);
                                    resultData.setCutImagePath(path);
                                    // Both bitmaps are recycled once the file is written, so only
                                    // the path reaches the ResultData.
                                    if (cutBmp != null) {
                                        cutBmp.recycle();
                                    }
                                    fullBitmap.recycle();
                                    break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                return resultData;
            } else if (result.getCardType() != 2) {
                return null;
            } else {
                resultData.setFront(false);
                // Back lines are scanned across the whole lineType array, and only types 7
                // (validity) and 14 (issue) are kept.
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
                return resultData;
            }
        } else {
            return null;
        }
    }
}
