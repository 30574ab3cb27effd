package com.brivitro.families.ztofamilies

import android.app.Application

/** The application, for its assets. */
object kp3 {
    @JvmStatic
    fun 锟斤拷(): Application = AppContextHolder.getApplication()
}
