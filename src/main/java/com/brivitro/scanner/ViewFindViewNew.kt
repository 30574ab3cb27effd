/*
 * A full-screen scanner overlay: a FrameLayout that inflates a data-bound layout, registers itself
 * as the click handler for its buttons, and turns taps into calls on a ScanLifecycleListener. Host
 * code configures it through setters for the title, center hint, red line, print status and photo
 * style, and each setter maps its argument onto view visibility, text and backgrounds. The
 * takePhotoStyle field is shared state: the mode button and setLightBarCode do nothing until
 * setTakePhotoStyle moves it off STATUS_GONE. setListener has to be called before any tap, because
 * mListener is lateinit.
 */
package com.brivitro.scanner

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.brivitro.families.ztofamilies.DrawableRes
import com.brivitro.families.ztofamilies.LayoutRes
import com.brivitro.families.ztofamilies.ScannerDrawableRes
import com.brivitro.families.ztofamilies.ScanLifecycleListener
import com.brivitro.families.ztofamilies.R
import com.brivitro.scanner.databinding.LayoutViewFindBinding

class ViewFindViewNew @JvmOverloads constructor(context: Context) : FrameLayout(context),
    View.OnClickListener {
    /**
     * Read only by setCenterRedLineStyle; STATUS_STROKE is the only value that also shows
     * centerStrokeHint.
     */
    enum class RedLineStyle {
        STATUS_GONE, STATUS_SOLID
        , STATUS_STROKE
    }

    enum class PrintStatus {
        STATUS_GONE, STATUS_SUCCESS, STATUS_FAIL
    }

    /**
     * AUTO/MANUAL and LIGHT_OPEN/LIGHT_CLOSE form two pairs. switchTakePhotoMode toggles only
     * within a pair and never crosses between them, and STATUS_GONE stays where it is.
     */
    enum class TakePhotoStyle {
        STATUS_GONE, STATUS_AUTO, STATUS_MANUAL
        , STATUS_LIGHT_OPEN, STATUS_LIGHT_CLOSE
    }

    /**
     * The ?. calls below do not guard this: reading an unset lateinit throws
     * UninitializedPropertyAccessException, so setListener must run before any click.
     */
    lateinit var mListener: ScanLifecycleListener
    /**
     * Changed only by toggleFlash; because it starts false, the first tap asks the listener to
     * turn the light on.
     */
    var flashOn = false

    /**
     * 灯带条码
     */
    private var lightBarCode: String = ""
    val TAG = "ViewFindViewNew"
    var binding: LayoutViewFindBinding? = null
    /**
     * Starts at STATUS_GONE. It changes only through setTakePhotoStyle, and only while binding is
     * non-null.
     */
    private var takePhotoStyle =
        TakePhotoStyle.STATUS_GONE

    /**
     * 获取状态栏高度
     */
    private val statusBarHeight: Int
        get() {
            // A resourceId of 0 means the platform dimen was not found, so the height falls back
            // to 0 and the title bar is pushed down by only 22dp.
            var result = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    init {
        // Inflating with a null parent ignores the XML root's layout params, so MATCH_PARENT is
        // set explicitly below before addView. If bind returns null, every binding?.run block in
        // this class is skipped.
        val rootView = inflate(context, LayoutRes.layout_view_find, null)
        binding = DataBindingUtil.bind(rootView)
        initViews()
        rootView?.run {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        this@ViewFindViewNew.addView(rootView)
    }

    fun initViews() {
        binding?.run {
            Log.e(TAG, "initView: ")
            //返回按钮
            ivBack.setOnClickListener(this@ViewFindViewNew)
            //闪光灯
            ivFlash.setOnClickListener(this@ViewFindViewNew)
            //推印状态
            ivPrintStatus.setOnClickListener(this@ViewFindViewNew)
            //切换拍照模式
            tvTakePhoneMode.setOnClickListener(this@ViewFindViewNew)
            //手动拍照
            tvHandleTakePhoto.setOnClickListener(this@ViewFindViewNew)
            //重新扫描
            tvReScanner.setOnClickListener(this@ViewFindViewNew)

            (titleBar.layoutParams as ConstraintLayout.LayoutParams).run {
                // Example: with a 63px status bar at density 3, 22dp becomes (66 + 0.5) truncated
                // to 66, giving a top margin of 129px.
                topMargin = statusBarHeight + dpToPx(22f)
            }


            //其他初始化统一在各自自定义属性设置的时候初始化
        }
    }

    fun onBackPress() {
        mListener?.onBack()
    }

    /**
     * Drops the status-bar part of the margin that initViews added and keeps only the 22dp offset.
     */
    fun resetTopMargin() {
        binding?.run {
            (titleBar.layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = dpToPx(22f)
            }
        }

    }

    //灯光
    fun toggleFlash() {
        // The listener is told the new state before flashOn and the icon are updated, so it
        // receives the target value as its argument.
        if (flashOn) {
            mListener?.onLightChanged(false)
            flashOn = false
            binding?.ivFlash?.setBackgroundResource(DrawableRes.icon_flash_close)
        } else {
            mListener?.onLightChanged(true)
            flashOn = true
            binding?.ivFlash?.setBackgroundResource(DrawableRes.icon_flash_open)
        }
    }

    //改变摄像头扫描模式
    fun switchTakePhotoMode() {
        // setTakePhotoStyle stores the new style first, so the listener call reads the updated
        // field. Example: AUTO becomes MANUAL and then onTelModeChanged(false) is called.
        when (takePhotoStyle) {
            TakePhotoStyle.STATUS_MANUAL, TakePhotoStyle.STATUS_AUTO -> {
                val isAuto : Boolean = takePhotoStyle == TakePhotoStyle.STATUS_AUTO
                setTakePhotoStyle(if (isAuto) TakePhotoStyle.STATUS_MANUAL else TakePhotoStyle.STATUS_AUTO)
                mListener?.onTelModeChanged(takePhotoStyle == TakePhotoStyle.STATUS_AUTO)

            }
            // LIGHT_OPEN becomes LIGHT_CLOSE and then onLightChanged(false) is called. This path
            // leaves flashOn and the ivFlash icon unchanged.
            TakePhotoStyle.STATUS_LIGHT_OPEN, TakePhotoStyle.STATUS_LIGHT_CLOSE -> {
                val isOpen : Boolean = takePhotoStyle == TakePhotoStyle.STATUS_LIGHT_OPEN
                setTakePhotoStyle(if (isOpen) TakePhotoStyle.STATUS_LIGHT_CLOSE else TakePhotoStyle.STATUS_LIGHT_OPEN)
                mListener?.onLightChanged(takePhotoStyle == TakePhotoStyle.STATUS_LIGHT_OPEN)
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatch is by view id; a null view falls into the empty else branch. The title-bar
        // views get their own lambdas in setTitle and do not come through here.
        when (v?.id) {
            R.id.iv_back -> {
                onBackPress()
            }
            //灯光
            R.id.iv_flash -> {
                toggleFlash()
            }
            //手动拍照
            R.id.tv_handle_take_photo -> {
                mListener?.onTakePhoto()
            }
            //切换拍照模式
            R.id.tv_take_phone_mode -> {
                switchTakePhotoMode()
            }
            //重新扫描
            R.id.tv_re_scanner -> {
                // onCancel always runs before onRequestShot.
                mListener?.onCancel()
                mListener?.onRequestShot()
            }
            // The tapped view itself is passed on, so the listener can tell it apart from
            // ivTitlePrint, which calls the same method.
            R.id.iv_print_status -> {
                mListener?.onViewClick(v)
            }

            else -> {
            }
        }
    }

    /**
     * 预留出底部view高度
     */
    fun setBottomViewMarginBottom(marginBottom: Int) {
        binding?.run {
            var layoutParams =
                bottomView.layoutParams as ConstraintLayout.LayoutParams
            // marginBottom is in pixels and gets 30dp added on top. Example: 400px at density 2
            // becomes 400 + 60 = 460px.
            layoutParams.bottomMargin = marginBottom + dpToPx(30f)
            bottomView.layoutParams = layoutParams
            //针对中心提示文字的布局进行重新设置
            val viewHeight = height
            //将文字垂直方向居于在中心区域
            var centerViewLayoutParams =
                tvCenterHint.layoutParams as ConstraintLayout.LayoutParams
            // This centers the hint in the area above the reserved bottom strip. Example: height
            // 2000 and marginBottom 400 give 1600 / 2 / 2000 = 0.4. It uses the current height; while
            // that is still 0 the call runs again once from a posted task. The extra 30dp on
            // bottomView is not part of this sum.
            if (viewHeight == 0) {
                post { if (height > 0) setBottomViewMarginBottom(marginBottom) }
                return@run
            }
            centerViewLayoutParams.verticalBias = (viewHeight - marginBottom).toFloat() / 2f / viewHeight
            tvCenterHint.layoutParams = centerViewLayoutParams
        }
    }

    /**
     * 设置相机中心提示语
     */
    fun setCenterHint(hint: String) {
        binding?.run {
            Log.e(TAG, "setCenterHint: $hint")
            tvCenterHint.text = hint
        }
    }

    /**
     * 设置中心红线样式
     */
    fun setCenterRedLineStyle(style: RedLineStyle) {
        // SOLID and STROKE share centerRedLine and differ only in its background and in whether
        // the stroke hint is shown.
        binding?.run {
            when (style) {
                RedLineStyle.STATUS_GONE -> {
                    centerRedLine.visibility = GONE
                    centerStrokeHint.visibility = GONE
                }
                RedLineStyle.STATUS_SOLID -> {
                    centerRedLine.visibility = VISIBLE
                    centerRedLine.setBackgroundResource(ScannerDrawableRes.scanner_center_hint_line)
                    centerStrokeHint.visibility = GONE
                }
                RedLineStyle.STATUS_STROKE -> {
                    centerRedLine.visibility = VISIBLE
                    centerRedLine.setBackgroundResource(ScannerDrawableRes.scanner_center_hint_line_stroke)
                    centerStrokeHint.visibility = VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * 设置打印标签的状态
     */
    fun setPrintStatus(printStatus: PrintStatus) {
        // This is the same ivPrintStatus view whose taps onClick forwards through onViewClick, so
        // hiding it also removes that tap target.
        binding?.run {

            when (printStatus) {
                PrintStatus.STATUS_GONE -> {
                    ivPrintStatus.visibility = GONE
                }
                PrintStatus.STATUS_SUCCESS -> {
                    ivPrintStatus.visibility = VISIBLE
                    ivPrintStatus.setBackgroundResource(DrawableRes.scan_ic_print_status_success)
                }
                PrintStatus.STATUS_FAIL -> {
                    ivPrintStatus.visibility = VISIBLE
                    ivPrintStatus.setBackgroundResource(DrawableRes.scanner_ic_print_status_fail)
                }
                else -> {
                }
            }

        }

    }

    /**
     * The call is ignored unless the style is STATUS_LIGHT_OPEN. A null or empty code hides the
     * label and resets the stored code to an empty string.
     */
    fun setLightBarCode(lightCode: String?) {
        if (takePhotoStyle != TakePhotoStyle.STATUS_LIGHT_OPEN) {
            return
        }
        binding?.run {
            if (lightCode.isNullOrEmpty()) {
                tvLightBarCode.visibility = GONE
                lightBarCode = ""
            } else {
                tvLightBarCode.visibility = VISIBLE
                tvLightBarCode.text = "灯带号码：$lightCode"
                lightBarCode = lightCode
            }
        }

    }

    /**
     * Returns the last code accepted by setLightBarCode, or an empty string before any.
     * setTakePhotoStyle hides the label on every change but does not reset this value.
     */
    fun getLightBarCode(): String {
        return lightBarCode
    }

    /**
     * 切换拍照模式
     */
    fun setTakePhotoStyle(style: TakePhotoStyle) {
        // Returning on an unchanged style keeps repeated calls from touching the views. A first
        // call with STATUS_GONE therefore does nothing, since the field already holds that value.
        if (takePhotoStyle == style) {
            return
        }
        binding?.run {
            takePhotoStyle = style
            // Every branch hides tvLightBarCode, so a code shown in light mode disappears on any
            // style change. STATUS_MANUAL is the only style that shows the manual capture button.
            when (style) {
                TakePhotoStyle.STATUS_GONE -> {
                    tvTakePhoneMode.visibility = GONE
                    tvHandleTakePhoto.visibility = GONE
                    tvLightBarCode.visibility = GONE
                }
                TakePhotoStyle.STATUS_AUTO -> {
                    tvHandleTakePhoto.visibility = GONE
                    tvLightBarCode.visibility = GONE
                    tvTakePhoneMode.visibility = VISIBLE
                    tvTakePhoneMode.setBackgroundResource(ScannerDrawableRes.scanner_take_mode_open)
                    tvTakePhoneMode.text = "自动拍照"
                }
                TakePhotoStyle.STATUS_MANUAL -> {
                    tvHandleTakePhoto.visibility = VISIBLE
                    tvLightBarCode.visibility = GONE
                    tvTakePhoneMode.visibility = VISIBLE
                    tvTakePhoneMode.setBackgroundResource(ScannerDrawableRes.scanner_take_mode_close)
                    tvTakePhoneMode.text = "手动拍照"
                }
                TakePhotoStyle.STATUS_LIGHT_OPEN -> {
                    tvHandleTakePhoto.visibility = GONE
                    tvLightBarCode.visibility = GONE
                    tvTakePhoneMode.visibility = VISIBLE
                    tvTakePhoneMode.setBackgroundResource(ScannerDrawableRes.scanner_take_mode_open)
                    tvTakePhoneMode.text = "灯带模式已开"
                }
                TakePhotoStyle.STATUS_LIGHT_CLOSE -> {
                    tvHandleTakePhoto.visibility = GONE
                    tvLightBarCode.visibility = GONE
                    tvTakePhoneMode.visibility = VISIBLE
                    tvTakePhoneMode.setBackgroundResource(ScannerDrawableRes.scanner_take_mode_close)
                    tvTakePhoneMode.text = "灯带模式已关"
                }
                else -> {
                }
            }

        }

    }

    /**
     * Sets the title text and the visibility of the back and print icons, then attaches their
     * listeners as described below.
     */
    fun setTitle(title: String, showBack: Boolean, showPrintStatus: Boolean) {
        binding?.run {
            Log.e(TAG, "initTitle: $title")
            //标题
            tvTitle.text = title

            //返回按钮
            ivTitleBack.visibility = if (showBack) VISIBLE else GONE
            ivTitlePrint.visibility = if (showPrintStatus) VISIBLE else GONE



            // The back listeners are attached only when showBack is true; the print listener is
            // always attached. Calling again with false does not remove listeners set earlier.
            ivTitlePrint.setOnClickListener { mListener?.onViewClick(it) }
            if (showBack) {
                /**
                 * 监听条件为是否展示返回
                 */
                ivTitleBack.setOnClickListener {
                    mListener?.onBack()
                }
                tvTitle.setOnClickListener {
                    mListener?.onBack()
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; the views read mListener at tap time, so the new one takes
     * effect right away.
     */
    fun setListener(listener: ScanLifecycleListener) {
        mListener = listener
    }

    /**
     * dp转px
     *
     */
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 22dp at density 2.625
        // gives 57.75 + 0.5 = 58.25, which becomes 58.
        val scale = resources
            .displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

}
