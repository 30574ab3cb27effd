package com.brivitro.families.ztofamilies

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The device's time as the RN modules name their files and stamp their uploads. */
object TimeHelper {

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())

    /** Now, in milliseconds. */
    fun timestamp(): Long = System.currentTimeMillis()
}
