package com.brivitro.families.ztofamilies

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread, where the script loader's callbacks answer. */
object jp3 {
    @JvmStatic
    fun 狗子你变了(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }
}
