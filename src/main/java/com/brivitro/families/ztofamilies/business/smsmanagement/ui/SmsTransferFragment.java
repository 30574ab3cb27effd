/*
 * Drives a screen for moving message balance, either notice or voice, from the current store to
 * another store identified by a store code. initData builds and injects the dependency component,
 * creates the countdown view model and registers with EventBus. onPageCreated and every
 * BalanceRefreshEvent call refreshData, which loads the balance, the records and a new image code.
 * The loaded results come back through the callback overrides and are stored in fields, which the
 * click handler then reads. Sending a code first verifies the typed image code. Submitting builds
 * a TransferSmsCountRequ for mBalanceViewModel. onDestroyView releases the view models and
 * unregisters from EventBus.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.BalanceCallback;
import com.brivitro.families.ztofamilies.BalanceRefreshEvent;
import com.brivitro.families.ztofamilies.BalanceViewModel;
import com.brivitro.families.ztofamilies.ImageCodeDecoder;
import com.brivitro.families.ztofamilies.BlacklistToastView;
import com.brivitro.families.ztofamilies.ErrorView;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.HierarchicalAddStoreViewModel;
import com.brivitro.families.ztofamilies.ImageCodeViewModel;
import com.brivitro.families.ztofamilies.RecordsViewModel;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.ViewCallback;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel;
import com.brivitro.marketdomin.entity.request.TransferSmsCountRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.SmsBalanceResult;
import com.brivitro.marketdomin.entity.result.account.StoreInfoResult;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Most of the implemented callbacks have empty bodies. Only the balance, image code, store info,
 * staff phone, countdown and error callbacks change this screen.
 */
