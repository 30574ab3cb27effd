package com.brivitro.families.ztofamilies

/** A one-argument callback, as a function type. */
typealias eg5<P, R> = (P) -> R
