package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.GraphCodeBean;

/**
 * A screen that asks for an image code before an SMS code is sent: it shows the image code that
 * was loaded, and hears whether the code it was given passed (the SMS countdown starts) or not.
 * Each has a default, so a screen overrides what it shows.
 */
public interface BlacklistToastView {

    default void onGraphCodeLoaded(GraphCodeBean graphCode) {
    }

    default void onGraphCodeRefreshed(GraphCodeBean graphCode) {
    }

    default void onCountdownStarted(boolean started) {
    }

    default void onSendFailed(String message, String code) {
    }
}
