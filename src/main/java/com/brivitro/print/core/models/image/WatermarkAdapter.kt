/*
 * A RecyclerView adapter that shows itemCount copies of one watermark TextView. Each holder's view
 * is built from the same constructor values (text, size, color, gap and angle). Binding does
 * nothing, so every row keeps the view it was created with, whatever its position.
 */
package com.brivitro.print.core.models.image

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivitro.families.ztofamilies.WatermarkViews

class WatermarkAdapter(private val data: String, private val textSize: Float, private val color: Int, private val gap: Int, private val angle: Float, private val itemCount: Int) : RecyclerView.Adapter<WatermarkAdapter.InnerViewHolder>() {

    class InnerViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        return InnerViewHolder(WatermarkViews.createWatermarkView(data, textSize, color, gap, angle))
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return itemCount
    }
}
