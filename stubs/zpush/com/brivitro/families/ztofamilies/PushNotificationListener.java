// Stand-in for the in-house push SDK's listener (its SDK is not here): what the SDK hands each
// message to, in the three forms that the app's push helper hears (arrived, opened, a
// pass-through message); the vendors' receivers hand their messages on under their own names.
package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;

import com.brivitro.framework.push.PushNotificationMessage;

public interface PushNotificationListener extends PushListener {

    void onNotifyMessageArrived(Context context, PushNotificationMessage message);

    void onNotifyMessageOpened(Context context, PushNotificationMessage message);

    void onMessage(Context context, PushNotificationMessage message);

    /** A vendor's pass-through message. */
    default void handleMessage(Context context, PushNotificationMessage message) {
        onMessage(context, message);
    }

    default void handlePassThrough(Context context, PushNotificationMessage message) {
        onMessage(context, message);
    }

    /** A vendor's notice that arrived (its payload, unless its tap already handed it on). */
    default void handleCachedMessage(Context context, PushNotificationMessage message) {
        onNotifyMessageArrived(context, message);
    }

    default void handleArrived(Context context, PushNotificationMessage message) {
        onNotifyMessageArrived(context, message);
    }

    /** A vendor's notice tapped, on the page that the tap opened. */
    default void handleClickedMessage(Context context, PushNotificationMessage message) {
        onNotifyMessageOpened(context, message);
    }

    @Override
    default void onMessageClick(Activity activity, PushNotificationMessage message) {
        onNotifyMessageOpened(activity, message);
    }
}
