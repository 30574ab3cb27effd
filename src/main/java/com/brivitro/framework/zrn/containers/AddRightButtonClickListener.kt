/*
 * Forwards every view click to the wrapped navigation action listener; ZRNActivity uses it for
 * added right buttons.
 */
package com.brivitro.framework.zrn.containers

import android.view.View
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener

class AddRightButtonClickListener(val listener: NavigationActionOnClickListener) :
    View.OnClickListener {
    override fun onClick(view: View) {
        listener.onClick()
    }
}
