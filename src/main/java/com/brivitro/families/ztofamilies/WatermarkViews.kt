package com.brivitro.families.ztofamilies

import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The watermark's items (WatermarkAdapter): its text in its size and colour, turned by its angle, with its gap around. */
object WatermarkViews {

    @JvmStatic
    fun createWatermarkView(data: String, textSize: Float, color: Int, gap: Int, angle: Float): TextView {
        val view = TextView(AppContextHolder.getApplication())
        view.text = data
        view.textSize = textSize
        view.setTextColor(color)
        view.gravity = Gravity.CENTER
        view.setPadding(gap, gap, gap, gap)
        view.rotation = angle
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return view
    }
}
