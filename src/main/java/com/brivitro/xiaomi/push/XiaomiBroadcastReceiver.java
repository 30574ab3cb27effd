/*
 * Bridges Xiaomi push SDK callbacks into the shared push layer, with the PushConfig singleton as
 * shared state. Arriving notifications and pass-through messages are converted into a
 * PushNotificationMessage, handed to the listener registered in PushConfig if there is one, and
 * tracked as a "zpush_receive_msg" event. Only arriving notifications are also reported through
 * reportMessage. A successful register result stores its first argument as the push token, clicks
 * are only logged, and other command results get an empty handler.
 */
package com.brivitro.xiaomi.push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.PushLog;
import com.brivitro.families.ztofamilies.PushNotificationListener;
import com.brivitro.families.ztofamilies.PushUtils;
import com.brivitro.framework.push.PushNotificationMessage;

import java.util.List;

public class XiaomiBroadcastReceiver extends PushMessageReceiver {

    /**
     * Copies the Xiaomi fields one to one; the raw content string becomes notificationExtras
     * without parsing.
     */
    private PushNotificationMessage convertMessage(MiPushMessage miPushMessage) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.msgId = miPushMessage.getMessageId();
        message.notificationTitle = miPushMessage.getTitle();
        message.alias = miPushMessage.getAlias();
        message.userAccount = miPushMessage.getUserAccount();
        message.notificationCategory = miPushMessage.getCategory();
        message.notificationId = miPushMessage.getNotifyId();
        message.notificationType = miPushMessage.getNotifyType();
        message.description = miPushMessage.getDescription();
        message.notificationExtras = miPushMessage.getContent();
        return message;
    }

    @Override
    public void onNotificationMessageArrived(Context ctx, MiPushMessage miPushMessage) {
        PushLog.log("XiaomiBroadcastReceiver, onNotificationMessageArrived and message=" + miPushMessage.toString());
        // Only content accepted by PushUtils.isValidContent is converted, forwarded, tracked and
        // reported; anything else stops after the log line above.
        if (PushUtils.isValidContent(miPushMessage.getContent())) {
            PushNotificationMessage message = convertMessage(miPushMessage);
            PushNotificationListener callbacker = PushConfig.getInstance().getListener();
            // A missing listener skips only the callback; tracking and reporting still run.
            if (callbacker != null) {
                callbacker.handleArrived(ctx, message);
            }
            EventTracker.track(
                    "zpush_receive_msg",
                    EventTracker.createEvent(
                            PushConfig.configKey,
                            PushUtils.toJson(message)
                    )
            );
            // Arrivals are reported here, while pass-through messages below are tracked but not
            // reported.
            PushConfig.getInstance().reportMessage(message.msgId, "", 1, "xiaomi");
        }
    }

    @Override
    public void onNotificationMessageClicked(Context ctx, MiPushMessage miPushMessage) {
        PushLog.log("XiaomiBroadcastReceiver, onNotificationMessageClicked and");
    }

    @Override
    public void onReceivePassThroughMessage(Context ctx, MiPushMessage miPushMessage) {
        PushLog.log("XiaomiBroadcastReceiver, onReceivePassThroughMessage and message=" + miPushMessage.toString());
        // Unlike arrivals, pass-through messages skip the content check and are always converted
        // and tracked.
        PushNotificationMessage message = convertMessage(miPushMessage);
        PushNotificationListener callbacker = PushConfig.getInstance().getListener();
        if (callbacker != null) {
            callbacker.handlePassThrough(ctx, message);
        }
        EventTracker.track(
                "zpush_receive_msg",
                EventTracker.createEvent(
                        PushConfig.configKey,
                        PushUtils.toJson(message)
                )
        );
    }

    @Override
    public void onReceiveRegisterResult(Context ctx, MiPushCommandMessage miPushCommandMessage) {
        PushLog.log("XiaomiBroadcastReceiver, onReceiveRegisterResult and message=" + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Takes the first argument as the token candidate; a null or empty argument list yields
        // null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Success needs both the "register" command and result code 0; for example, "register",
        // code 0 and arguments ["abc"] store token "abc". Every other result is only logged.
        if ("register".equals(command) && miPushCommandMessage.getResultCode() == 0L) {
            PushConfig.getInstance().setToken(cmdArg1);
            EventTracker.track(
                    "brand_register_success_callback",
                    EventTracker.createEvent(
                            "xiaomi",
                            "小米厂商渠道注册成功，token: " + cmdArg1
                    )
            );
        }
    }

    /**
     * Results of non-registration commands are not acted on here.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {

    }
}
