package com.brivitro.families.ztofamilies

import android.util.Log
import androidx.lifecycle.LiveData

/** Writes each value that a view model's LiveData takes to the debug log. */
object LiveDebug {
    fun <T> attach(data: LiveData<T>) = data.observeForever { Log.d("LiveDebug", it.toString()) }
}
