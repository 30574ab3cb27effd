package com.brivitro.families.ztofamilies

import java.io.File

/** File checks for the script loader. */
object ep3 {
    /** Whether a file is at the path. */
    @JvmStatic
    fun a(path: String): Boolean = File(path).isFile
}
