package com.brivitro.families.ztofamilies

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/** Builds drawables that change with a view's state. */
object DrawableFactory {
    fun selector() = SelectorBuilder()

    class SelectorBuilder {
        private val drawable = StateListDrawable()

        /** The drawable for a view that is (or is not) enabled; states go in before the default. */
        fun enabledState(enabled: Boolean, state: Drawable) {
            drawable.addState(intArrayOf(if (enabled) android.R.attr.state_enabled else -android.R.attr.state_enabled), state)
        }

        fun defaultState(state: Drawable) {
            drawable.addState(intArrayOf(), state)
        }

        fun build(): Drawable = drawable
    }
}
