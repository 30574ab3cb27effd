package com.brivitro.families.ztofamilies

import android.app.Notification

/** What the call's view model tells its screen to do once. */
sealed class VoipCallEffect {
    class ShowDialog(val title: String, val message: String?) : VoipCallEffect()
    object Finish : VoipCallEffect()
    class ShowToast(val message: String) : VoipCallEffect()
    class ConfigureNotification(val builder: Notification.Builder?) : VoipCallEffect()
}
