/*
 * Shows toast messages requested from JavaScript. Each method logs its message, then posts
 * ZTPToast.makeText with the application context through runOnUiThread. showError and showSuccess
 * differ from show only in the log line, so all three look the same on screen.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.framework.ui.ZTPToast;

/**
 * description Toast
 */
public class RNToast extends LegoRNJavaModule {

    public RNToast(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNToast";
    }

    @ReactMethod
    public void show(final String message) {
        RnLogger.log("RNToast, show message=" + message);
        // Bridge methods run off the main thread, so the toast is built inside runOnUiThread. The
        // application context means no activity has to be in front.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZTPToast.makeText(getReactApplicationContext(), message);
            }
        });
    }

    @ReactMethod
    public void showError(final String message) {
        RnLogger.log("RNToast, showError message=" + message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZTPToast.makeText(getReactApplicationContext(), message);
            }
        });
    }

    @ReactMethod
    public void showSuccess(final String message) {
        RnLogger.log("RNToast, showSuccess message=" + message);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZTPToast.makeText(getReactApplicationContext(), message);
            }
        });
    }

}
