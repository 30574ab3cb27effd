package com.brivitro.framework.original.core.app.life;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hears the app's activities come and go, and the app itself go to the background and come back.
 * A listener overrides what it follows.
 */
public interface ActivityLifeCallbacks {

    default void onCreate(Activity activity, Bundle savedInstanceState) throws Throwable {
    }

    default void onResume(Activity activity) throws Throwable {
    }

    default void onDestroy(Activity activity) throws Throwable {
    }

    /** The last visible activity stopped: the app went to the background. */
    default void onAppBackground(Activity activity) throws Throwable {
    }

    /** An activity started while none was visible: the app came back. */
    default void onAppForeground(Activity activity) throws Throwable {
    }
}
