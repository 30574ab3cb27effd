/*
 * Receives push broadcasts and routes each one to one of three handler hooks by the actionType
 * extra, passing the parcelable pushNotificationMessage along. The hooks do nothing here, so
 * subclasses override the ones they need. Unknown action types are only logged.
 */
package com.brivitro.framework.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivitro.families.ztofamilies.PushLog;

/**
 * <p>
 * Base class for handling notifications.
 * <p/>
 */
public class LegoPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String actionType = intent.getStringExtra("actionType");
        // May be null; the log line checks for that before calling toString, but the hooks receive
        // it as it is.
        PushNotificationMessage pushNotificationMessage = intent.getParcelableExtra("pushNotificationMessage");
        PushLog.info("LegoPushReceiver, onReceive called and actionType=" + actionType + " message=" + (null != pushNotificationMessage ? pushNotificationMessage.toString() : null));
        switch (actionType) {
            case "onMessage":
                handleMessage(context, pushNotificationMessage);
                break;
            case "onNotifyMessageArrived":
                handleNotifyMessageArrived(context, pushNotificationMessage);
                break;
            case "onNotifyMessageOpened":
                handleNotifyMessageOpened(context, pushNotificationMessage);
                break;
            default:
                PushLog.warn("LegoPushReceiver, onReceive called but unexpected action=" + actionType);
                break;
        }
    }

    /**
     * Hook for the onMessage action; the message may be null.
     */
    public void handleMessage(Context context, final PushNotificationMessage message) {
    }

    /**
     * Hook for the onNotifyMessageArrived action; the message may be null.
     */
    public void handleNotifyMessageArrived(Context context, final PushNotificationMessage message) {
    }

    /**
     * Hook for the onNotifyMessageOpened action; the message may be null.
     */
    public void handleNotifyMessageOpened(Context context, final PushNotificationMessage message) {
    }

}
