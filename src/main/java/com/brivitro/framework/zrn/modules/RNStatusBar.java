/*
 * Lets JavaScript hide or show the status bar and switch its icon style on the current activity.
 * Each bridge method logs the incoming map and reads one key with a default. It does nothing when
 * the map or the current activity is null. Otherwise it posts the window change through
 * runOnUiThread, because Android window changes belong on the main thread. setStatusBarHidden
 * delegates to fullScreen, which toggles two window flags together.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils2;

/**
 * description 状态栏
 */
public class RNStatusBar extends LegoRNJavaModule {

    public RNStatusBar(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript looks the module up in NativeModules under this name.
        return "ZRNStatusBar";
    }

    /**
     * With hide true, sets FLAG_FULLSCREEN to hide the status bar and FLAG_LAYOUT_NO_LIMITS so
     * content can draw under it; hide false clears both. Call it on the UI thread.
     */
    public void fullScreen(@NonNull Activity activity, boolean hide) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (hide) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            // setAttributes pushes the edited flags back to the window.
            window.setAttributes(attrs);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            // ANDing with the complement clears only the fullscreen bit and leaves every other
            // flag as it was.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(attrs);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @ReactMethod
    public void setStatusBarHidden(final ReadableMap params) {
        RnLogger.log("RNStatusBar, setStatusBarHidden params=" + ReadableMapUtils.toJsonString(params));
        // The activity is captured here, so the runnable acts on the activity that was current
        // when JavaScript called.
        final Activity activity = getCurrentActivity();
        if (null != params && null != activity) {
            // A missing "hidden" key counts as false, so an empty map shows the status bar.
            final boolean hidden = ReadableMapUtils.getBooleanOrDefault(params, "hidden", false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fullScreen(activity, hidden);
                }
            });
        }
    }

    @ReactMethod
    public void setStatusBarStyle(ReadableMap params) {
        RnLogger.log("RNStatusBar, setStatusBarStyle params=" + ReadableMapUtils.toJsonString(params));
        final Activity activity = getCurrentActivity();
        if (null != params && null != activity) {
            // A missing key gives "dark"; any other value, including typos, falls to the light
            // branch below.
            final String style = ReadableMapUtils.getStringOrDefault(params, "style", "dark");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals(style, "dark")) {
                        StatusBarUtils2.setDarkStyle(activity);
                    } else {
                        StatusBarUtils2.setLightStyle(activity);
                    }
                }
            });
        }
    }
}
