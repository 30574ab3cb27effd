package com.brivitro.families.ztofamilies

/** The state of the VoIP call under way, kept in the app's settings (1 calling, 2 talking). */
object CallPrefs {
    @JvmStatic
    fun put(key: String, value: Int) = SpHelper.preferences().edit().putInt(key, value).apply()
}
