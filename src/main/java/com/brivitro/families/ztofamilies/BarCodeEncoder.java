/*
 * Turns text into a black on white Code 128 bitmap: ZXing encodes it into a BitMatrix with the
 * requested size and quiet zone, and each cell becomes one ARGB pixel.
 */
package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws one-dimensional (Code 128) barcodes.
 */
public final class BarCodeEncoder {

    private BarCodeEncoder() {
    }

    /** The contents as a black on white Code 128 barcode with the given quiet zone, or null when they cannot be encoded. */
    public static Bitmap encodeBarCode(String contents, int width, int height, int margin) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new Code128Writer().encode(contents, BarcodeFormat.CODE_128, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // Unencodable text, such as characters outside Code 128's set, gives null here rather
            // than an exception.
            return null;
        }
        // The matrix can come out wider than the requested width when the code and its quiet zone
        // need more cells, so the bitmap takes the matrix's own size.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // Row-major: the pixel at (x, y) is at y * w + x, so x 3 in row 2 of a 100-wide matrix is
        // index 203.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
