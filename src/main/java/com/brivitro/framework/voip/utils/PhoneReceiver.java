/*
 * Follows one outgoing phone call through system broadcasts and reports its start and end to a
 * PhoneListener. An outgoing-call broadcast records the dialled number and arms the state. Any
 * other broadcast it receives registers a PhoneStateListener with TelephonyManager. That listener
 * calls phoneStart on the first off-hook after dialling, onNewCall on ringing and phoneStop on
 * idle. The flags shared by the receiver and the listener keep phoneStart to once per dial and
 * phoneStop to once per connection, except in two-way mode, where every idle state reports a stop.
 */
package com.brivitro.framework.voip.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 电话监听器
 */
public class PhoneReceiver extends BroadcastReceiver {
    private PhoneListener callListener; // 监听接口
    private String phoneNumber;//通话电话号码
    /**
     * Set by an outgoing-call broadcast and cleared by ringing, so going off-hook to answer an
     * incoming call does not report phoneStart.
     */
    private boolean isToCall;
    private boolean isConnect;//电话是否建立链接
    private boolean isStop; //电话是否结束
    private boolean isVoipTwoWayCall; //voip 双向呼叫 无论是否接通 挂电话时都需要回调结束

    public PhoneReceiver(PhoneListener phoneListener, boolean isVoipTwoWayCall) {
        this.callListener = phoneListener;
        this.isVoipTwoWayCall = isVoipTwoWayCall;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_NEW_OUTGOING_CALL)) {  //如果是去电
            if (null != callListener) {
                // The number and flags are updated only when a listener exists; isStop is reset
                // later, on off-hook, not here.
                phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);//获取到拨打的电话号码
                isToCall = true;
                isConnect = false;

            }
        } else {  //如果是通话状态变化
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); // 获取telephony服务
                tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }


    private final PhoneStateListener mPhoneStateListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // In two-way mode every idle callback reports a stop, even when nothing connected.
                // Otherwise a stop is reported only after phoneStart, and once, until the next
                // connection resets isStop.
                case TelephonyManager.CALL_STATE_IDLE: // 如果是空闲状态，说明电话结束了
                    String info = callListener + "  incomingNumber" + incomingNumber;
                    if (null == callListener) return;
                    if (isVoipTwoWayCall) callListener.phoneStop(); //双向回呼，挂断即结束
                    else if (isConnect && !isStop) { //已接通且未结束
                        callListener.phoneStop();
                        isStop = true;
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: //如果是振铃状态
                    isToCall = false;
                    if (null != callListener) callListener.onNewCall();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:  //如果是通话状态
                    // Example: an outgoing broadcast sets isToCall to true and isConnect to false.
                    // The first OFFHOOK then sets isConnect and calls phoneStart with the dialled
                    // number, and any later OFFHOOK does nothing until the next outgoing
                    // broadcast.
                    if (isToCall && null != callListener && !isConnect) { //如果调用了拨打电话，并且isConnect == false
                        isConnect = true;
                        isStop = false;
                        callListener.phoneStart(phoneNumber);
                    }
                    break;
            }
        }
    };

    /**
     * 注册广播接收
     */
    public void registerCallReceiver(@NonNull Context context) {
        IntentFilter callFilter = new IntentFilter();
        callFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        callFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // The highest possible priority, so this receiver sees ordered broadcasts such as the
        // outgoing-call one early.
        callFilter.setPriority(Integer.MAX_VALUE);
        try {
            context.registerReceiver(this, callFilter);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消广播接收
     */
    public void unregisterCallReceiver(@NonNull Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); // 获取telephony服务
            // LISTEN_NONE detaches the state listener before the receiver is removed. Failures,
            // such as unregistering a receiver that was never registered, are printed and
            // swallowed.
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            context.unregisterReceiver(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public interface PhoneListener {
        void phoneStart(String phoneNumber);//开始通话

        void onNewCall();//来电响铃

        void phoneStop();//通话结束
    }
}
