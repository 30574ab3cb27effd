/*
 * Stateless container object that reports the RN window type; ZRNActivity registers it with the
 * window manager.
 */
package com.brivitro.framework.zrn.containers

import com.brivitro.framework.zmas.window.container.ZMASWindowContainerProtocol
import com.brivitro.framework.zmas.window.container.ZMASWindowType

object RnWindowContainer : ZMASWindowContainerProtocol {
    override fun getWindowType(): ZMASWindowType {
        return ZMASWindowType.RN
    }
}
