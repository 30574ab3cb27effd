/*
 * Handles HMS push callbacks. Token results are stored in PushConfig and reported to EventTracker
 * as a registration success or failure. Incoming messages are wrapped in a PushNotificationMessage
 * and passed to the listener registered in PushConfig: Lego payloads go to handleCachedMessage and
 * others go to handleMessage. The static LegoPushMessageActivity.notificationExtras is shared
 * state that decides whether a Lego payload is delivered here. Every non-null message is tracked
 * as received, and the send callbacks only log.
 */
package com.brivitro.huawei.push;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.huawei.hms.push.SendException;
import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.PushLog;
import com.brivitro.families.ztofamilies.PushNotificationListener;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.RegisterBrandParams;
import com.brivitro.framework.push.PushNotificationMessage;
import com.brivitro.framework.push.base.LegoPushMessageActivity;

public class HuaWeiPushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        PushLog.log("HuaWeiPushService, onNewToken called and token=" + token);
        // A null or empty token is not stored and is reported as a failed registration, so
        // PushConfig keeps whatever token it held before.
        if (!TextUtils.isEmpty(token)) {
            PushConfig.getInstance().setToken(token);
            EventTracker.track("brand_register_success_callback",
                    EventTracker.createEvent("huawei", "HuaWeiPushService, onNewToken success and token=" + token + ",时间:" + System.currentTimeMillis()));
        } else {
            EventTracker.track("brand_register_failed_callback",
                    EventTracker.createEvent("huawei", "HuaWeiPushService, onNewToken called and token=null,时间:" + System.currentTimeMillis()));
        }
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);

        // Token errors are reported under the same failure event name as an empty token, carrying
        // the exception's message and the current time.
        EventTracker.track("brand_register_failed_callback",
                EventTracker.createEvent("huawei",
                        "HuaWeiPushService, onTokenError msg:" + e.getMessage() + ",时间:" + System.currentTimeMillis()));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The log line is built before the null check, so a null message is logged as "null" and
        // then ignored.
        PushLog.log("HuaWeiPushService, onMessageReceived called and message=" +
                (remoteMessage == null ? null : (("get Data: " + remoteMessage.getData()
                        + "\n getFrom: " + remoteMessage.getFrom()
                        + "\n getTo: " + remoteMessage.getTo()
                        + "\n getMessageId: " + remoteMessage.getMessageId()
                        + "\n getSendTime: " + remoteMessage.getSentTime()
                        + "\n getDataMap: " + remoteMessage.getDataOfMap()
                        + "\n getMessageType: " + remoteMessage.getMessageType()
                        + "\n getTtl: " + remoteMessage.getTtl()
                        + "\n getToken: " + remoteMessage.getToken()))));
        if (remoteMessage == null) {
            return;
        }

        // The payload's data string becomes the extras, and the context comes from PushConfig
        // rather than from this service.
        PushNotificationMessage message = new PushNotificationMessage();
        message.notificationExtras = remoteMessage.getData();
        message.context = PushConfig.getInstance().getContext();

        // With no listener registered the message is not delivered, but it is still tracked below.
        PushNotificationListener listener = PushConfig.getInstance().getListener();
        if (listener != null) {
            // A Lego payload is delivered only if LegoPushMessageActivity.notificationExtras is null
            // or does not contain this data. Otherwise it is skipped here, so the same payload is
            // not handled twice. After delivery the pending value is cleared.
            if (RegisterBrandParams.isLegoMessage(remoteMessage.getData())) {
                if (LegoPushMessageActivity.notificationExtras == null
                        || !LegoPushMessageActivity.notificationExtras.contains(remoteMessage.getData())) {
                    listener.handleCachedMessage(PushConfig.getInstance().getContext(), message);
                    LegoPushMessageActivity.notificationExtras = null;
                }
            } else {
                listener.handleMessage(PushConfig.getInstance().getContext(), message);
            }
        }
        // Tracking runs for every non-null message, whether it was delivered, skipped as a
        // duplicate Lego payload, or had no listener.
        EventTracker.track("zpush_receive_msg", EventTracker.createEvent(PushConfig.CHANNEL, message.notificationExtras));
    }

    @Override
    public void onMessageSent(String msgId) {
        PushLog.log("HuaWeiPushService, onMessageSent called and msgId=" + msgId);
    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        // An error code is included only for SendException; any other exception logs an empty
        // code.
        PushLog.log("HuaWeiPushService, onSendError called and msgId=" + msgId + " errorCode=" + (exception instanceof SendException ? ((SendException) exception).getErrorCode() : "") + " errorMsg=" + exception.getMessage());
    }

}
