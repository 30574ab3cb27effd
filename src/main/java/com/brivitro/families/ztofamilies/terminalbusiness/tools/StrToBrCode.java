package com.brivitro.families.ztofamilies.terminalbusiness.tools;

import android.graphics.Bitmap;

import com.brivitro.families.ztofamilies.BarCodeEncoder;

/**
 * Function: 把字符串转成一维码
 */
public class StrToBrCode {
    /**
     * 把字符串转成一维码
     *
     * @param contents 内容
     * @param width    一维码宽度
     * @param height   一维码高度
     * @return 一维码Bitmap
     */
    public static Bitmap getBarCodeWithoutPadding(int width, int padding, int height, String contents) {
        // The padding argument is not used; the encoder always receives 0, as the method name
        // says.
        return BarCodeEncoder.encodeBarCode(contents, width, height, 0);
    }
}
