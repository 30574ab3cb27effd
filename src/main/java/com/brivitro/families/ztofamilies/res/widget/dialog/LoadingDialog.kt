/*
 * Sets up a loading dialog that fills the whole window, can't be closed with the back key or an
 * outside tap, and has a transparent background with no dimming behind it.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog

import com.brivitro.componentlib.R

class LoadingDialog(context: Context) : AlertDialog(context, R.style.BaseDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.widget_layout_loading_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = window
        val layoutParams = window?.attributes
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.dimAmount = 0.0f
        // The edited attributes are set back on the window, because that is the step that applies
        // the new gravity, size and dim amount.
        layoutParams?.apply {
            window?.attributes = this
        }
    }
}
