/*
 * Logs the outcome of JPush tag, tag check, alias and mobile number operations through one shared
 * instance. Each callback builds an operation label from what the message carries and passes it to
 * a single logging method, which chooses info or error from the error code.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/** Logs the result of each JPush tag, alias and mobile number operation that the SDK reports. */
public class JPushResultHandler {

    private static final JPushResultHandler INSTANCE = new JPushResultHandler();

    public static JPushResultHandler getInstance() {
        return INSTANCE;
    }

    public void onTagResult(Context context, JPushMessage message) {
        log("tag " + message.getTags(), message);
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        log("check tag " + message.getTags(), message);
    }

    public void onAliasResult(Context context, JPushMessage message) {
        log("alias " + message.getAlias(), message);
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        log("mobile number " + message.getMobileNumber(), message);
    }

    /**
     * Error code 0 means success, and then the sequence number is logged. Any other code is logged
     * as a failure with that code, under the same JIGUANG tag.
     */
    private void log(String operation, JPushMessage message) {
        if (message.getErrorCode() == 0) {
            AppLogger.info("JIGUANG", operation + " done, sequence " + message.getSequence());
        } else {
            AppLogger.error("JIGUANG", operation + " failed, error code " + message.getErrorCode());
        }
    }
}
