/*
 * Shows a full-screen, undimmed overlay with a small dark card holding a percentage label, a 0–100
 * horizontal bar and a status tip, and is driven only through companion functions. showDialog
 * creates and shows one instance, updateProgress posts percentages to it on the UI thread, and
 * dismissDialog removes it. A shared isShowing flag, set by showDialog and show and cleared only
 * in onDismiss, stops a second dialog from opening while one is up. The window starts
 * non-focusable in onViewCreated and, once shown, is made focusable and switched to immersive full
 * screen.
 */
package com.brivitro.families.ztofamilies.business.main.view.zmasobserver

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.brivitro.componentlib.R
import com.brivitro.families.ztofamilies.ResourceUtils
import com.brivitro.framework.zmas.base.util.ScreenUtil

/**
 * Public no-arg constructor so the fragment manager can recreate it; callers should use showDialog,
 * and the companion keeps at most one in instance.
 */
open class DownloadReactProgressDialog constructor() : AppCompatDialogFragment() {

    private var progressBar: ProgressBar? = null
    private var percentText: TextView? = null

    companion object {
        /**
         * The one dialog that all companion calls act on; showDialog replaces it and dismissDialog
         * clears it.
         */
        private var instance: DownloadReactProgressDialog? = null
        /**
         * Set before the fragment transaction runs, so a call made right after showDialog already
         * sees true; it is reset only through onDismiss.
         */
        private var isShowing: Boolean = false

        fun showDialog(manager: FragmentManager): DownloadReactProgressDialog? {
            // Returns null instead of a dialog when one is already up, so callers must handle
            // null.
            if (isDialogShowing()) return null

            isShowing = true
            instance?.dismissAllowingStateLoss()
            instance = null
            instance = DownloadReactProgressDialog()
            instance?.show(manager, "DownloadReactProgressDialog")
            return instance as DownloadReactProgressDialog
        }

        fun isDialogShowing(): Boolean = isShowing

        fun updateProgress(progress: Int) {
            val dialog = instance
            if (dialog != null) {
                // Posting through the bar's view runs the update on the UI thread; with no
                // instance, or before onCreateView has set progressBar, the update is dropped.
                dialog.progressBar?.post {
                    applyProgress(dialog, progress)
                }
            }
        }

        /**
         * 销毁
         */
        fun dismissDialog() {
            // dismissAllowingStateLoss lets this run even after the host has saved its state;
            // isShowing is cleared later by onDismiss, not here.
            try {
                instance?.dismissAllowingStateLoss()
                instance = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * The bar clamps to 0..max (100) while the label shows the raw value: 42 gives a bar at 42
         * and "42%", 120 gives a full bar and "120%".
         */
        private fun applyProgress(dialog: DownloadReactProgressDialog, progress: Int) {
            dialog.progressBar?.progress = progress
            dialog.percentText?.text = String.format("%d%%", progress)
        }

        private fun onDialogShown(
            dialog: Dialog,
            owner: DownloadReactProgressDialog,
            di: DialogInterface
        ) {
            // Undoes the FLAG_NOT_FOCUSABLE added in onViewCreated, then applies the full-screen
            // flags to the now-visible window.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            owner.applyImmersive(dialog.window)
        }
    }

    /**
     * Open so subclasses can change how the system bars are hidden; this version hides both status
     * and navigation bars, and with the non-sticky immersive flag a user swipe brings them back.
     */
    open fun applyImmersive(window: Window?) {
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * Builds the whole layout in code, a full-screen centered root holding a 120dp-wide card, and
     * keeps the label and bar in percentText and progressBar for applyProgress.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        }

        val card = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(
                ScreenUtil.dp2px(activity, 8f),
                ScreenUtil.dp2px(activity, 18f),
                ScreenUtil.dp2px(activity, 8f),
                ScreenUtil.dp2px(activity, 18f)
            )
            layoutParams = ViewGroup.LayoutParams(
                ScreenUtil.dp2px(activity, 120f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            background = ResourceUtils.getDrawable(R.drawable.basic_bg_12_radius_black)
        }
        val pct = TextView(activity).apply {
            text = "0%"
            textSize = 16f
            setTextColor(Color.parseColor("#EEF2F8"))
            val padding = ScreenUtil.dp2px(activity, 8f)
            setPadding(padding, padding, padding, padding)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.also { percentText = it }

        val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
            isIndeterminate = false
            background = ResourceUtils.getDrawable(R.drawable.basic_progress_horizontal_radius_3dp)
            max = 100
            layoutParams = ViewGroup.LayoutParams(
                ScreenUtil.dp2px(activity, 88f),
                ScreenUtil.dp2px(activity, 6f)
            )
            // progressTintList exists only from API 21, so older devices keep the default bar
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressTintList = ColorStateList.valueOf(Color.parseColor("#EEF2F8"))
            }
        }.also { progressBar = it }

        val tip = TextView(activity).apply {
            text = "系统更新中..."
            textSize = 14f
            setTextColor(Color.parseColor("#68696C"))
            val padding = ScreenUtil.dp2px(activity, 8f)
            setPadding(padding, padding, padding, padding)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        card.addView(pct)
        card.addView(bar)
        card.addView(tip)
        root.addView(card)
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag here lets the next showDialog create a new dialog, however the
        // dismissal happened.
        isShowing = false
    }

    /**
     * Runs once the dialog window exists: transparent background, full-screen size and zero dim so
     * only the card shows; the attributes are reassigned so the window applies them.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                dimAmount = 0f
            }?.let { window?.attributes = it }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            if (window != null) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }
            // Calls onDialogShown once the dialog is on screen, passing this fragment so its
            // applyImmersive override is used.
            setOnShowListener { onDialogShown(this, this@DownloadReactProgressDialog, it) }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Also set here so a direct show call, not only showDialog, blocks later showDialog calls.
        isShowing = true
    }
}
