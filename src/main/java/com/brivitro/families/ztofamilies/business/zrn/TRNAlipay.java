/*
 * Bridges Alipay authorization and payment to React Native JavaScript. authen and pay each read
 * one string from the JS map and pass it, with the current Activity, to AlipayAuthHelper. They
 * report the asynchronous outcome through CallbackUtil, either as a success map or as an error
 * message. dispose forwards to the helper's own dispose.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.AlipayAuthHelper;
import com.brivitro.families.ztofamilies.AlipayAuthResult;
import com.brivitro.families.ztofamilies.AlipayAuthCallback;
import com.brivitro.families.ztofamilies.ActivityBaseView;
import com.brivitro.families.ztofamilies.CallbackUtil;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

public class TRNAlipay extends LegoRNJavaModule {

    public TRNAlipay(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "TRNAlipay";
    }

    /**
     * Sends "authInfo" to AlipayAuthHelper and answers with {"authCode": ...} on success. If
     * authInfo is missing or empty, or no Activity is current, it returns without calling the
     * callback.
     */
    @ReactMethod
    public void authen(ReadableMap map, final Callback callback) {
        String authInfo = ReadableMapUtil.getString(map, "authInfo");
        if (!TextUtils.isEmpty(authInfo) && getCurrentActivity() != null) {
            AlipayAuthHelper.auth(authInfo, getCurrentActivity(), new AlipayAuthCallback() {
                @Override
                public void onAuthSuccess(AlipayAuthResult authResult) {
                    WritableMap map = Arguments.createMap();
                    map.putString("authCode", authResult.getAuthCode());
                    CallbackUtil.success(callback, map);
                }

                @Override
                public void onAuthFailure(String msg) {
                    CallbackUtil.error(callback, msg);
                }
            });
        }
    }


    /**
     * Passes "orderStr" to AlipayAuthHelper.pay and wraps the helper's result string as {"result":
     * s}. A failure passes the helper's message to CallbackUtil.error. The same empty-input and
     * missing-Activity guard as authen applies.
     */
    @ReactMethod
    public void pay(ReadableMap map, final Callback callback) {
        String orderStr = ReadableMapUtil.getString(map, "orderStr");
        if (!TextUtils.isEmpty(orderStr) && getCurrentActivity() != null) {
            AlipayAuthHelper.pay(orderStr, getCurrentActivity(), new ActivityBaseView() {
                @Override
                public void onSuccess(String s) {
                    WritableMap map = Arguments.createMap();
                    map.putString("result", s);
                    CallbackUtil.success(callback, map);
                }

                @Override
                public void onFailure(String s) {
                    CallbackUtil.error(callback, s);
                }
            });
        }
    }

    /**
     * Forwards to AlipayAuthHelper.dispose and takes no callback, so JavaScript gets no
     * confirmation.
     */
    @ReactMethod
    public void dispose() {
        AlipayAuthHelper.dispose();
    }
}
