/*
 * Places calls through the SilkVoice SDK as the BaseVoip provider that VoipManager forwards to.
 * makeCall dials at once when already logged in, or logs in first and lets the SDK's loginSuccess
 * event resume the pending call. The private makeCall places the SDK call and registers a system
 * phone-state listener. All SDK events arrive on one handler that turns them into CallListener
 * callbacks, including the choice between escape numbers and a plain call end when dialing fails.
 * init and reset register and unregister that handler around SDK setup.
 */
package com.brivitro.framework.voip.lingdu;

import android.app.Notification;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.silkvoice.core.CALL_STATE;
import com.silkvoice.core.CallInfo;
import com.silkvoice.core.LocalCallLog;
import com.silkvoice.core.SVSDK_ERR_DEF;
import com.silkvoice.core.SilkVoice;
import com.silkvoice.core.SilkVoiceEventHandler;
import com.brivitro.framework.voip.BaseVoip;
import com.brivitro.framework.voip.R;
import com.brivitro.framework.voip.VoipCallBean;
import com.brivitro.framework.voip.VoipManager;
import com.brivitro.framework.voip.utils.PhoneReceiver;
import com.brivitro.framework.voip.utils.PhoneRecordManager;
import com.brivitro.framework.voip.utils.VoipUtil;

import java.util.ArrayList;
import java.util.List;

public class LingDuManager extends BaseVoip {
    private static final String TAG = "LingDuManager";
    public static final String WARNING_NOT_MATCH_CITY = "TelNumNotMatchCity";
    public static final String WARNING_NETWORK_UNVAILABLE = "NetUnavailable";
    public static final String WARNING_CITY_NOT_FIND = "CityNotFind";

    /**
     * Copied from each call's bean in the private makeCall and read by callFail to decide on a
     * local escape.
     */
    private List<String> localEscapeCodes;


    private static final int CARRIER_ERR = 119;

