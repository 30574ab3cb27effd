/*
 * Turns MQTT push broadcasts into calls on the listener held by the PushConfig singleton. Each
 * broadcast's action selects one of three listener methods. The notifyMsg extra is converted into
 * a PushNotificationMessage before it is handed over. Only the opened action also reports the
 * message and records a tracking event.
 */
package com.brivitro.mqtt.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.PushNotificationListener;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.RegisterBrandParams;
import com.brivitro.framework.push.PushNotificationMessage;
import com.brivitro.framework.push.base.bean.mqtt.NotificationMessage;

public class MqttMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // A broadcast without an action is ignored before any extra is read.
            if (action == null) {
                return;
            }
            // If the extra is absent this is null, and the first dereference below throws into the
            // catch.
            NotificationMessage mqttNotifyMessage = intent.getParcelableExtra("notifyMsg");
            PushNotificationListener listener = PushConfig.getInstance().getListener();
            // When no listener is registered, the broadcast is dropped entirely, including the
            // report and the tracking event.
            if (listener != null) {
                switch (action) {
                    case "onNotifyMessageOpened":
                        // The report goes out before the listener runs, with the message id, brand
                        // trace id, the int code 2 and the channel name "mqtt".
                        PushConfig.getInstance().reportMessage(mqttNotifyMessage.getMsgId(), mqttNotifyMessage.getBrandTraceId(), 2, "mqtt");
                        listener.onNotifyMessageOpened(context, toPushMessage(mqttNotifyMessage));
                        EventTracker.track(
                                "zpush_open_msg",
                                EventTracker.createEvent(
                                        "mqtt",
                                        RegisterBrandParams.fromMessage(mqttNotifyMessage)));
                        break;
                    // Arrived and onMessage actions are only forwarded; they are neither reported
                    // nor tracked.
                    case "onNotifyMessageArrived":
                        listener.onNotifyMessageArrived(context,  toPushMessage(mqttNotifyMessage));
                        break;
                    case "onMessage":
                        listener.onMessage(context,  toPushMessage(mqttNotifyMessage));
                        // Any other action string matches no case and does nothing.
                        break;
                }
            }
        } catch (Exception e) {
            // Every exception is printed and swallowed, so a failed broadcast leaves no other
            // trace.
            e.printStackTrace();
        }


    }

    /**
     * Copies only the id, title, content and data into a new message; other fields keep their
     * defaults.
     */
    public final com.brivitro.framework.push.PushNotificationMessage toPushMessage(NotificationMessage mqttNotifyMessage) {
        com.brivitro.framework.push.PushNotificationMessage message = new com.brivitro.framework.push.PushNotificationMessage();
        message.msgId = mqttNotifyMessage.getMsgId();
        message.notificationTitle = mqttNotifyMessage.getNotificationTitle();
        message.notificationContent = mqttNotifyMessage.getNotificationContent();
        message.notificationExtras = mqttNotifyMessage.getData();
        return message;
    }


}
