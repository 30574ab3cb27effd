/*
 * Exposes a React Native module named "ZRNOnlineCallMobile" that opens a VoIP call screen. The
 * JavaScript argument map becomes a Bundle, which goes as Intent extras to VoipCallActivity,
 * started from the current activity on the UI thread.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tx.lib.tvoip.calling.VoipCallActivity;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

public class ZRNTVoip extends LegoRNJavaModule {
    public ZRNTVoip(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNOnlineCallMobile";
    }

    /**
     * The JavaScript thread blocks on this call, but the launch is only posted to the UI thread,
     * so the call returns before the activity starts.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void callOnlineMobile(ReadableMap readableMap) {
        runOnUiThread(() ->startVoipActivity(readableMap));
    }

    private void startVoipActivity(ReadableMap readableMap){
        Bundle intentData = ReadableMapUtil.toBundle(readableMap);
        Activity activity = getCurrentActivity();
        // With no current activity, or one that is finishing, the request is dropped without any
        // report to JavaScript.
        if(activity !=null && !activity.isFinishing()){
            Intent intent = new Intent(activity, VoipCallActivity.class);
            intent.putExtras(intentData);
            activity.startActivity(intent);
        }

    }

}
