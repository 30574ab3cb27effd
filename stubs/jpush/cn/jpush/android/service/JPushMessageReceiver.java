// Stand-in for JPush's result receiver (cn.jiguang.sdk:jpush, not served): the app declares its
// subclass for the action RECEIVE_MESSAGE; the SDK (JPushInterface) hands it each operation's
// result, the extra "operation" naming the callback and "message" the JPushMessage.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessage message = (JPushMessage) intent.getSerializableExtra("message");
        String operation = String.valueOf(intent.getStringExtra("operation"));
        switch (operation) {
            case "tag":
                onTagOperatorResult(context, message);
                break;
            case "checkTag":
                onCheckTagOperatorResult(context, message);
                break;
            case "alias":
                onAliasOperatorResult(context, message);
                break;
            case "mobileNumber":
                onMobileNumberOperatorResult(context, message);
                break;
            default:
                break;
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
