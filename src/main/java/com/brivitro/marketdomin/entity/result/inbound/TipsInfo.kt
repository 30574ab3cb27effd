/*
 * Groups a prompt's event type, optional alert dialog, toast text and voice id.
 */
package com.brivitro.marketdomin.entity.result.inbound

class TipsInfo (
    var isTips: Boolean = true,
    var eventType: Int = 0,
    var alertInfo: AlertInfo? = null,
    var toastTips: String? = null,
    var voiceID: Int = -1      //语音类型
){


}
