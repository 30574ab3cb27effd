package com.brivitro.families.ztofamilies

/** The device's time as the RN modules stamp their uploads. */
object TimeHelper {

    /** Now, in milliseconds. */
    fun timestamp(): Long = System.currentTimeMillis()
}
