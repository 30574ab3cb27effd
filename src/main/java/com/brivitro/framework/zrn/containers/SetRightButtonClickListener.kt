/*
 * Forwards every click, accepting a null view, to the wrapped navigation listener; used by the
 * single right-button setter.
 */
package com.brivitro.framework.zrn.containers

import android.view.View
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionOnClickListener

class SetRightButtonClickListener(val listener: NavigationActionOnClickListener) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onClick()
    }
}
