/*
 * Stand-in for the video platform SDK's MessageFormat: turns a message from the platform's MQ
 * into what the message callback takes. Messages are JSON already; an alarm message (its method
 * starts with "alarm") is dropped while alarms are not subscribed.
 */
package com.android.business.adapter.messageexp;

import org.json.JSONObject;

public final class MessageFormat {

    private static volatile boolean subscribeAlarm = true;

    private MessageFormat() {
    }

    public static void setSubscribeAlarm(boolean subscribe) {
        subscribeAlarm = subscribe;
    }

    public static String format(String message) {
        if (message == null) {
            return "";
        }
        if (!subscribeAlarm) {
            try {
                if (new JSONObject(message).optString("method").startsWith("alarm")) {
                    return "";
                }
            } catch (Exception notJson) {
                return message;
            }
        }
        return message;
    }
}
