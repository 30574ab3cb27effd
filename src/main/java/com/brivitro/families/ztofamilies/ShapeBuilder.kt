/*
 * Wraps one GradientDrawable. The setters change it in place, and build() hands back that same
 * drawable, not a copy.
 */
package com.brivitro.families.ztofamilies

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** Builds a filled rectangle with rounded corners. */
class ShapeBuilder private constructor() {
    private val drawable = GradientDrawable()

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
     */
    fun solidColor(color: String) {
        drawable.setColor(Color.parseColor(color))
    }

    fun cornerRadius(radius: Int) {
        drawable.cornerRadius = radius.toFloat()
    }

    fun build(): GradientDrawable = drawable

    companion object {
        fun create() = ShapeBuilder()
    }
}
