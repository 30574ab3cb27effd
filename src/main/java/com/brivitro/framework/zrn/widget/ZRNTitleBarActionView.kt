/*
 * A title bar action that shows either a text label or an icon, chosen by priority: text first,
 * then iconUrl, then iconResId. The setters for those three rerun updateContent, while textColor
 * and textSize apply straight to the TextView. Initial text and icon come from the
 * NavigationBarActionView attributes.
 */
package com.brivitro.framework.zrn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.brivitro.families.ztofamilies.AppInfo
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil
import com.brivitro.families.ztofamilies.ImageLoader
import com.brivitro.families.ztofamilies.LayoutIds

class ZRNTitleBarActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var text: String? = null
        set(value) {
            field = value
            updateContent()
        }

    /**
     * Property initializers skip the setters, so the TextView keeps its layout color and size
     * until these are assigned.
     */
    @ColorInt
    var textColor: Int = AppInfo.getColor(R.color.lego_zrn_title_bar_sub_text)
        set(value) {
            field = value
            textView.setTextColor(value)
        }

    var textSize: Float = 14f
        set(value) {
            field = value
            // TextView.setTextSize(float) treats the value as sp.
            textView.textSize = value
        }

    @DrawableRes
    var iconResId: Int = 0
        set(value) {
            field = value
            updateContent()
        }

    var iconUrl: String? = null
        set(value) {
            field = value
            updateContent()
        }

    private val icon: ImageView
    private val textView: TextView

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarActionView)
        val resIcon = a.getResourceId(R.styleable.NavigationBarActionView_icon, 0)
        val resText = a.getString(R.styleable.NavigationBarActionView_text)
        a.recycle()

        View.inflate(context, LayoutIds.lego_zrn_title_action_layout, this)
        icon = findViewById(R.id.ivActionIcon)
        textView = findViewById(R.id.tvActionText)

        // Assigned only after the views are bound, because each setter calls updateContent, which
        // reads them.
        text = resText
        iconResId = resIcon

        val padding = DensityUtil.dpToPx(5f)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * If none of the three is set, visibility and content are left unchanged.
     */
    fun updateContent() {
        if (!text.isNullOrEmpty()) {
            icon.visibility = View.GONE
            textView.visibility = View.VISIBLE
            textView.text = text
        } else if (!iconUrl.isNullOrEmpty()) {
            textView.visibility = View.GONE
            icon.visibility = View.VISIBLE
            ImageLoader.with(context).load(iconUrl).into(icon)
        } else if (iconResId > 0) {
            textView.visibility = View.GONE
            icon.visibility = View.VISIBLE
            icon.setImageResource(iconResId)
        }
    }

    fun setIconSize(width: Int, height: Int) {
        // Does nothing while the icon is hidden, so call it after setting content that shows the
        // icon.
        if (icon.visibility != View.VISIBLE) {
            return
        }
        val params = icon.layoutParams
        // Zero for either side means 20dp, converted to pixels.
        params.width = if (width == 0) {
            DensityUtil.dpToPx(20f)
        } else {
            width
        }
        params.height = if (height == 0) {
            DensityUtil.dpToPx(20f)
        } else {
            height
        }
        icon.layoutParams = params
    }
}
