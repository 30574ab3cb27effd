/*
 * Data holder for the outcome of a playback callback, plus a constant code that marks a successful
 * seek.
 */
package com.hikvision.open.app.model

import androidx.annotation.Keep
import com.hikvision.hatomplayer.PlayCallback

@Keep
data class PlayResult(
    var status: PlayCallback.Status = PlayCallback.Status.SUCCESS,
    var errorCode: String = "0",
    var extraCode: String = "0"
) {
    companion object {
        const val PLAYBACK_SEEK_SUCCESS = "1"
    }
}
