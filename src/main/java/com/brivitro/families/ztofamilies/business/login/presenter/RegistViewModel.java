/*
 * Holds the state of a registration form as observable LiveData fields: account fields, store
 * fields, a request object that carries store type and business hours, and the label of the
 * send-code button. validateRegistration and validateStoreInfo check fields in a fixed order, post
 * a toast message for the first check that fails and return false, so the caller should continue
 * only on true. startCountdown turns the button label into a per-second countdown, and onCleared
 * stops any running timer.
 */
package com.brivitro.families.ztofamilies.business.login.presenter;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.lannelia.base.viewmodel.BaseViewModel;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.request.RegistInfoRequ;

public class RegistViewModel extends BaseViewModel {

    /**
     * The initial text is the same one onFinish writes back, so the button returns to its starting
     * label when the countdown ends.
     */
    public MutableLiveData<String> sendCodeText = new MutableLiveData<>("获取验证码");

    /********user info**********/
    public MutableLiveData<String> mobile = new MutableLiveData<>("");

    public MutableLiveData<String> verifyCode = new MutableLiveData<>("");

    public MutableLiveData<String> password = new MutableLiveData<>("");

    public RegistInfoRequ request = new RegistInfoRequ();

    /********store info*********/

    public MutableLiveData<String> contactName = new MutableLiveData<>("");

    /**
     * Starts with placeholder text rather than empty, and setRegion replaces it with the chosen
     * value.
     */
    public MutableLiveData<String> region = new MutableLiveData<>("市/区（县）");

    public MutableLiveData<String> storeLabel = new MutableLiveData<>("店");

    public MutableLiveData<String> storeName = new MutableLiveData<>("");

    public MutableLiveData<String> detailAddress = new MutableLiveData<>("");

    public MutableLiveData<String> contactPhone = new MutableLiveData<>("");

    public MutableLiveData<String> province = new MutableLiveData<>("");

    public MutableLiveData<String> street = new MutableLiveData<>("");

    public MutableLiveData<String> locationAddress = new MutableLiveData<>("");

    public MutableLiveData<String> remark = new MutableLiveData<>("");

    public CountDownTimer countDownTimer;

    public RegistViewModel(){

    }

    /**
     * Checks run in this order: contact name, store name, store type, location address, business
     * hours, then contact phone. Store type and hours are read from request and not from LiveData,
     * so they must be set on request before this is called.
     */
    public boolean validateStoreInfo(){
        if (StringUtils.isEmpty(contactName.getValue())){
            mToastMessage.setValue("请输入负责人姓名");
            return false;
        }
        if (StringUtils.isEmpty(storeName.getValue())){
            mToastMessage.setValue("请输入门店名称");
            return false;
        }
        // A store type of zero or below counts as none chosen.
        if (request.getStoreType() <= 0){
            mToastMessage.setValue("请您选择站点类型");
            return false;
        }
        if (StringUtils.isEmpty(locationAddress.getValue())){
            mToastMessage.setValue("请您选择定位地址");
            return false;
        }
        if (request.getStartRuntime().isEmpty() || request.getEndRuntime().isEmpty()){
            mToastMessage.setValue("请选择营业时间");
            return false;
        }
        if (StringUtils.isEmpty(contactPhone.getValue())){
            mToastMessage.setValue("请输入联系电话");
            return false;
        }
        return true;
    }

    /**
     * When ignoreOtp is true, only the mobile checks run and the code and password checks are
     * skipped.
     */
    public boolean validateRegistration(boolean ignoreOtp){
        if (mobile.getValue().isEmpty()){
            mToastMessage.setValue("请输入注册手机号码");
            return false;
        }
        // Both patterns must match, so in practice the number must be 11 digits starting with 1:
        // "13812345678" passes, while the 10-digit "1381234567" fails the first pattern.
        if (!mobile.getValue().matches("^1[0-9]{1}[0-9]{9}$") || !mobile.getValue().matches("^((0[0-9]{2,3}[- ]?)?([2-9][0-9]{6,7})([- ]?[0-9]{1,4})?)|(1[0-9]{1}\\d{9})$")){
            mToastMessage.setValue("请输入正确的手机号码");
            return false;
        }
        if (!ignoreOtp){
            if (StringUtils.isBlank(verifyCode.getValue())){
                mToastMessage.setValue("请输入6位验证码");
                return false;
            }
            // Only the length is checked, so any six characters pass.
            if (verifyCode.getValue().length() != 6){
                mToastMessage.setValue("请输入正确的验证码");
                return false;
            }
            if (!PhoneValidator.isValidPassword(password.getValue())){
                mToastMessage.setValue("请输入8位以上数字和字母组合密码");
                return false;
            }
        }
        return true;
    }

    /**
     * postValue can be called off the main thread, but the value is applied later, so reading
     * getValue right afterwards may still return the old label.
     */
    public void setStoreLabel(String label){
        storeLabel.postValue(label);
    }

    public void setRegion(String region){
        this.region.postValue(region);
    }

    /**
     * Any earlier timer is cancelled first so that two timers never write to sendCodeText at once.
     * The timer runs 60000 ms with 1000 ms ticks.
     */
    public void startCountdown(){
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(60000 , 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 45500 ms remaining shows "45 S".
                // setValue needs the main thread, and the timer calls back on the thread that
                // started it.
                sendCodeText.setValue(millisUntilFinished / 1000 + " S");
            }

            @Override
            public void onFinish() {
                sendCodeText.setValue("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling stops the timer from updating the label after the ViewModel is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
