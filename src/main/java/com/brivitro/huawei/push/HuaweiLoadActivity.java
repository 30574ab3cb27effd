/*
 * Handles a push notification click. It reads the notificationExtras string from its launching
 * intent and passes it to the registered listener's handleClickedMessage, using this activity as
 * the context. onResume only adds a new-task flag to the held intent and logs that intent in URI
 * form.
 */
package com.brivitro.huawei.push;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.stetho.common.LogUtil;
import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.PushNotificationListener;
import com.brivitro.framework.push.PushNotificationMessage;

public class HuaweiLoadActivity extends AppCompatActivity {
    private static final String TAG = "HuaweiLoadActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A missing extra yields null, which is passed on to the listener unchanged.
        String notificationExtras = getIntent().getStringExtra("notificationExtras");
        LogUtil.d(TAG+"--", "onCreate---"+notificationExtras);
        PushNotificationMessage message = new PushNotificationMessage();
        message.notificationExtras = notificationExtras;
        PushNotificationListener listener = PushConfig.getInstance().getListener();
        if (listener != null) {
            // Without a registered listener the click is silently ignored.
            listener.handleClickedMessage(this, message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent huaweiPushIntent = getIntent();
        huaweiPushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag value 1 is Intent.URI_INTENT_SCHEME, so the intent is logged in its intent:
        // scheme form.
        LogUtil.d(TAG+"--", huaweiPushIntent.toUri(1));
    }
}
