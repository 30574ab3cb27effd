/*
 * Builds one ESC/POS raster-image command from a bitmap. The picture is scaled to the dot width,
 * each pixel is reduced to gray and tested for darkness, and the dots are packed eight to a byte,
 * row by row, after an eight-byte header.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Turns a picture into the receipt printer's raster command (ESC/POS GS v 0): scaled to the
 * printing width in dots, one bit a dot, dark dots printed.
 */
public class PrintPic {

    public static byte[] printBitmap(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return new byte[0];
        }
        // Keeps the aspect ratio with integer maths and at least one row: a 600×300 picture at
        // width 384 gives 300*384/600 = 192 rows.
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // Rounds up to whole bytes: width 380 needs 48 bytes, and the last four bits of each row
        // stay zero as padding.
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1d);
        out.write(0x76);
        out.write(0x30);
        out.write(0);
        // The width in bytes and the height in dots each follow as a low byte, then a high byte.
        out.write(bytesPerRow & 0xff);
        out.write(bytesPerRow >> 8);
        out.write(height & 0xff);
        out.write(height >> 8);
        for (int y = 0; y < height; y++) {
            for (int b = 0; b < bytesPerRow; b++) {
                int bits = 0;
                for (int i = 0; i < 8; i++) {
                    int x = b * 8 + i;
                    if (x < width) {
                        int pixel = scaled.getPixel(x, y);
                        // Weighted luminance with 30/59/11 percent weights; a pixel counts as dark
                        // only when it is also more than half opaque, so transparent areas print
                        // blank.
                        int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                        if (Color.alpha(pixel) > 127 && gray < 128) {
                            // The most significant bit is the leftmost dot: i = 0 sets 0x80 and i
                            // = 7 sets 0x01.
                            bits |= 0x80 >> i;
                        }
                    }
                }
                out.write(bits);
            }
        }
        return out.toByteArray();
    }
}
