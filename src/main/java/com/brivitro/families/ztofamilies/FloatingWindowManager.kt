package com.brivitro.families.ztofamilies

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

/**
 * The floating window of a VoIP call under way: while the call screen is minimized (state 0) or
 * the app is behind another, a small window over the screens (a system overlay, when the app may
 * draw one) shows whether the call is still ringing or talking; a tap on it brings the call screen
 * back. It goes when the call screen is in front again or the call ends.
 */
class FloatingWindowManager private constructor() {

    companion object {
        /** The state of a call whose screen is minimized behind its floating window. */
        const val STATE_MINIMIZED = 0
        private const val CALL_SCREEN = "com.tx.lib.tvoip.calling.VoipCallActivity"

        @JvmStatic
        val instance = FloatingWindowManager()
    }

    private var inCall = false
    private var text = "正在呼叫"
    private var window: TextView? = null

    /** The call screen goes behind its floating window. */
    fun minimize(state: Int) {
        inCall = true
        setFloatingState(state)
    }

    fun setFloatingState(state: Int) {
        if (state == STATE_MINIMIZED) showFloating() else removeWindow()
    }

    /** Shows the floating window of the call under way over whatever is in front. */
    fun showFloating() {
        val context = AppContextHolder.getInstance().context
        if (!inCall || window != null || context == null || !Settings.canDrawOverlays(context)) {
            return
        }
        val view = TextView(context).apply {
            text = this@FloatingWindowManager.text
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x1E, 0x88, 0x3C))
            setPadding(24, 16, 24, 16)
            setOnClickListener { backToCall(context) }
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
        windowManager(context).addView(view, params)
        window = view
    }

    /** A screen came to the front: the call screen takes the window's place, any other shows it. */
    fun checkFloating(activity: Activity) {
        if (activity.javaClass.name == CALL_SCREEN) removeWindow() else showFloating()
    }

    fun showCalling() {
        setText("正在呼叫")
    }

    fun showTalking() {
        setText("通话中")
    }

    fun hangUp() {
        hide()
    }

    /** The call ended: the window goes. */
    fun hide() {
        inCall = false
        text = "正在呼叫"
        removeWindow()
    }

    private fun setText(text: String) {
        inCall = true
        this.text = text
        window?.text = text
    }

    private fun backToCall(context: Context) {
        context.startActivity(Intent().setClassName(context, CALL_SCREEN)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    private fun removeWindow() {
        val view = window ?: return
        window = null
        windowManager(view.context).removeView(view)
    }

    private fun windowManager(context: Context) =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