    /**
     * Single handler registered in init; its callbacks use the inherited callListener and context.
     */
    private SilkVoiceEventHandler mSilkVoiceEventHandler = new SilkVoiceEventHandler() {


        @Override
        public void loginSuccess() {
            isLogin = true;
            callListener.onLoginSuccess();
            // A non-null callBean means makeCall started this login, so the call continues;
            // clearing it keeps a later re-login from redialing.
            if (callBean != null) {
                // 登录后进入打电话的流程
                makeCall();
            }
            callBean = null;
        }

        @Override
        public void loginFail(SVSDK_ERR_DEF error) {
            int strId = Error.getStrId(error);
            // The SDK reason text fills the login_fail format string.
            String errorMessage = context.getString(R.string.login_fail, context.getString(strId));
            callListener.onLoginFail(errorMessage);
            isLogin = false;
        }

        @Override
        public void notifyCallRelease() {
            // A release by the SDK is reported as a normal end with code 0.
            callListener.onCallEnd("电话挂断", "0");
        }

        @Override
        public void notifyCallStateChanged(CALL_STATE oldState,
                                           CALL_STATE callState) {
            // The code is chosen from callState: entering CALLING gives -100 and entering TALKING
            // gives -101. Other states report nothing.
            switch (callState) {
                case CALLING:
                    callListener.notifyCallStateChanged("-100", context.getString(R.string.calling));
                    break;
                case TALKING:
                    callListener.notifyCallStateChanged("-101", context.getString(R.string.talking));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void acceptSuccess() {

        }

        @Override
        public void acceptFail(SVSDK_ERR_DEF error) {

        }

        @Override
        public void callSuccess(CallInfo callInfo) {
            callListener.onCallSuccess();
        }

        @Override
        public void callFail(SVSDK_ERR_DEF error, String toPhoneNumber) {
            Log.e("SVSDK_ERR_DEF", error + "  callNum");
            int strId = Error.getStrId(error);
            String errorMessage = context.getString(R.string.call_fail, context.getString(strId));
            String logMessage = "voip setAccount error" + errorMessage + "   reason " + error.name();
            // The SDK call is hung up before the listener check, so it ends even when no listener
            // is set.
            endCall();
            if (callListener == null) {
                return;
            }

            // 判断是否要强制跳转内网转移

            if (!TextUtils.isEmpty(toPhoneNumber)) {
                callListener.onExclusiveEscape(errorMessage, toPhoneNumber + ",," + calledNum, String.valueOf(error.value()));
            } else {
                // 如果在配置添加错误码，就走内网电话转移
                if (VoipUtil.isNeedNativeCall(localEscapeCodes, String.valueOf(error.value()))) {
                    callListener.onLocalEscape(errorMessage, calledNum, String.valueOf(error.value()));
                } else {
                    callListener.onCallEnd(errorMessage, String.valueOf(error.value()));
                }

            }
        }

        @Override
        public void warning(String warning) {
            // Every warning vibrates for 300 ms, including unknown ones that then report nothing.
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(300);
            switch (warning) {
                case WARNING_NETWORK_UNVAILABLE:
                    callListener.notifyCallStateChanged("-1", "当前网络不可用！");
                    break;
                case WARNING_CITY_NOT_FIND:
                    callListener.notifyCallStateChanged("-6", "城市信息错误，请检查！");
                    break;
                case WARNING_NOT_MATCH_CITY:
                    callListener.notifyCallStateChanged("-7", "固定号码区号和城市不匹配，请检查号码！");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void hangupSuccess() {
            callListener.onHandUpSuccess();

        }

        @Override
        public void hangupFail(SVSDK_ERR_DEF error) {
            int strId = Error.getStrId(error);
            // Unlike login and call failures, the hang-up message is the bare reason without a
            // format prefix.
            callListener.onHandUpFail(context.getString(strId));
        }

        @Override
        public void notifyPeerAccept() {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // A 100 ms buzz marks the other side answering.
            vibrator.vibrate(100);
            callListener.notifyPeerAccept();
        }

        @Override
        public void onGetLocalCallLog(ArrayList<LocalCallLog> localCallLog) {

        }


        @Override
        public void notifySpeakerChanged(int speakerType) {
            callListener.notifySpeakerChanged(speakerType);
        }

        @Override
        public void sendDtmfSuccess() {
            super.sendDtmfSuccess();
            Log.e(TAG, "sendDtmfSuccess is called");
        }

        @Override
        public void sendDtmfFail(SVSDK_ERR_DEF error) {
            super.sendDtmfFail(error);
            Log.e(TAG, "sendDtmfFail is called");
        }

        @Override
        public void configCallNotification(Notification.Builder builder) {
            super.configCallNotification(builder);
            Log.e("configCallNotification", "-----is called -------");
            // Anything thrown by the host's notification code is caught, so the SDK callback
            // returns normally.
            try {
                callListener.onConfigCallNotification(builder);
            } catch (Throwable tr) {
                tr.toString();
            }
        }
    };



    @Override
    public void init(Context context, String userId, String city) {
        //sdk初始化
        reset();
        // reset has already unregistered the handler and logged out, so repeated init calls leave
        // a single handler and no old session. The SDK is then set up with VoipUtil.getAndroidId
        // and the city.
        super.init(context, userId, city);
        SilkVoice.getInstance().initSDK(context, VoipUtil.getAndroidId(), city);
        SilkVoice.getInstance().registerEventHandler(mSilkVoiceEventHandler);
    }

    public void login() {
        // Uses the inherited userId, which updateUser may have changed.
        SilkVoice.getInstance().login(userId);
    }

    @Override
    public void makeCall(VoipCallBean callBean, VoipManager.CallListener listener) {
        // When not logged in, the call goes ahead only if the inherited callBean is still non-null
        // when loginSuccess fires.
        super.makeCall(callBean, listener);
        if (isLogin) {
            if (listener != null) {
                listener.onPreLingduCall(userId);
            }
            makeCall();
        } else {
            if (listener != null) {
                listener.onLoginForLingduCall(userId);
            }
            login();
        }
    }

    // 接听电话
    public void accept() {
        SilkVoice.getInstance().accept();
    }

    // 结束灵嘟拨号
    @Override
    public void endCall() {
        // Exceptions from hangup are printed and swallowed, whereas reject lets them propagate.
        try {
            SilkVoice.getInstance().hangup();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public void reject() {
        SilkVoice.getInstance().hangup();
    }

    @Override
    public void reset() {
        // Unregistering and logout share one try, so a failed unregister also skips the logout.
        super.reset();
        try {
            SilkVoice.getInstance().unregisterEventHandler(mSilkVoiceEventHandler);
            SilkVoice.getInstance().logout();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public void setDtmf(String pwd) {
        SilkVoice.getInstance().sendDtmf(pwd);
    }

    @Override
    public void setSpeakerOut(boolean out) {
        SilkVoice.getInstance().setSpeakerOut(out);
    }


    private void makeCall() {
        // With no bean to dial, report -12 and stop.
        if (callBean == null) {
            if (callListener != null) {
                callListener.onCallEnd("数据异常，请重新拨打！", "-12");
            }
            return;
        }
        // Each call starts with the speaker off.
        SilkVoice.getInstance().setSpeakerOut(false);
        // Saved because callFail needs them after callBean is cleared at the end of this method.
        calledNum = callBean.getCalledNum();
        localEscapeCodes = callBean.getLocalEscapeCodes();
        // 回调开始进入灵嘟对话拨号
        if (callListener != null) {
            callListener.onBeginLingduCall(userId);
        }
        // 使用灵嘟sdk进行拨号
        SilkVoice.getInstance().call(callBean.getSN(), callBean.isEscape() ? "1" : "");

        // Two-way means not single. For a two-way call, the end of the system call ends this one;
        // for a one-way call, a new incoming call is reported instead.
        final boolean isTwoWayCall = !callBean.isSingleCall();
        // 注册系统层面拨号的来电监听
        PhoneRecordManager.getInstance().registerCallReceiver(
                new PhoneReceiver.PhoneListener() {
                    @Override
                    public void phoneStart(String incomingNumber) {
                    }

                    @Override
                    public void phoneStop() {
                        // 双向拨号时，系统通话结束即回调挂断
                        if (isTwoWayCall && callListener != null) {
                            callListener.onCallEnd("电话挂断！", "0");
                        }
                    }

                    @Override
                    public void onNewCall() {
                        // 单向拨号时，来新电话就回调
                        if (!isTwoWayCall && callListener != null) {
                            callListener.onNewIncomingArrived();
                        }
                    }
                }, !callBean.isSingleCall());
        // Consume the bean so the same call cannot be dialed twice by a later login.
        callBean = null;
    }

}
