package com.welretro.imgproc

import android.graphics.Bitmap
import android.graphics.Point

/**
 * Object initialization runs once, on first access to any member, so the libraries are loaded
 * before any external function can be called.
 */
object NativeLib {

    init {
        // Load the native detector and OpenCV libraries.
        System.loadLibrary("detector")
        System.loadLibrary("opencv_java4")
    }

    /**
     * nv21转为Bitmap
     * @param height Int 高度
     * @param width Int 宽度
     * @return Bitmap?
     */
    external fun nv21ToBitmap(height: Int, width: Int, nv21: ByteArray): Bitmap?

    /**
     * nv21转为jpg文件，保存到指定文件
     * @param height Int 高度
     * @param width Int 宽度
     * @param nv21 ByteArray nv21数据
     * @param pathFile String 文件路径
     */
    external fun nv21ToFile(height: Int, width: Int, nv21: ByteArray, pathFile: String)
    /**
     * Argument order differs across these functions: some take height then width before the
     * buffer, others take the buffer first, then width, then height.
     */
    external fun clipBitmap(nv21: ByteArray, w: Int, h: Int, points: Array<Point?>?): Bitmap?

    /**
     * 从文件中检测
     * @param path String
     * @return FloatArray
     */
    external fun detectFromFile(path: String): FloatArray

    /**
     * nativeAddr is passed to native code as a raw address, not a Java object reference.
     */
    external fun detectFromMat(nativeAddr: Long): FloatArray
    external fun calculateLaplacian(height: Int, width: Int, nv21: ByteArray?): Double

    /**
     * 初始化检测器
     */
    external fun initDetector()

    /**
     * 裁剪bitmap
     * @param height Int 高度
     * @param width Int 宽度
     * @param nv21 ByteArray
     * @param pointX Int 点x
     * @param pointY Int 点y
     * @param pointX2 Int 点x2
     * @param pointY2 Int 点y2
     * @return Bitmap?
     */
    external fun getClipBitmap(
        height: Int,
        width: Int, nv21: ByteArray?,
        pointX: Int,
        pointY: Int,
        pointX2: Int,
        pointY2: Int
    ): Bitmap?

    /**
     * 检测
     * @param nv21 ByteArray nv21数据
     * @param width Int 宽度
     * @param height Int 高度
     * @return Array<Array<Point?>?>?
     */
    external fun detect(nv21: ByteArray, width: Int, height: Int): Array<Array<Point?>?>?
}
