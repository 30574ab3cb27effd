package com.brivitro.families.ztofamilies

import android.content.Intent
import com.brivitro.families.ztofamilies.app.App
import com.brivitro.framework.voip.VoipCallBean
import com.brivitro.framework.voip.VoipManager
import com.brivitro.framework.voip.network.VoipNetClient
import com.brivitro.marketdomin.entity.result.CurrentUserInfo

/**
 * The app's side of a VoIP call (VoipCallActivity): the call screen's intent (the extras that its
 * opener gives: calledPhone and billCode) made into the call bean, with the signed-in operator's
 * phone as the caller. The VoIP library is first set up for that operator (user and city) on the
 * app's server line, whose gateway serves the calls.
 */
object VoipCallIntentMapper {

    private var line: String? = null

    @JvmStatic
    fun toVoipCallBean(intent: Intent): VoipCallBean {
        val user = UserManager.getInstance().user
        setUp(user)
        return VoipCallBean().apply {
            calledNum = intent.getStringExtra("calledPhone")
            callerNum = user?.mobile
            calledBillCode = intent.getStringExtra("billCode")
        }
    }

    private fun setUp(user: CurrentUserInfo?) {
        val manager = VoipManager.getInstance()
        val gateway = DomainRepository.getInstance().currentDomain?.gatewayUrl
        if (manager.context !== App.getContext() || gateway != line) {
            manager.initZZT(App.getContext(), user?.mobile, user?.city ?: "", true)
            if (gateway != null) {
                VoipNetClient.BASE_URL = gateway
                VoipNetClient.init(null, VoipManager.APPID_ZZT, true, false)
            }
            line = gateway
        }
        manager.updateUser(user?.mobile)
    }
}
