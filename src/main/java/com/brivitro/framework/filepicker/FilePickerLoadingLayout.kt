/*
 * Shows a 92dp panel, centered in this layout, that holds a loading hint text and covers its
 * parent while visible. The panel is inflated once in init, and its hint TextView is kept so
 * setShow can change the text later.
 */
package com.brivitro.framework.filepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivitro.families.ztofamilies.R
import com.brivitro.framework.filepicker.databinding.FpLayoutLoadingBinding

class FilePickerLoadingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init from the inflated panel; setShow writes to it whenever a hint is passed.
     */
    var hintView: TextView

    fun getShow(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * A null hint keeps the previous text. Hiding uses INVISIBLE, so the layout keeps its space.
     */
    fun setShow(show: Boolean, hintText: String? = null) {
        hintText?.let {
            hintView.text = hintText
        }
        visibility = if (show) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    init {
        // Inflated without a parent, so layout params from the XML root are not applied; the
        // explicit params below give the size and centering.
        val binding = FpLayoutLoadingBinding.inflate(LayoutInflater.from(context))
        val root = binding.root
        hintView = root.findViewById(R.id.txt_loading_hint)
        val lp = LayoutParams(dpToPx(92f), dpToPx(92f))
        lp.addRule(CENTER_IN_PARENT)
        root.layoutParams = lp
        addView(root)
        // Being clickable makes the overlay consume touches instead of letting them pass to views
        // behind it.
        isClickable = true
    }

    fun dpToPx(dp: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 92dp at density 2.0 gives 184.5, which becomes 184.
        return (dp * density + 0.5f).toInt()
    }

}
