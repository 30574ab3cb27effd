package com.brivitro.framework.zrn.containers

import android.view.KeyEvent

/** Hears the key presses of the RN page's activity (a PDA's scan keys); true when it handled one. */
interface ZRNOnKeyDownListener {
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean
}
