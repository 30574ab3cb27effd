/*
 * Holds the two-step registration form: one ObservableData per text field, a RegistInfoRequ for
 * the choices that are not plain text, and a countdown for the verification-code button. Every
 * text holder starts as an empty string, so the checks call isEmpty and trim on it directly.
 * verifyStep1 and verifyStep2 stop at the first failing field, put a message into the inherited
 * mToastMessage and return false. They return true only when every check passes.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel;

import android.os.CountDownTimer;

import com.lannelia.base.viewmodel.HttpViewModel;
import com.brivitro.families.ztofamilies.ObservableData;
import com.brivitro.families.ztofamilies.terminalbusiness.service.RegistService;
import com.brivitro.marketdomin.entity.request.RegistInfoRequ;

public class RegistViewModel extends HttpViewModel<RegistService> {
    public ObservableData<String> countTimerLiveData;
    public ObservableData<String> phoneLiveData;
    public ObservableData<String> graphyLiveData;
    public ObservableData<String> msgLiveData;
    public ObservableData<String> passwdLiveData;

    public ObservableData<String> adminNameLiveData;
    public ObservableData<String> depotNameLiveData;
    public ObservableData<String> addressLiveData;
    public ObservableData<String> depotMobileLiveData;

    public CountDownTimer countDownTimer;

    public RegistInfoRequ registInfoRequ;

    public RegistViewModel() {
        // The initial label is the same text that onFinish restores, so the idle button looks the
        // same before the first request and after a countdown.
        countTimerLiveData = new ObservableData<>("\u83b7\u53d6\u9a8c\u8bc1\u7801");

        phoneLiveData = new ObservableData<>("");
        graphyLiveData = new ObservableData<>("");
        msgLiveData = new ObservableData<>("");
        passwdLiveData = new ObservableData<>("");

        adminNameLiveData = new ObservableData<>("");
        depotNameLiveData = new ObservableData<>("");
        addressLiveData = new ObservableData<>("");
        depotMobileLiveData = new ObservableData<>("");

        // Collects the store type, city, city id and opening hours that verifyStep2 checks.
        registInfoRequ = new RegistInfoRequ();
    }

    public void startTimer() {
        // A running countdown is cancelled first, so a second request never leaves two timers
        // writing the label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Sixty seconds with a tick every second. The label shows whole seconds left, so 59999 ms
        // shows as "59 S".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countTimerLiveData.setValue(millisUntilFinished / 1000 + " S");
            }

            @Override
            public void onFinish() {
                countTimerLiveData.setValue("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            }
        };

        countDownTimer.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the countdown so no ticks reach the label after the view model is cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * With isRegeist true, only the phone and the image code are checked. With false, the SMS code
     * and the password must also pass.
     */
    public boolean verifyStep1(boolean isRegeist) {
        if (phoneLiveData.getValue().isEmpty()) {
            mToastMessage.setValue("\u8bf7\u8f93\u5165\u6ce8\u518c\u624b\u673a\u53f7\u7801");
            return false;
        } else if (!(phoneLiveData.getValue().matches("^1[0-9]{1}[0-9]{9}$") && phoneLiveData.getValue().matches("^((0[0-9]{2,3}[- ]?)?([2-9][0-9]{6,7})([- ]?[0-9]{1,4})?)|(1[0-9]{1}\\d{9})$"))) {
            mToastMessage.setValue("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
            return false;
        } else if (graphyLiveData.getValue().isEmpty()) {
            mToastMessage.setValue("\u8bf7\u8f93\u5165\u56fe\u5f62\u9a8c\u8bc1\u7801");
            return false;
        }
        if (isRegeist) {
            return true;
        }

        // The SMS code must be non-empty and exactly six characters long; its content is not
        // checked.
        if (msgLiveData.getValue().isEmpty()) {
            mToastMessage.setValue("\u8bf7\u8f93\u51656\u4f4d\u9a8c\u8bc1\u7801");
            return false;
        } else if (msgLiveData.getValue().length() != 6) {
            mToastMessage.setValue("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a8c\u8bc1\u7801");
            return false;
        }

        if (passwdLiveData.getValue().isEmpty()) {
            mToastMessage.setValue("\u8bf7\u8f93\u51658\u4f4d\u4ee5\u4e0a\u6570\u5b57\u548c\u5b57\u6bcd\u7ec4\u5408");
            return false;
        } else if (!passwdLiveData.getValue().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$")) {
            mToastMessage.setValue("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5bc6\u7801");
            return false;
        }

        return true;

    }

    public boolean verifyStep2() {

        // The names and the contact phone are trimmed, so whitespace-only input fails, but the
        // address is checked untrimmed.
        if (adminNameLiveData.getValue().trim().isEmpty()) {
            mToastMessage.setValue("\u8bf7\u8f93\u5165\u8d1f\u8d23\u4eba\u59d3\u540d");
            return false;
        } else if (depotNameLiveData.getValue().trim().isEmpty()) {
            mToastMessage.setValue("\u8bf7\u8f93\u5165\u95e8\u5e97\u540d\u79f0");
            return false;
        } else if (registInfoRequ.getStoreType() <= 0) {
            mToastMessage.setValue("\u8bf7\u60a8\u9009\u62e9\u7ad9\u70b9\u7c7b\u578b");
            return false;
        } else if (registInfoRequ.getCity() == null) {
            mToastMessage.setValue("\u8bf7\u9009\u62e9\u7701-\u5e02-\u533a");
            return false;
        } else if (registInfoRequ.getCityId().isEmpty()) {
            mToastMessage.setValue("\u6570\u636e\u6709\u8bef,\u8bf7\u91cd\u65b0\u9009\u62e9\u7701\u5e02\u533a");
            return false;
        } else if (addressLiveData.getValue().isEmpty()) {
            mToastMessage.setValue("\u8bf7\u8f93\u5165\u8857\u9053,\u95e8\u724c\u53f7\u4fe1\u606f");
            return false;
        } else if (registInfoRequ.getStartRuntime().isEmpty() || registInfoRequ.getEndRuntime().isEmpty()) {
            mToastMessage.setValue("\u8bf7\u9009\u62e9\u8425\u4e1a\u65f6\u95f4");
            return false;
        } else if (depotMobileLiveData.getValue().trim().isEmpty()) {
            mToastMessage.setValue("\u8bf7\u8f93\u5165\u8054\u7cfb\u7535\u8bdd");
            return false;
        }


        return true;
    }

}
