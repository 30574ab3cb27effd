/*
 * Shows a non-cancellable dialog that fills the window; its confirm button closes it and then logs
 * the user out through UserManager. The window setup matches LoadingDialog, except that dimAmount
 * is left as it is.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.brivitro.componentlib.R
import com.brivitro.families.ztofamilies.UserManager
import com.brivitro.families.ztofamilies.app.App

class TokenNoValidateDialog(context: Context) : AlertDialog(context, R.style.BaseDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.widget_layout_token_no_validate_dialog)
        // The click listener is attached only when the layout has a btnConfirm view.
        findViewById<TextView>(R.id.btnConfirm)?.setOnClickListener {
            dismiss()
            // Logout takes the application context from App rather than the dialog's own context,
            // and runs after dismiss.
            UserManager.getInstance().logout(App.getContext())
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val window = window
        val layoutParams = window?.attributes
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.apply {
            window?.attributes = this
        }

    }
}
