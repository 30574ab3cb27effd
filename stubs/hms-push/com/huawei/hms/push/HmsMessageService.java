// Stand-in for Huawei HMS Push Kit's message service (com.huawei.hms:push, not served): there is
// no push service here, so nothing is received; the app's subclass is declared for the kit's
// MESSAGING_EVENT action, and the kit would call these hooks on it with a new token or a message.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
