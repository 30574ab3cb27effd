package com.brivitro.families.ztofamilies

import androidx.annotation.Keep

/** What a print chain (Chain) carries beside one of a label's models. */
@Keep
class SheetExtrasModel
