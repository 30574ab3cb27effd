package com.brivitro.families.ztofamilies

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture into a view, through Glide: fy.p(context).p(path).s0(view). */
class fy private constructor(private val context: Context) {
    private var path: String? = null

    fun p(path: String): fy {
        this.path = path
        return this
    }

    fun s0(view: ImageView) {
        Glide.with(context).load(path).into(view)
    }

    companion object {
        @JvmStatic
        fun p(context: Context) = fy(context)
    }
}
