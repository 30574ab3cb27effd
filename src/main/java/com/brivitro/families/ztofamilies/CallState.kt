package com.brivitro.families.ztofamilies

/** What the call screen shows: the call's status text, and whether the call is over. */
data class CallState(val text: String = "", val finished: Boolean = false)
