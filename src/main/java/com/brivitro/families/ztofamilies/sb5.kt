package com.brivitro.families.ztofamilies

/** What a callback that answers nothing returns. */
typealias sb5 = Unit
