package com.brivitro.framework.zrn.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The app's drawables named by an RN page (its images bundled with the app). */
object ZRNResourceUtil {

    /** The drawable's id, 0 where the app has none of that name. */
    fun getDrawableResourceId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)

    fun getDrawable(context: Context, name: String): Drawable? =
        getDrawableResourceId(context, name).takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }
}
