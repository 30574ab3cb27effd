/*
 * A SurfaceView that owns a CameraHelper: it opens the camera when its surface is created and
 * closes it when the surface is destroyed. When the helper reports a successful start, camera
 * parameters, display, surface size, preview size and orientation are applied in order. The
 * preview dimensions go to CameraInitListener before preview and frame callbacks start, and a
 * relayout is posted so onMeasure can stretch the view to the preview's aspect ratio. Touches
 * request focus at the touched point.
 */
package com.brivitro.decoderlibrary

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.brivitro.families.ztofamilies.CameraHelper
import com.brivitro.families.ztofamilies.CameraInitListener
import com.brivitro.families.ztofamilies.SurfaceChangedListener

class ScanSurfaceView : SurfaceView, SurfaceHolder.Callback, CameraHelper.OnCameraStartListener, View.OnTouchListener{

    /** 相机帮助类  */
    val cameraHelper: CameraHelper = CameraHelper(this)
    private var cameraInitListener: CameraInitListener? = null
    private var surfaceChangedListener: SurfaceChangedListener? = null

    /**
     * 自定义View
     */
    @JvmOverloads
    constructor(context: Context, displayRotation: Int = Surface.ROTATION_0 + 1):this(context, null, displayRotation){ }

    @JvmOverloads
    constructor(context: Context,  attrs: AttributeSet?, displayRotation: Int):this(context, attrs, 0, displayRotation){ }

    /**
     * Property initializers, including cameraHelper, run after super and before this body, so the
     * displayRotation argument overwrites the field default.
     */
    @JvmOverloads
    constructor(context: Context,  attrs: AttributeSet?, defStyleAttr: Int, displayRotation: Int):super(context, attrs, defStyleAttr) {
        // 初始化控件
        this.displayRotation = displayRotation
        holder.addCallback(this) // 给SurfaceView当前的持有者一个回调对象。
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        // Keeps the display awake while this view is shown.
        setKeepScreenOn(true)
    }


    /**
     * Surface.ROTATION_0 + 1 equals the value of Surface.ROTATION_90; it is handed to
     * setDisplayOrientation on camera start.
     */
    private var displayRotation = Surface.ROTATION_0 + 1

    fun setCameraInitListener(cameraInitListener: CameraInitListener) {
        this.cameraInitListener = cameraInitListener
    }

    fun setSurfaceChangedListener(surfaceChangedListener: SurfaceChangedListener) {
        this.surfaceChangedListener = surfaceChangedListener
    }

    /**
     * One side is kept and the other grows to match the preview ratio, so the view can end up
     * larger than its parent. Example: view 1080x2000 (0.54) and preview 720x1280 (0.5625) keep
     * the height, and the width becomes 2000 / (1280/720) ≈ 1125.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        var height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        // Until the camera reports a preview size, the default measurement is used; the layout
        // posted in onCameraStart runs this again.
        if (cameraHelper.getPreviewSize() != null) {
            val size = cameraHelper.getPreviewSize()!!
            val camWidth = size.x
            val camHeight = size.y
            // 按比例拉伸，充满全屏
            val screenRatio = 1.0f * width / height
            val cameraRatio = 1.0f * camWidth / camHeight
            // 预览载体更瘦，则保持高度，拉伸宽度
            if (screenRatio < cameraRatio) {
                val w = height / (1.0f * camHeight / camWidth)
                width = (w + 0.5f).toInt()
            } else {
                // 预览载体更扁，则保持宽度，拉伸高度
                val h = width / cameraRatio
                height = (h + 0.5f).toInt()
            }
        }
        setMeasuredDimension(
            width,
            height
        )
    }

    /**
     * Order matters: parameters come before the surface size and the preview size, and the
     * listener gets the preview size before startPreview and the frame callback begin. A false
     * start does nothing.
     */
    override fun onCameraStart(start: Boolean) {
        if (start){
            cameraHelper.initParameters(context)
            cameraHelper.getCamera()?.setPreviewDisplay(holder)
            cameraHelper.setSurfaceSize(width, height)
            cameraHelper.applyPreviewSize()
            cameraHelper.setDisplayOrientation(displayRotation)
            cameraInitListener?.onCameraInit(cameraHelper.getPreviewWidth(),cameraHelper.getPreviewHeight(), cameraHelper.getPreviewAngle() )
            cameraHelper.startPreview()
            cameraHelper.setPreviewCallback()
            // 在主线程重新布局
            Handler(Looper.getMainLooper()).post { requestLayoutLater(this) }
        }
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        motionEvent?.let {
            cameraHelper?.focusOnTouch(motionEvent.x.toInt(), motionEvent.y.toInt()) }
        // Returns false so the touch is not consumed.
        return false
    }

    /** SurfaceHolder.Callback  */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceChangedListener?.surfaceChanged(holder, format, width, height)
    }

    /**
     * The camera is opened only if it is not already open. The touch listener is installed on each
     * surface creation.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!cameraHelper.isCameraOpened()) {
            cameraHelper.openCamera()
        }
        setOnTouchListener(this)
    }

    /**
     * A later surfaceCreated reopens the camera.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        cameraHelper.closeCamera()
    }

    companion object {
        /**
         * 可以稍后的方式重新布局
         *
         * @param view 需要布局View
         */
        private fun requestLayoutLater(view: ScanSurfaceView) {
            // Runs onMeasure again now that getPreviewSize returns a size.
            view.requestLayout()
        }
    }
}
