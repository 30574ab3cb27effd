/*
 * Receives vivo push SDK callbacks and only writes them to PushLog: notification clicks, the
 * registration id and transmission messages. No state is kept and nothing is forwarded to
 * listeners or trackers, so the registration id is visible only in the log line.
 */
package com.brivitro.vivo.push;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.brivitro.families.ztofamilies.PushLog;

public class VivoBroadcastReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context ctx, UPSNotificationMessage uPSNotificationMessage) {
        PushLog.log("VivoBroadcastReceiver, onNotificationMessageClicked");
    }

    @Override
    public void onReceiveRegId(Context ctx, String regId) {
        PushLog.log("VivoBroadcastReceiver, onReceiveRegId regId=" + regId);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        PushLog.log("VivoBroadcastReceiver, onTransmissionMessage message=" + unvarnishedMessage.getMessage());
    }
}
