package com.brivitro.families.ztofamilies

import com.brivitro.framework.voip.VoipCallBean

/** What the call screen asks of its view model. */
sealed class ViewAction {
    class StartCall(val bean: VoipCallBean) : ViewAction()
    class SetSpeaker(val speakerOut: Boolean) : ViewAction()
    object EndCall : ViewAction()
}
