package com.brivitro.framework.zrn.containers

import com.brivitro.framework.zrn.bean.LaunchOption

/** A container (activity) that shows an RN page, with the launch option that it opened. */
interface ZRNLaunchOptionOwner {
    fun getLaunchOption(): LaunchOption?
}
