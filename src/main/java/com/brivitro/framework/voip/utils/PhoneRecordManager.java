/*
 * A process-wide singleton that keeps the last called number and bill code and owns at most one
 * PhoneReceiver at a time. record registers a receiver whose default listener unregisters it when
 * the call stops, so a recorded call ends its own monitoring. Both registering and unregistering
 * need VoipManager's context; without one, nothing is registered or removed.
 */
package com.brivitro.framework.voip.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitro.framework.voip.VoipManager;

/**
 * 通话记录管理器
 */
public class PhoneRecordManager {
    private static final PhoneRecordManager instance = new PhoneRecordManager();

    public static PhoneRecordManager getInstance() {
        return instance;

    }

    /**
     * 最后拨打的电话号码
     */
    public String calledMobile;

    public String billCode;

    @Nullable
    private PhoneReceiver mPhoneReceiver;

    private final PhoneReceiver.PhoneListener mDefaultPhoneListener = new PhoneReceiver.PhoneListener() {
        @Override
        public void phoneStart(String phoneNumber) {

        }

        @Override
        public void onNewCall() {

        }

        @Override
        public void phoneStop() {
            // This receiver is not in two-way mode, so the stop arrives only after a connected
            // call ends. A call that never connects leaves the receiver registered until the next
            // registration or an explicit unregister.
            unregisterCallReceiver();
        }
    };

    public void record(String calledMobile, String billCode) {
        // The receiver is registered before the fields are stored, and this class never reads the
        // fields itself.
        registerCallReceiver();
        this.calledMobile = calledMobile;
        this.billCode = billCode;

    }


    /**
     * 注册广播接收
     */
    public void registerCallReceiver() {
        registerCallReceiver(mDefaultPhoneListener, false);
    }

    public void unregisterCallReceiver() {
        Context context = VoipManager.getInstance().getContext();
        if (null != context && null != mPhoneReceiver) {
            mPhoneReceiver.unregisterCallReceiver(context);
            mPhoneReceiver = null;
        }
    }

    /**
     * 注册广播接收
     */
    public void registerCallReceiver(PhoneReceiver.PhoneListener mDefaultPhoneListener, boolean useVoip) {
        // Unregistering first means a second registration replaces the existing receiver and its
        // listener instead of adding another.
        unregisterCallReceiver();//防止重复注册。
        Context context = VoipManager.getInstance().getContext();
        if (null != context && null == mPhoneReceiver) {
            mPhoneReceiver = new PhoneReceiver(mDefaultPhoneListener, useVoip);
            mPhoneReceiver.registerCallReceiver(context);
        }

    }
}
