/*
 * Runs the first step of a registration form. initView builds a Dagger component, supplying the
 * app component and a RegistCallback that wraps this fragment, injects imgViewModel, requests a
 * graphic code and wires the click and focus listeners. A send-code click needs a graphic code
 * already stored by showGraphCode and a passing verifyStep1(true), then asks imgViewModel to
 * verify that code. updateSendCodeStatus locks the button and starts the view-model timer, whose
 * text re-enables it. verifyCode hands phone and password to the host activity; the remaining
 * RegistView methods have empty bodies.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;

import com.lannelia.base.ui.fragment.BaseFragment;
import com.brivitro.families.ztofamilies.ImageCodeDecoder;
import com.brivitro.families.ztofamilies.ImgCodeViewModel;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RegistBinding;
import com.brivitro.families.ztofamilies.RegistCallback;
import com.brivitro.families.ztofamilies.RegistFragmentComponent;
import com.brivitro.families.ztofamilies.RegistView;
import com.brivitro.families.ztofamilies.AppComponentProvider;
import com.brivitro.families.ztofamilies.ValueObserver;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.RegistActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.RegistViewModel;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;

import java.util.List;

import javax.inject.Inject;

public class RegistFragment extends BaseFragment<RegistBinding, RegistViewModel> implements View.OnClickListener
,RegistView{
    private CountDownTimer countDownTimer;
    @Inject
    public ImgCodeViewModel imgViewModel;
    /**
     * Latest graphic code given to showGraphCode; it stays null until one arrives, and while null
     * the send-code click only shows a toast.
     */
    private GraphCodeBean mGraphCodeBean;
    @Override
    public int getViewId() {
        return R.layout.regist_fragment_layout;
    }

    @Override
    public int getVmVariableId() {
        return 0;
    }

    @Override
    public void dataBindView() {
    }

    @Override
    public void initView() {
        // Injection has to finish before imgViewModel is used a few lines below; the Application
        // must implement AppComponentProvider or this cast throws.
        RegistFragmentComponent.Builder builder = RegistFragmentComponent.builder();
        builder.appComponent(((AppComponentProvider)getActivity().getApplication()).getAppComponent());
        builder.registCallback(new RegistCallback(this));
        RegistFragmentComponent fragmentComponent = builder.build();
        fragmentComponent.inject(this);
        // Requests a graphic code right away so mGraphCodeBean can be set before the user taps
        // send.
        imgViewModel.refreshImageCode();
        mDataBinding.sendCodeButton.setOnClickListener(this);
        mDataBinding.phoneEdit.setOnClickListener(this);
        mDataBinding.graphCodeImage.setOnClickListener(this);
        mDataBinding.passwordToggle.setOnClickListener(this);
        // Focus on the phone field only shows the host's tip bar; losing focus never hides it, and
        // other host activities are ignored.
        mDataBinding.phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    if (getActivity() instanceof RegistActivity){
                        ((RegistActivity)getActivity()).showTipBar(true);
                    }
                }
            }
        });
        // The button is re-enabled only when the emitted text equals this exact literal; any other
        // timer value leaves it unchanged, and a null value would throw here.
        mViewModel.countTimerLiveData.observe(this,new ValueObserver<String>(){
            @Override
            public void onChanged(String value) {
                if (value.equals("获取验证码")){
                    mDataBinding.sendCodeButton.setEnabled(true);
                }
            }
        });

    }
    private String getPhoneNum(){
       return mViewModel.phoneLiveData.getValue();
    }
    private String getPasswd(){
        return mViewModel.passwdLiveData.getValue();
    }
    /**
     * Unlike the send-code click, this path calls verifyStep1 with false and sends the SMS code
     * straight away, passing the message value from msgLiveData without any graphic-code check.
     */
    public void nextStep(){
        if (mViewModel.verifyStep1(false)){
            imgViewModel.sendSmsCode(mViewModel.phoneLiveData.getValue(),mViewModel.msgLiveData.getValue());
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.graph_code_image:
                imgViewModel.refreshImageCode();
                break;
            case R.id.send_code_button:
                // Guards the getSecretKey call below, which would otherwise fail before any
                // graphic code has loaded.
                if (null==mGraphCodeBean){
                    mViewModel.mToastMessage.setValue("请刷新图形码!");
                    return;
                }
                if (mViewModel.verifyStep1(true)){
                    // The secret key comes from the most recent graphic code, so tapping the image
                    // replaces the key that is checked.
                    imgViewModel.verifyGraphCode(mViewModel.phoneLiveData.getValue(),mViewModel.graphyLiveData.getValue(),mGraphCodeBean.getSecretKey());
                }
                break;
            case R.id.password_toggle:
                // 0x90: visible password text, 0x81: hidden password text
                if (mDataBinding.passwordEdit.getInputType() == 0x00000090){
                    mDataBinding.passwordEdit.setInputType(0x00000081);
                    mDataBinding.passwordToggle.setImageResource(R.drawable.ic_invisible);
                }else {
                    mDataBinding.passwordEdit.setInputType(0x00000090);
                    mDataBinding.passwordToggle.setImageResource(R.drawable.ic_visible);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void showGraphCode(GraphCodeBean graphCodeBean) {
          mGraphCodeBean = graphCodeBean;
        // The image code arrives as an encoded string and is turned into a bitmap before it is
        // shown.
        Bitmap decodedByte = ImageCodeDecoder.getInstance().decode(graphCodeBean.getImageCode());
       mDataBinding.graphCodeImage.setImageBitmap(decodedByte);
    }

    @Override
    public void showToast(String msg) {
        mViewModel.mToastMessage.setValue(msg);
    }

    @Override
    public void updateRecipientExist() {

    }

    @Override
    public void updateRecipientExistFailure(String code, String msg) {

    }

    @Override
    public void updateSendCodeStatus(boolean status) {
        // A failed send leaves the button enabled and starts no countdown, so the user can try
        // again at once.
        if (!status){
            return;
        }
        // Disabling before the timer starts keeps repeated taps from sending again until the
        // countdown observer turns the button back on.
        mDataBinding.sendCodeButton.setEnabled(false);
        mViewModel.startTimer();
    }

    @Override
    public void verifyCode(boolean isSuced) {
        // Passes the current phone and password values to step two, only when the code was
        // verified and the host is a RegistActivity.
        if (isSuced && getActivity() instanceof RegistActivity){
            ((RegistActivity)getActivity()).toStep2(getPhoneNum(),getPasswd());
        }
    }

    @Override
    public void registOk(String code) {

    }

    @Override
    public void logoutFailure(String num, String msg) {

    }

    @Override
    public void updateTransferStoreSuccess() {

    }

    @Override
    public void updateTransferStoreFailure(String code, String msg) {

    }

    @Override
    public void showTransferGraphCode(GraphCodeBean mGraphCode) {

    }

    @Override
    public void updateImageStoreInfoSuccess(String result) {

    }

    @Override
    public void updateImageStoreInfoErro(String code, String msg) {

    }

    @Override
    public void getBaseAreaList(List baseAreaList) {

    }

    @Override
    public void getStreetsSuccess(List streets) {

    }

    @Override
    public void getStreetsFailure(String code, String msg) {

    }
}
