/*
 * Wraps a native barcode decoder behind a chainable setup API. initBarApi authorizes the native
 * side, and initCameraPreviewSize must succeed before decoding works, because it creates the
 * reused DecodeResult and DecoderResultBounds holders and, optionally, the single-thread executor.
 * setDecodingImageCrop maps a rectangle in view coordinates to a rotated region of interest in the
 * preview. Each frame passed to onPreviewFrame is decoded through the single or multi path,
 * depending on the listener that is set, and each hit must pass barcodeFilter before its text and
 * bounds reach the listener. release clears listeners, native state and scaling, so setup has to
 * be repeated afterwards.
 */
package com.brivitro.decoderlibrary

import android.app.Application
import android.graphics.Rect
import android.util.Log
import com.briderex.decoder.DecodeResult
import com.briderex.decoder.DecoderResultBounds
import com.briderex.decoder.LabeledBounds
import com.brivitro.families.ztofamilies.BarDecoder
import com.brivitro.families.ztofamilies.BarOrientation
import com.brivitro.families.ztofamilies.MultiScanResultListener
import com.brivitro.families.ztofamilies.ShapeFilterUtil
import com.brivitro.families.ztofamilies.SingleScanResultListener
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DecoderApi : BarDecoder {
    private val TAG = "BarDecoderApi"
    private var mSingleScanResultListener: SingleScanResultListener? = null
    private var mMultiScanResultListener: MultiScanResultListener? = null
    private var decRes: DecodeResult? = null//解码结果
    private var bounds: DecoderResultBounds? = null//条码定位
    /**
     * Set only after the native side accepts the preview size; it blocks repeated initialization
     * and gates the scale update in setBarcodePercentageByScreen.
     */
    private var isInit:Boolean = false
    /**
     * Preview pixels per view pixel, with the preview axes swapped against the view. For example,
     * a preview of 1280x720 and a view of 1080x1920 give 720/1080 ≈ 0.667 here and 1280/1920 ≈
     * 0.667 for heightScale.
     */
    private var widthScale: Float = 1f
    private var heightScale: Float = 1f
    private var logEnable = false
    private var executor: ExecutorService? = null
    private var qrCodeEnable = false
    private val shapeFilterUtil = ShapeFilterUtil()
    /**
     * Passed with the view size and both scales to checkProportion; it stays 0 until
     * setBarcodePercentageByScreen is called.
     */
    private var barcodeProportion = 0f
    private var surfaceViewWith:Int = 0
    private var surfaceViewHeight:Int = 0
    /**
     * Limit passed to the native multi decode; stays 1 unless setMultiScanResultListener changes
     * it.
     */
    private var maxCount = 1

    companion object {
        val libVersion = "1.1.0"

        /**
         * Created on first access under a lock; the constructor is still public, so other
         * instances can be made.
         */
        val instance: DecoderApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DecoderApi()
        }

        /**
         * Runs on first use of the companion. Load failures are only printed, so a missing library
         * shows up later as an UnsatisfiedLinkError on the first external call.
         */
        init {
            try {
                System.loadLibrary("FsaDecoder")
                System.loadLibrary("DecoderApi")
            }catch (e:Throwable){
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化项目及授权码
     * @param application Application 用于获取应用包名
     * @param authorKey String 授权码，用于验证授权
     * @param logEnable logEnable Boolean 是否打印日志，为true时打印一些错误日志，为false不打印
     * @return Boolean true, 成功
     */
    override fun initBarApi(application: Application, authorKey: String, logEnable:Boolean):Boolean {
        this.logEnable = logEnable
        // The native init reports success as 0; every other value counts as failure.
        val init = init(application, authorKey)
        if (logEnable && init != 0) {
            Log.e(TAG, "$TAG initialization failed, please check the package name or authorization key")
        }
        return init == 0
    }

    /**
     * 设置码条方向
     * @param orientation BarOrientation
     * @return DecoderApi
     */
    override fun setBarOrientation(orientation: BarOrientation): DecoderApi {
        shapeFilterUtil.setOrientation(orientation)
        return this
    }

    /**
     * 是否启用二维码，可选
     * @param enable Boolean 默认值=false,不识别二维码
     * @return DecoderApi
     */
    override fun enableQrcode(enable: Boolean): DecoderApi {
        this.qrCodeEnable = enable
        return this
    }

    /**
     * 初始化预览时相机的尺寸，必须
     * @param previewWith Int 相机预览宽
     * @param previewHeight Int 相机预览高
     * @param previewAngle Int 相机预览时的角度
     * @param initExecutor Boolean 是否初始化线程池，true：会创建线程池用于解码，false:需要使用者自己管理线程池
     * @return DecoderApi
     */
    override fun initCameraPreviewSize(previewWith:Int, previewHeight:Int, previewAngle:Int, initExecutor: Boolean):DecoderApi {
        // A second call after success changes nothing; call release first to apply a new preview
        // size.
        if (isInit){
            if (logEnable) {
                Log.e(TAG, "The camera preview size has been initialized")
            }
            return this
        }
        // Stored before the native check, so these fields keep the values even when setPreviewSize
        // rejects them.
        this.previewAngle = previewAngle
        this.previewWith = previewWith
        this.previewHeight = previewHeight

        // Success here is 1, unlike init. On failure, isInit stays false and no executor or
        // holders are created, so onPreviewFrame drops frames silently.
        val code = setPreviewSize(previewWith, previewHeight)
        if (code != 1){
            if (logEnable) {
                Log.e(TAG, "Camera preview size setting failed：code=$code")
            }
            return this
        }

        // With false, executor stays null and onPreviewFrame does nothing; the caller must call
        // processSingleImage or processMultiImage on its own thread.
        if (initExecutor)
            initExecutor()

        // Allocated once and filled in place by the native calls for every frame.
        decRes = DecodeResult()
        bounds = DecoderResultBounds()
        isInit = true
        return this
    }

    /**
     * 初始化预览时相机的尺寸，必须
     * @param previewWith Int 相机预览宽
     * @param previewHeight Int 相机预览高
     * @param previewAngle Int 相机预览时的角度
     * @return DecoderApi
     */
    override fun initCameraPreviewSize(previewWith: Int, previewHeight: Int, previewAngle: Int):DecoderApi{
        return initCameraPreviewSize(previewWith, previewHeight, previewAngle, true)
    }

    /**
     * 根据屏幕进行初始化
     * @param proportion Float   根据屏幕设置的宽度比例，默认为0
     * @param surfaceViewWith Int 控件的宽度
     * @param surfaceViewHeight Int 控件的高度
     */
    override fun setBarcodePercentageByScreen(proportion:Float, surfaceViewWith:Int, surfaceViewHeight:Int){
        // These are stored even before initialization, because checkProportion reads them on every
        // hit; only the scales wait for isInit.
        barcodeProportion = proportion
        this.surfaceViewHeight = surfaceViewHeight
        this.surfaceViewWith = surfaceViewWith
        if (!isInit)
            return

        if (previewHeight == 0 || previewWith == 0)
            throw IllegalAccessException("Please initialize the camera preview size first=>initCameraPreviewSize")
        // Preview height is divided by view width because the preview is treated as rotated
        // against the view.
        widthScale = previewHeight.toFloat() / surfaceViewWith.toFloat()
        heightScale = previewWith.toFloat() / surfaceViewHeight.toFloat()
    }

    /**
     * 设置解码区域
     * @param rect Rect 可视区域
     * @param surfaceViewWith Int 控件的宽度
     * @param surfaceViewHeight Int 控件的高度
     * @return DecoderApi
     */
    @Throws(IllegalAccessException::class)
    override fun setDecodingImageCrop(rect: Rect, surfaceViewWith: Int, surfaceViewHeight: Int):DecoderApi{
        // Only the preview fields are checked, not isInit.
        if (previewHeight == 0 || previewWith == 0)
            throw IllegalAccessException("Please initialize the camera preview size first=>initCameraPreviewSize")

        widthScale = previewHeight.toFloat() / surfaceViewWith.toFloat()
        heightScale = previewWith.toFloat() / surfaceViewHeight.toFloat()
        // Despite the names, top and bottom hold the rectangle's height and width in preview
        // units, not edge positions.
        val top = (rect.height() * heightScale).toInt()     //竖屏模式专用，需根据实际情况修改
        val bottom = (rect.width() * widthScale).toInt()    //竖屏模式专用，需根据实际情况修改
        //逆时针旋转90度
        val tl_y = (rect.top * heightScale).toInt()     //竖屏模式专用，需根据实际情况修改
        // The x axis is measured from the far side because of the rotation. Example: previewHeight
        // 720, widthScale 0.667, rect.left 180, width 720 gives 720 − 900 × 0.667 ≈ 120.
        val tl_x = (previewHeight - (rect.width() + rect.left) * widthScale).toInt() //竖屏模式专用，需根据实际情况修改
        val br_y = tl_y + top
        val br_x = tl_x + bottom

        // The four corners go in the order left-top, left-bottom, right-bottom, right-top as (y,
        // x) pairs; the native return code is ignored.
        setDecoderImageRoi(tl_y, tl_x, br_y, tl_x, br_y, br_x, tl_y, br_x)
        return this
    }

    override fun onPreviewFrame(data: ByteArray?) {
        // One worker thread, so frames decode strictly in arrival order. Frames arriving while it
        // is busy are rejected.
        // If both listeners are set, the single listener wins.
        executor?.submit {
            // The listener fields are read when the task runs, not when it is submitted. Frames
            // from this path always carry model 0.
            if (mSingleScanResultListener != null){
                processSingleImage(data, 0)
            }else if (mMultiScanResultListener != null){
                processMultiImage(data, 0)
            }else{
                if (logEnable) {
                    Log.e(TAG, "no set listener")
                }
            }

        }
    }

    /**
     * A new pool is made only when none exists or the old one was shut down.
     */
    private fun initExecutor(){
        if (executor == null || executor?.isShutdown == true){
            // The rejection handler runs on the submitting thread. It reports an empty result to
            // every listener that is set, instead of throwing, so callers see a busy frame as "no
            // result".
            executor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                SynchronousQueue<Runnable>()) { _, _ ->
                mSingleScanResultListener?.onScanResult(null, "", null, 0)
                mMultiScanResultListener?.onMultiScanResult(null, null, null, 0)
                if (logEnable) {
                    Log.e(TAG, "decoding busy")
                }
            }
        }
    }

    /**
     * All three checks must pass. Code id 115 is dropped unless qrCodeEnable is true, and a null
     * codeId passes that check.
     */
    private fun barcodeFilter(labeledBounds: LabeledBounds?, codeId:Int?):Boolean{
        //过滤规则
        val qrcodeFilter = !qrCodeEnable && codeId == 115
        val shape = shapeFilterUtil.checkShape(labeledBounds)
        return !qrcodeFilter && shape && shapeFilterUtil.checkProportion(labeledBounds, surfaceViewWith, surfaceViewHeight, barcodeProportion, widthScale, heightScale)
    }

    /**
     * 单码解码模式，此种模式对应的是onScanResult,更新画面时请实现次接口
     * @param listener SingleScanResultListener
     * @return DecoderApi
     */
    override fun setSingleScanResultListener(listener: SingleScanResultListener):DecoderApi{
        mSingleScanResultListener = listener
        return this
    }

    /**
     * Filled by initCameraPreviewSize; isMirror is never changed in this class, so LabeledBounds
     * always receives false.
     */
    private var previewWith = 0
    private var previewHeight = 0
    private var previewAngle = 0
    private var isMirror = false


    /**
     * @param data ByteArray?
     */
    fun processSingleImage(data: ByteArray?, model: Int):String {
        // A null frame is still reported, with empty text and null bounds.
        if (data == null){
            mSingleScanResultListener?.onScanResult(data, "", null, model)
            return ""
        }
        try {
            // Before initialization or after release, decRes!! throws. The catch below turns that
            // into an empty result. The native return value is ignored, and success is judged only
            // by decRes.length.
            getSingleDecodeResult(data, decRes!!, previewWith, previewHeight)
            if (decRes == null || decRes!!.length <= 0) {
                mSingleScanResultListener?.onScanResult(data, "", null, model)
                return ""
            }
            if (bounds == null)
                bounds = DecoderResultBounds()
            getBarBounds(bounds!!)

            // Only the first length bytes are decoded, as UTF-8.
            var resultString = String(decRes!!.byteBarcodeData, 0, decRes!!.length, Charsets.UTF_8)
            var rectFData: LabeledBounds? = LabeledBounds(bounds, previewWith, previewHeight, previewAngle, isMirror)
            // A hit that fails the filter is reported exactly like a miss: empty text and null
            // bounds.
            if (!this.barcodeFilter(rectFData, decRes?.codeId)) {
                rectFData = null
                resultString = ""
            }
            mSingleScanResultListener?.onScanResult(data, resultString, rectFData, model)
            return resultString
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure still notifies the listener, so the caller gets one callback per frame.
            mSingleScanResultListener?.onScanResult(data, "", null, model)
        }
        return ""

    }

    /**
     * 多码解码，设置图片最大解码个数，连同图片一起返回
     * @param listener MultiScanResultListener
     * @param maxCount Int 可以解码的最大个数
     * @return DecoderApi
     */
    override fun setMultiScanResultListener(listener: MultiScanResultListener, maxCount: Int):DecoderApi {
        // maxCount is not checked here; it is handed to the native count call as is.
        this.maxCount = maxCount
        mMultiScanResultListener = listener
        return this
    }

    /**
     * @param data ByteArray?
     */
    fun processMultiImage(data: ByteArray?, model: Int) {
        if (data == null) {
            mMultiScanResultListener?.onMultiScanResult(null, null,null, model)
            return
        }
        try {
            // A negative count makes the ArrayList constructor below throw, which the catch
            // reports as an empty result.
            val count = getMultiDecodeResultCount(data, previewWith, previewHeight, maxCount)
            if (count == 0) {
                mMultiScanResultListener?.onMultiScanResult(null, null,null, model)
                return
            }

            val stringList = ArrayList<String>(count)
            val rectFList = ArrayList<LabeledBounds>(count)
            if (count > 0) {
                for (i in 0 until count) {
                    // Every index overwrites the shared decRes, so its text is copied into a
                    // String before the next iteration; bounds get a fresh object per index.
                    getMultiDecodeResult(decRes!!, i)
                    val boundsTemp = DecoderResultBounds()
                    getBarBoundsAt(boundsTemp, i)
                    if (decRes != null && decRes!!.length > 0) {
                        val decodeResult =
                            String(decRes!!.byteBarcodeData, 0, decRes!!.length, Charsets.UTF_8)
                        val rectFData = LabeledBounds(boundsTemp, previewWith, previewHeight, previewAngle, isMirror)

                        if (this.barcodeFilter(rectFData, decRes?.codeId)) {
                            stringList.add(decodeResult)
                            rectFList.add(rectFData)
                        }
                    }
                }
            }

            // Results that were all filtered out are reported the same way as no barcode at all.
            if (stringList.size == 0){
                mMultiScanResultListener?.onMultiScanResult(null, null,null, model)
                return
            }

            // The two lists are index-aligned: entry i of stringList belongs to entry i of
            // rectFList.
            mMultiScanResultListener?.onMultiScanResult(data, stringList, rectFList,  model)
        } catch (e: Exception) {
            e.printStackTrace()
            mMultiScanResultListener?.onMultiScanResult(null, null,null,  model)
        }
    }

    /**
     * 释放内存和结束线程池
     */
    override fun release() {
        // Listeners are cleared first, so a task still running or being rejected reports to
        // nobody.
        mSingleScanResultListener = null
        mMultiScanResultListener = null
        isInit = false
        releaseDecoder()
        executor?.shutdown()
        executor?.shutdownNow()
        executor = null
        decRes = null
        bounds = null
        // previewWith, previewHeight, qrCodeEnable and maxCount are not reset here, so they
        // survive until the next initCameraPreviewSize or setter call.
        shapeFilterUtil.setOrientation(null)
        barcodeProportion = 0f
        surfaceViewWith = 0
        surfaceViewHeight = 0
        widthScale = 1f
        heightScale = 1f
    }

    //设置相机预览尺寸
    private external fun setPreviewSize(previewWidth: Int, previewHeight: Int): Int
    //单码解码
    private external fun getSingleDecodeResult(img:ByteArray, decodeResult:DecodeResult, w:Int, h:Int):Int
    //多码解码
    private external fun getMultiDecodeResultCount(img:ByteArray, w:Int, h:Int, maxMultiCount:Int):Int
    /**
     * Called with an index below the count just returned by getMultiDecodeResultCount.
     */
    private external fun getMultiDecodeResult(decodeResult:DecodeResult, index:Int):Int
    //获取码条位置坐标值
    private external fun getBarBounds(bounds: DecoderResultBounds): Int
    /**
     * Fills the bounds for the same index that getMultiDecodeResult just used.
     */
    private external fun getBarBoundsAt( bounds: DecoderResultBounds, index: Int): Int
    //设置解码框范围
    private external fun setDecoderImageRoi(ltY: Int, ltX: Int, lbY: Int, lbX: Int, rbY: Int, rbX: Int, rtY: Int, rtX: Int): Int
    //初始化获取授权，包名
    private external fun init(context:Application, authorKey:String):Int
    //释放内存
    private external fun releaseDecoder():Int
}
