/*
 * Carries one captured image's bytes, its width and height, and an optional crop rectangle. The
 * fields are public and are also exposed through getters and setters.
 */
package com.brivitro.qrcodecore;

import android.graphics.Rect;

public class PicBean {
    public byte[] data;//图片数组，可以直接通过new Bitmap方法获得图片
    public Rect clipRect;//裁剪区域，用以设置Bitmap decode的区域，若获取全图则传空即可
    public int preViewWidth;//图片实际长度，前景扫码框的长/previewBounding的长 = 照片原图长/取景框的长，这个公式也适用于高，用于对比计算出裁切框的坐标
    public int preViewHeight;//图片实际高度，

    /**
     * Arguments come as data, width, height, crop rect, which is not the order the fields are
     * declared in.
     */
    public PicBean(byte[] data, int preViewWidth, int preViewHeight, Rect clipRect) {
        this.data = data;
        this.preViewWidth = preViewWidth;
        this.preViewHeight = preViewHeight;
        this.clipRect = clipRect;
    }

    public Rect getClipRect() {
        return clipRect;
    }

    public byte[] getData() {
        return data;
    }

    public int getPreViewHeight() {
        return preViewHeight;
    }

    public int getPreViewWidth() {
        return preViewWidth;
    }

    public void setClipRect(Rect clipRect) {
        this.clipRect = clipRect;
    }

    /**
     * Stores the reference, not a copy, so later changes to the array show through getData.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public void setPreViewHeight(int preViewHeight) {
        this.preViewHeight = preViewHeight;
    }

    public void setPreViewWidth(int preViewWidth) {
        this.preViewWidth = preViewWidth;
    }
}
