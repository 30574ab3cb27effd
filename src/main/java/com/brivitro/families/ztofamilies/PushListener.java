package com.brivitro.families.ztofamilies;

import android.app.Activity;

import com.brivitro.framework.push.PushNotificationMessage;

/**
 * Told when the user taps a push's notice (on the page that the tap opens).
 */
public interface PushListener {

    void onMessageClick(Activity activity, PushNotificationMessage message);
}