public class SmsTransferFragment extends ZtoBaseFragment implements ViewCallback , BalanceCallback<SmsBalanceResult> , ErrorView ,
        BlacklistToastView ,ViewClickListener , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.graph_image)
    public ImageView graphImageView;
    @BindView(R.id.checkgroup_balancetype)
    public RadioGroup radioGroup;
    @BindView(R.id.edittext_imgcode)
    public EditText imgCodeEditText;
    @BindView(R.id.edittext_count)
    public EditText countEditText;
    @BindView(R.id.edittext_smscode)
    public EditText smsCodeEditText;
    @BindView(R.id.edittext_deotcode)
    public EditText depotEditText;
    @BindView(R.id.textview_send_code)
    public TextView getSmsTextView;
    @BindView(R.id.textview_phone)
    public TextView staffPhoneTextView;
    @BindView(R.id.shop_name)
    public TextView shopnameTextView;
    @BindView(R.id.shop_number_warn)
    public TextView depotWarnTextView;
    @BindView(R.id.all_sms)
    public TextView allCountSms;

    /**
     * Holds the most recently loaded image code. Its secret key goes with the typed code when a
     * message code is requested, so refreshing the image replaces the key as well.
     */
    public GraphCodeBean graphCode;//图片验证码
    public ImageCodeViewModel imgViewModel;//图片验证码
    public BalanceViewModel mBalanceViewModel;
    public RecordsViewModel mRecordsViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_transfer;
    }

    @Override
    public void showNotice(String errorMsg) {
        ToastUtils.show( errorMsg , getContext() );
    }
    private void initView() {
        showFragment(StatusBarStyle.light, R.string.sms_management_balance_transfer_title, -1, -1);

        // The send-code button is disabled in onCountdownStarted and is enabled again only when
        // the observed text equals the idle label exactly. Any other text, such as a countdown
        // value, leaves the button disabled.
        registViewModel.sendCodeText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getSmsTextView.setText(s);
                if (s.equals("获取验证码")) {
                    getSmsTextView.setEnabled(true);
                }
            }
        });
    }


    private void refreshData() {
        mBalanceViewModel.loadBalance();
        mBalanceViewModel.reloadBalance();
        mRecordsViewModel.loadRecords();
        imgViewModel.refreshImageCode();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the component from the application's component plus a module wrapping this
        // fragment, then injects into this fragment.
        AppComponent.builder().setAppModule( ( (App) mActivity.getApplication() ).getAppComponent() ).fragmentModule( new FragmentModule( this ) ).build().inject( this );
        // Scoped to this fragment through ViewModelProviders. This overwrites whatever value the
        // injection left in registViewModel.
        registViewModel = ViewModelProviders.of( this ).get( RegistViewModel.class );

        initView();
        // Paired with the unregister call in onDestroyView. EventBus throws if the same subscriber
        // is registered twice without unregistering in between.
        EventBus.getDefault().register(this);
    }


    /**
     * BACKGROUND mode runs this handler on a background thread when the event is posted from the
     * main thread, and on the posting thread otherwise. The view model calls in refreshData
     * therefore run off the main thread in that case.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRefreshRecords(BalanceRefreshEvent event) {
        refreshData();
    }

    @Override
    public void onListLoaded(List items) {
    }

    @Override
    public void onHintShown(String hint) {

    }

    @Override
    public void onEmptyState() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onItemsLoaded(List items) {

    }

    @Override
    public void onItemClicked(View view, Object item) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onRequestFailed(String message) {
        ToastUtils.show( message , getContext() );
        // Hides the loading indicator even though this fragment never shows it itself.
        hideLoading();
    }

    @Override
    public void onBalanceLoaded(SmsBalanceResult balance) {
        // This stored balance feeds updateBalanceText, updateCountColor and the "all" shortcut.
        // Each of them does nothing while it is still null.
        this.balanceResult = balance;
        // A fresh balance shows the count of the selected balance type. The label wording then
        // decides which balance the count check and the "all" shortcut use.
        updateBalanceText(radioGroup.getCheckedRadioButtonId() == R.id.yuyin ? 1 : 0);
    }
    public StoreInfoResult storeInfo;//门店信息
    public String staffPhone;//员工手机号
    public SmsBalanceResult balanceResult;
    public RegistViewModel registViewModel;
    public HierarchicalAddStoreViewModel mHierarchicalAddStoreViewModel;

    @Override
    public void onGraphCodeLoaded(GraphCodeBean graphCode) {
        this.graphCode = graphCode;
        // The image code arrives as a string and is decoded into a Bitmap before being shown.
        Bitmap bm = ImageCodeDecoder.getInstance().decode(graphCode.getImageCode());
        graphImageView.setImageBitmap(bm);
    }

    @Override
    public void onGraphCodeRefreshed(GraphCodeBean graphCode) {

    }

    @Override
    public void onSubmitStateChanged(boolean isSubmitting) {

    }

    @Override
    public void onRecordsCleared() {

    }

    @Override
    public void onRecordsLoaded(List records) {

    }

    @Override
    public void onMoreRecordsLoaded(List records) {

    }

    @Override
    public void onRecordsFailed(String message, String hint) {

    }

    @Override
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
        super.onPageCreated( savedInstanceState );
        // Loads data after the base class has finished its own page setup.
        refreshData();
    }

    @Override
    public void onDepotStoreFailed(String message, String hint) {

    }

    @Override
    public void onDepotCheckFailed(String message, String hint) {
        ToastUtils.show( message , getContext() );
        // Only a message containing the store-code check phrase shows the warning and clears the
        // shop name. Any other failure hides the warning and keeps the last shop name.
        if (message.contains("请核实形象店编码")){
            depotWarnTextView.setVisibility(View.VISIBLE);
            shopnameTextView.setText("");
        }else {
            depotWarnTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStoreInfoLoaded(Object storeInfo) {
        // The cast throws ClassCastException if a different type is ever delivered.
        this.storeInfo = (StoreInfoResult) storeInfo;
        shopnameTextView.setText(this.storeInfo.getDepotName());
        depotWarnTextView.setVisibility(View.GONE);
    }



    @Override
    public void onViewReady(View view) {
        super.onViewReady( view );
    }

    @Override
    public void onStaffPhoneLoaded(String phone) {
        this.staffPhone = phone;
        staffPhoneTextView.setText("验证账号："+phone);
    }

    @Override
    public void onCountdownStarted(boolean isVisible) {
        // Disabling the button before the countdown starts means taps during the countdown are
        // ignored. The sendCodeText observer in initView enables it again.
        getSmsTextView.setEnabled(false);
        registViewModel.startCountdown();//启动倒计时
    }

    @Override
    public void onErrorMessage(String message) {
        ToastUtils.show( message , getContext() );
    }

    @Override
    public void onSendFailed(String message, String hint) {

    }

    @Override
    public void onSmsFailed(String message, String hint) {

    }

    @Override
    public void onLoadMoreRequested() {

        mRecordsViewModel.loadMoreRecords();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view models once the views are gone. This matches refreshData, which
        // touches the same three objects.
        mBalanceViewModel.release();
        mRecordsViewModel.clearRecords();
        imgViewModel.release();
        // Stops further BalanceRefreshEvent deliveries, so refreshData is not run against released
        // view models.
        EventBus.getDefault().unregister(this);

    }
    /**
     * 0 通知
     * 1 语音
     */
    private void updateBalanceText(int balanceType) {
        if (balanceResult != null){
            switch (balanceType) {
                case 0:
                    allCountSms.setText(String.format("可转让%s余额%s条", "通知", "" + balanceResult.getChargeSmsCount()));
                    break;
                case 1:
                    allCountSms.setText(String.format("可转让%s余额%s条", "语音", "" + balanceResult.getCloudCallSmsCount()));
                    break;
            }
        }
    }

    /**
     * 判断如果条数超过余额则字体显示红色
     */
    private void updateCountColor() {
        String countText = countEditText.getText().toString();
            // An empty field returns early, so the colour set by the last non-empty entry remains.
            if (StringUtils.isEmpty(countText)){
                return;
            }
        if ( balanceResult!= null){
            // Compares against the balance named by the current label, not by the radio selection.
            int countA = allCountSms.getText().toString().contains("通知") ? balanceResult.getChargeSmsCount() : balanceResult.getCloudCallSmsCount();
            // Integer.parseInt throws NumberFormatException for text that is not a number or does
            // not fit in an int.
            int countB = Integer.parseInt(countText);
            // With a balance of 120, typing 150 turns the label red (#F78282). Typing 120 is not
            // greater than the balance, so the label stays dark (#333333).
            if (countB > countA){
                allCountSms.setTextColor(Color.parseColor("#F78282"));
            }else {
                allCountSms.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show( message , getContext() );
    }

    @Override
    public void onTransferFailed(String message, String hint) {

    }

    @OnClick({R.id.graph_image, R.id.submit, R.id.textview_all, R.id.textview_send_code})
    public void onViewClickk(View view) {
        switch (view.getId()) {
            case R.id.graph_image:
                imgViewModel.refreshImageCode();
                break;
            case R.id.submit:
                // Fields are checked in a fixed order: store code, count, then message code. The
                // first empty one shows a message and stops the submit. The image code field is
                // not checked here.
                if (TextUtils.isEmpty(depotEditText.getText().toString())) {
                    showMessage("请添加对应门店编号");
                    return;
                }
                if (TextUtils.isEmpty(countEditText.getText().toString())) {
                    showMessage("转让条数不能为空");
                    return;
                }
                if (TextUtils.isEmpty(smsCodeEditText.getText().toString())) {
                    showMessage("短信验证码不能为空");
                    return;
                }
                TransferSmsCountRequ requ = new TransferSmsCountRequ();
                requ.targetDepotCode = depotEditText.getText().toString();
                // Integer.parseInt throws NumberFormatException on a count too large for an int.
                requ.smsCount = Integer.parseInt(countEditText.getText().toString());
                requ.verificationCode = smsCodeEditText.getText().toString();
                // Type 1 is sent when the R.id.all button is checked. Type 2 is sent for the voice
                // button and also when no button is checked.
                if (radioGroup.getCheckedRadioButtonId() == R.id.all) {
                    requ.type = 1;
                } else {
                    requ.type = 2;
                }
                // The request is handed to the view model; success and failure come back through
                // its callbacks.
                mBalanceViewModel.transferSms(requ);

                break;
            case R.id.textview_all:
                //全部
                if (balanceResult == null) {
                    break;
                }
                // Copies the full balance of the type named by the label. For example, a label
                // containing "通知" with a charge count of 80 fills "80".
                if (allCountSms.getText().toString().contains("通知")) {
                    countEditText.setText(balanceResult.getChargeSmsCount() + "");
                } else {
                    countEditText.setText(balanceResult.getCloudCallSmsCount() + "");
                }
                // Moves the cursor to the end of the filled number. Setting the text has already
                // fired afterTextChanged, and a count equal to the balance stays dark.
                countEditText.setSelection(countEditText.getText().toString().length());
                break;
            case R.id.textview_send_code:
                // A code is requested only once the staff phone has loaded, a current user
                // exists and an image code has loaded. The secret key comes from the last loaded image code.
                if (!TextUtils.isEmpty(staffPhone)) {
                    CurrentUserInfo info = UserManager.getInstance().getCurrentUserInfo();
                    if (info!= null && graphCode != null){
                        // Verifies the typed image code using the current user's depot code and
                        // the secret key of the last image code. An empty typed code is still
                        // sent.
                        imgViewModel.verifyImageCode(info.getDepotCode(), imgCodeEditText.getText().toString(), graphCode.getSecretKey());
                    }
                }
                break;

        }
    }

    @Override
    public void onViewClick(View view) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated fields and click handlers. It must run before the listeners below,
        // which read those fields.
        ButterKnife.bind(this, view);

        //选择框
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.all:
                        updateBalanceText(0);
                        break;
                    case R.id.yuyin:
                        updateBalanceText(1);
                        break;
                }

            }
        });
        //监听转让条数，超过余额时标红
        countEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recolours the balance label after every edit, including programmatic ones such
                // as the "all" shortcut.
                updateCountColor();
            }
        });
        depotEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN event of the Enter key queries the typed store code and
                // consumes the event. The matching ACTION_UP and all other keys return false and
                // keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mHierarchicalAddStoreViewModel.queryDepot(depotEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

}
