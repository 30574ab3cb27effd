/*
 * A title bar that inflates its layout into itself and exposes the left, title and right views for
 * callers to fill. adjustTitleWidth caps the title width so it cannot run under the wider of the
 * two side groups.
 */
package com.brivitro.framework.zrn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil
import com.brivitro.families.ztofamilies.LayoutIds
import com.brivitro.families.ztofamilies.R

import kotlin.math.max

class ZRNTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val leftRoot: LinearLayout
    val leftContainer: LinearLayout
    val leftButton: ZRNTitleBarActionView
    val title: TextView
    val rightRoot: LinearLayout
    val rightContainer: LinearLayout
    val rightButton: ZRNTitleBarActionView

    init {
        val layout = ViewGroup.inflate(context, LayoutIds.lego_zrn_title_bar, this)

        leftRoot = layout.findViewById(R.id.ll_left)
        leftButton = layout.findViewById(R.id.tbv_back)
        leftContainer = layout.findViewById(R.id.ll_title_bar_left)

        title = layout.findViewById(R.id.txt_title_bar_title)

        rightRoot = layout.findViewById(R.id.ll_right)
        rightContainer = layout.findViewById(R.id.ll_title_bar_right)
        rightButton = layout.findViewById(R.id.tbv_more)

        // Clickable, so touches on the bar are consumed here instead of reaching views behind it.
        isClickable = true
    }

    fun adjustTitleWidth() {
        // Reads measuredWidth, so call it after the side groups are measured. For example, a
        // 1080px screen with sides of 200px and 300px gives a title max width of 780px.
        val titleBarWidth = DensityUtil.getScreenWidth()
        val sideWidth = max(leftRoot.measuredWidth, rightRoot.measuredWidth)
        title.maxWidth = titleBarWidth - sideWidth
    }
}
