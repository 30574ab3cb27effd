/*
 * Lets the signed-in user edit the current store's details and start a store transfer, with the
 * data and network calls handled by StoreInfoRepository and the injected ImageCodeViewModel.
 * initData injects dependencies, loads the store bean into the data binding and then builds the
 * view, where initEventStream creates actionObserver; actionObserver must exist before any click
 * or text change uses it. Clicks and the phone field's watcher push action strings through
 * actionObserver into one throttled observer, and that observer calls the view model. Results come
 * back through the callback methods, which update bound views, show dialogs or finish the page. A
 * location client fills the address label and the coordinates sent with a save.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.AppSettings;
import com.brivitro.families.ztofamilies.ActivityRouter;
import com.brivitro.families.ztofamilies.StreetPickerDialog;
import com.brivitro.families.ztofamilies.BindingItem;
import com.brivitro.families.ztofamilies.ImageCodeDecoder;
import com.brivitro.families.ztofamilies.BlacklistToastView;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.ConfirmDialogListener;
import com.brivitro.families.ztofamilies.CodeCountDownTimer;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.DateTimeType;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.ImageCodeViewModel;
import com.brivitro.families.ztofamilies.ImageStoreEdit;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.MessageCallback;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.RealNameHelper;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StatusBarUtils2;
import com.brivitro.families.ztofamilies.StoreInfoRepository;
import com.brivitro.families.ztofamilies.StoreInfoChangedEvent;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.TimePickerDialog;
import com.brivitro.marketdomin.entity.request.setting.ImageStoreInfoReq;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageStoreInfoEditFragment extends ZtoBaseFragment
        implements
        BlacklistToastView,
        ViewClickListener,
        ConfirmDialogListener,
        MessageCallback,
        ConfirmCallback {
    public static final String TAG = ImageStoreInfoEditFragment.class.getSimpleName();
    public Observer actionObserver;
    /**
     * Set to "start" or "end" just before showTimePicker, and read again in onDateSet to pick
     * which bean field gets the chosen time.
     */
    public String timeType = null;
    public EditableStoreInfoBean storeInfo;
    public ImageStoreEdit binding;
    // 营业时间选择器选项
    public SimpleDateFormat timeFormat;
    public TimePickerDialog timePickerDialog;
    public CompositeDisposable disposables;

    public DialogManager dialogManager;
    public Context mContext;
    public String phone;
    /**
     * The store phone at load time; the phone watcher compares each edit against it to decide
     * whether SMS verification rows are shown.
     */
    public String originalPhone;
    /**
     * Image-code result for the phone-change SMS flow; its secret key goes with the "sendCode"
     * request, which is skipped while it is null.
     */
    public GraphCodeBean graphCodeBean;
    public String graphCode;
    public PermissionRequester permissionRequester;
    /**
     * Image-code result for the transfer section, set only in showSecondGraphCode; the "transfer"
     * action reads its secret key.
     */
    public GraphCodeBean secondGraphCodeBean;
    public CodeCountDownTimer smsCountDown;
    public List<GetBaseAreaListResult> areaList;
    public ImageCodeViewModel mViewModel;
    /**
     * True after handleServerError showed an unmapped error in the transfer section, so collapsing
     * and expanding that section brings the error rows back.
     */
    public boolean transferShown = false;
    public LocationClient locationClient;
    /**
     * Written by the location callback; they stay 0.0 until the first fix arrives, and then a save
     * sends "0.0" for both.
     */
    public double latitude;
    public double longitude;

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_image_store_info_edit;
    }

    public final void requestLocationPermissions() {
        // Asks for coarse and fine location plus phone state in one request; the single Boolean
        // result decides whether location lookup starts.
        permissionRequester.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE).subscribe(this::onLocationSwitchResult);
    }

    private void onLocationSwitchResult(Boolean aBoolean) throws Exception {
        // A false result only shows a toast; the request_location click calls
        // retryLocationPermission to ask again.
        if (aBoolean) {
            //定位开启
            binding.labelText6.setText("正在获取位置信息...");
            startLocation();
        } else {
            Toast.makeText(mContext, "需打开手机定位，唤起手机定位！", Toast.LENGTH_LONG).show();
        }
    }

    public final void retryLocationPermission() {
        requestLocationPermissions();
    }

    @Override
    public void showMessage(String message, String action) {
        ToastUtils.show(message, activity);
    }

    @Override
    public void showFailureMessage(String message, String code) {
        ToastUtils.show(message, activity);
    }

    public final void loadAreaList() {
        // With no store bean there is nothing to read the remark from, so no area request is made
        // and areaList stays null.
        if (storeInfo == null) {
            return;
        }
        String extra = storeInfo.getRemark();
        // The result arrives later through onAreaListLoaded, which fills areaList for the area
        // picker.
        mViewModel.loadAreas(extra);
    }

    public final void showAreaPicker() {
        // Covers both "not loaded yet" and "no areas for this store"; either way the picker is not
        // opened.
        if (areaList == null || areaList.isEmpty()) {
            ToastUtils.showResource(R.string.login_current_area_no_street);
            return;
        }
        List<String> items = new ArrayList<>();
        for (GetBaseAreaListResult areaEntity : areaList) {
            items.add(areaEntity.getText());
        }
        // The text already in codeEdit is passed to the dialog along with the option names, e.g.
        // to mark the current choice.
        String code = binding.codeEdit.getText().toString();
        String title = getString(R.string.login_selct_area_title);
        StreetPickerDialog dialog2 = new StreetPickerDialog(getContext(), items, code, title, this::onAreaSelected);
        dialog2.show();
    }

    private void onAreaSelected(String s) {
        binding.codeEdit.setText(s);
        // The chosen name is stored with setStatus and also turned by the repository into the
        // extra value, using the whole areaList.
        storeInfo.setStatus(s);
        String extra = StoreInfoRepository.getInstance().buildExtra(s, areaList);
        storeInfo.setExtra(extra);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so the user sees one
     * problem at a time; only when all pass is "save" queued.
     */
    public final void onSaveClick() {
        if (storeInfo == null) {
            return;
        }
        if (StringUtils.isBlank(storeInfo.getStoreName())) {
            ToastUtils.showResource(R.string.account_info_brand_shop_hint);
            return;
        }
        String phone = storeInfo.getStorePhone();
        // The phone passes if it is a mobile number or a landline; an empty value fails before
        // either check runs.
        if (StringUtils.isEmpty(phone) || (!BillCodeValidator.isMobilePhone(phone) && !BillCodeValidator.isLandline(phone))) {
            ToastUtils.show("请输入正确的手机号或者固话号（带区号）", mContext);
            return;
        }
        String code = storeInfo.getStoreCode();
        // The verification code is required only while zipEdit is visible, which the phone watcher
        // sets when a new mobile number has been typed.
        if (binding.zipEdit.getVisibility() == View.VISIBLE && StringUtils.isBlank(code)) {
            ToastUtils.show("请输入正确的验证码", mContext);
            return;
        }
        String nameValue = storeInfo.getContactNameValue();
        if (StringUtils.isBlank(nameValue)) {
            ToastUtils.showResource(R.string.settings_image_store_info_edit_store_pick_up_address_invalid);
            return;
        }

        // The lower bound uses the trimmed length while the upper bound uses the raw length, so "
        // abcd  " fails as 4 characters, while padding counts against the 50 limit.
        if (StringUtils.isBlank(nameValue) || nameValue.trim().length() < 5 || nameValue.length() > 50) {
            ToastUtils.show("请输入5-50位通知取件地址", mContext);
            return;
        }

        try {
            // Start and end business times are read from the bean's contact phone and address
            // fields; a parse exception is treated like an invalid pair instead of escaping the
            // click handler.
            boolean isValidTime = StoreInfoRepository.getInstance().isValidBusinessTime(storeInfo.getContactPhone(), storeInfo.getAddress());
            if (!isValidTime) {
                ToastUtils.show("请设置正确的营业时间", mContext);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("请设置正确的营业时间", mContext);
            return;
        }
        // Goes through the one-second throttle, so a second tap within that window is dropped.
        actionObserver.onNext("save");
    }

    public final void onTransferClick() {
        // Stored in fields because the "transfer" action and onSmsCodeEntered read phone and
        // graphCode later, after this method returns.
        phone = binding.phoneEdit.getText().toString().trim();
        graphCode = this.binding.detailEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone) || (!BillCodeValidator.isMobilePhone(phone) && !BillCodeValidator.isLandline(phone))) {
            ToastUtils.show("请输入正确的手机号", mContext);
            return;
        }
        // The image code is required only while detailEdit is visible, which the expand_icon
        // toggle controls.
        if (binding.detailEdit.getVisibility() == View.VISIBLE && StringUtils.isEmpty(graphCode)) {
            ToastUtils.showResource(R.string.settings_image_store_info_edit_store_edit_graph_code);
            return;
        }
        actionObserver.onNext("transfer");
    }

    /**
     * Sets up the status bar, binds storeInfo and the click handler to the layout, and hides the
     * licence rows in simple mode before wiring location, the action stream and the phone watcher.
     */
    public final void initView() {
        StatusBarUtils2.setup(activity);
        StatusBarStyle style = StatusBarStyle.color_F4F5F6;
        showFragment(style, R.string.settings_image_store_info_edit_title, -1, -1);
        StatusBarHelper.apply(activity);
        StatusBarUtils.fitContentView(activity.findViewById(android.R.id.content));
        // The binding must exist before the location callback, the watcher and every click handler
        // touch its views.
        binding = DataBindingUtil.bind(rootView);
        binding.setStoreInfo(storeInfo);
        binding.setModel(new ClickHandler<>(this));
        if (AppSettings.isSimpleMode()) {
            binding.labelText12.setVisibility(View.GONE);
            binding.licenseImage.setVisibility(View.GONE);
            binding.labelText11.setVisibility(View.GONE);
        }

        permissionRequester = new PermissionRequester(activity);
        initLocation();
        // Location is prepared first because a granted result calls startLocation, which uses
        // locationClient.
        requestLocationPermissions();
        // Creates actionObserver; anything that pushes an action before this line would find it
        // null.
        initEventStream();
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // originalPhone is the store phone captured in loadStoreInfo before any edit. Only
                // a changed mobile number reveals the SMS rows. A landline number, or the
                // original number typed back, hides
                // them again and clears the store code to "".
                String text = charSequence.toString();
                // a changed store phone has to be verified by SMS first
                if (!text.equals(originalPhone) && BillCodeValidator.isMobilePhone(text)) {
                    binding.labelText3.setVisibility(View.VISIBLE);
                    binding.labelText5.setVisibility(View.VISIBLE);
                    binding.zipEdit.setVisibility(View.VISIBLE);
                    binding.photoImage.setVisibility(View.VISIBLE);
                    binding.divider16.setVisibility(View.VISIBLE);
                    binding.labelText13.setVisibility(View.VISIBLE);
                    binding.remarkEdit.setVisibility(View.VISIBLE);
                    binding.deleteButton.setVisibility(View.VISIBLE);
                    // Each change that keeps a new mobile number asks for a fresh image code,
                    // subject to the one-second throttle on the action stream.
                    actionObserver.onNext("graphCode");
                } else {
                    binding.labelText3.setVisibility(View.GONE);
                    binding.labelText5.setVisibility(View.GONE);
                    binding.zipEdit.setVisibility(View.GONE);
                    binding.photoImage.setVisibility(View.GONE);
                    binding.divider16.setVisibility(View.GONE);
                    binding.labelText13.setVisibility(View.GONE);
                    binding.remarkEdit.setVisibility(View.GONE);
                    binding.deleteButton.setVisibility(View.GONE);
                    if (storeInfo != null) {
                        storeInfo.setStoreCode("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public final void initEventStream() {
        DisposableObserver<String> observer = new DisposableObserver<String>() {

            @Override
            public void onNext(String action) {
                if (StringUtils.isEmpty(action)) {
                    return;
                }
                if (action.equals("save")) {
                    ImageStoreInfoReq request = StoreInfoRepository.getInstance().buildRequest(storeInfo);
                    // Coordinates come from the latest location fix, not from the bean, and are
                    // converted to strings, e.g. 0.0 before any fix.
                    request.setLongitude(String.valueOf(longitude));
                    request.setLatitude(String.valueOf(latitude));
                    mViewModel.save(request);
                } else if (action.equals("transfer")) {
                    mViewModel.transfer(phone, graphCode, secondGraphCodeBean.getSecretKey());
                } else if (action.equals("sendCode")) {
                    if (graphCodeBean == null) {
                        return;
                    }
                    String verCode = binding.zipEdit.getText().toString();
                    // The SMS goes to the bean's store phone, with the text typed into zipEdit as
                    // the image code and the secret key from the last showGraphCode.
                    mViewModel.sendCode(storeInfo.getStorePhone(), verCode, graphCodeBean.getSecretKey());
                } else if (action.equals("graphCode")) {
                    mViewModel.requestGraphCode();
                } else if (action.equals("graphCodeTransfer")) {
                    mViewModel.requestGraphCodeTransfer();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Holding the observer here lets onDestroy stop the action stream along with the view
        // model and location client.
        disposables = new CompositeDisposable();
        disposables.add(observer);
        // actions are pushed through actionObserver and throttled to one per second
        new Observable<String>() {

            @Override
            public void subscribeActual(Observer<? super String> observer) {
                // The stream calls this during the subscribe below, so actionObserver is set as
                // soon as initEventStream returns; it is the throttle's upstream observer.
                actionObserver = observer;
            }
        }.throttleFirst(1, TimeUnit.SECONDS).subscribe(observer);
    }

    public final void startLocation() {
        // A client that is already running is restarted to get a new fix, for example after the
        // location permission is asked for again.
        if (!locationClient.isStarted()) {
            locationClient.start();
            Logger.i(TAG, "start location");
        } else {
            locationClient.restart();
        }
    }

    @Override
    public void initData(Bundle getArguments) {
        mContext = activity;
        // Dependencies, including mViewModel, are injected before loadStoreInfo because
        // loadAreaList calls the view model.
        ComponentBuilder.builder()
                .appModule(((App) activity.getApplication()).getAppModule())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // Loading comes before initView so the binding receives the loaded bean, not null.
        loadStoreInfo();
        initView();
    }

    public final void loadStoreInfo() {
        // The repository's current bean is edited in place by the bound views and setters, and the
        // same object is later sent in a save.
        storeInfo = StoreInfoRepository.getInstance().getCurrentStoreInfo();
        if (storeInfo != null) {
            originalPhone = storeInfo.getStorePhone();
        }
        timeFormat = new SimpleDateFormat("HH:mm");
        dialogManager = new DialogManager(getFragmentManager());
        loadAreaList();
    }

    /**
     * Opens a picker preset to the stored start or end time, depending on timeType.
     */
    public final void showTimePicker() {
        String target = null;
        if (timeType != null) {
            if (timeType.equals("start")) {
                target = storeInfo.getContactPhone();
            } else if (timeType.equals("end")) {
                target = storeInfo.getAddress();
            }
        }
        // Stays 0 when no time is stored, when timeType is unset, or when parsing fails, so the
        // picker then opens at the default for zero millis.
        long millseconds = 0;
        if (!StringUtils.isEmpty(target)) {
            try {
                millseconds = StoreInfoRepository.getInstance().parseTime(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setFormatter(DateTimeType.HOURS_MINS);
        builder.setCancelable(false);
        builder.setTitle("选择时间");
        builder.setHint("");
        builder.setFooter("");
        builder.setAccentColor(ContextCompat.getColor(mContext, R.color.color_app));
        builder.setListener(this);
        builder.setTimeMillis(millseconds);
        builder.setUnit(14);
        timePickerDialog = builder.build();
        timePickerDialog.show(activity.getFragmentManager(), "hour_minute");
    }


    /**
     * The picked millis are formatted as "HH:mm", e.g. a time of 9:05 becomes "09:05", and written
     * to the field timeType selects; with timeType null nothing is stored.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        Date date = new Date(millseconds);
        String timeText = timeFormat.format(date);
        if (this.timeType != null) {
            if (timeType.equals("start")) {
                storeInfo.setContactPhone(timeText);
            } else if (this.timeType.equals("end")) {
                storeInfo.setAddress(timeText);
            }
        }
    }


    @Override
    public void showSecondGraphCode(GraphCodeBean graphCodeBean) {
        this.secondGraphCodeBean = graphCodeBean;
        // The decoded image fills logoImage in the transfer section, while showGraphCode fills
        // photoImage in the phone-change section.
        Bitmap bitmap = ImageCodeDecoder.getInstance().decode(this.secondGraphCodeBean.getImageCode());
        binding.logoImage.setImageBitmap(bitmap);
    }

    @Override
    public void showGraphCode(GraphCodeBean graphCodeBean) {
        this.graphCodeBean = graphCodeBean;
        Bitmap bitmap = ImageCodeDecoder.getInstance().decode(this.graphCodeBean.getImageCode());
        binding.photoImage.setImageBitmap(bitmap);
    }

    @Override
    public void refreshGraphCode() {
        // Both this refresh and onCancel hand the activity to the view model's refresh.
        mViewModel.refresh(activity);
    }

    /**
     * Used by the refresh icon and by the SMS countdown's finish, so an expired code always leads
     * to a new image code.
     */
    private void requestGraphCode() {
        actionObserver.onNext("graphCode");
    }


    @Override
    public void onSendCodeResult(boolean success) {
        showToast(success ? ResourceUtils.getString(R.string.settings_sms_code_sent) : "发送失败！");
        if (success) {
            // The timer is built once, counting 60000 ms in 1000 ms steps on deleteButton, and
            // later successes restart the same instance.
            if (smsCountDown == null) {
                smsCountDown = new CodeCountDownTimer(binding.deleteButton, 60000L, 1000L);
                smsCountDown.setOnFinish(this::requestGraphCode);
            }
            smsCountDown.start();
        }
    }

    @Override
    public void onCancel() {
        mViewModel.refresh(activity);
    }

    @Override
    public void onSmsResult(String verifyCode, String phone) {

    }

    @Override
    public void onAreaListResult(List list) {

    }

    /**
     * Server codes choose a dialog: "4015" the allowance notice, "4016" the withdraw prompt,
     * "4017" the allowance transfer warning, and "4018" or "4019" the real-name dialog with the
     * forbidden flag true only for "4018".
     */
    @Override
    public void handleServerError(String errorMsg, String code) {
        if (code.equals("4015")) {
            showAllowanceDialog();
        } else if (code.equals("4016")) {
            showWithdrawDialog();
        } else if (code.equals("4017")) {
            showAllowanceTransferDialog();
        } else if (code.equals("4018") || code.equals("4019")) {
            boolean showRealNameForbidden = false;
            if (code.equals("4018")) {
                showRealNameForbidden = true;
            }
            RealNameHelper.getInstance().showRealNameDialog(getContext(), getChildFragmentManager(), errorMsg, showRealNameForbidden);
        } else {
            // Any other code shows its message in the transfer section and marks it shown so
            // expand_icon toggling keeps it.
            transferShown = true;
            setTransferVisible(true);
            binding.labelText10.setText(errorMsg);
        }
    }

    /**
     * Shows or hides the three transfer-error rows together.
     */
    public final void setTransferVisible(boolean visible) {
        binding.labelText2.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.labelText10.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.clearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String errorMsg, String action) {
        ToastUtils.show(errorMsg, mContext);
    }

    public final void showTransferSmsDialog() {
        CurrentUserInfo user = UserManager.getInstance().getCurrentUser();
        String phone = "";
        if (user != null) {
            phone = user.getMobile();
        }
        // The current user's mobile goes into the hint text; with no user the hint gets an empty
        // string.
        String message = getResources().getString(R.string.settings_transfer_store_sms_ver_hint, phone);
        DialogConfig config = ConfigManager.getInstance().buildSmsDialog(message);
        dialogManager.showSmsDialog(config, this);
    }

    public final void showTransferConfirm() {
        DialogConfig config = ConfigManager.getInstance().buildTransferConfirmDialog();
        dialogManager.showTransferConfirmDialog(config, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view model's pending requests, location updates, queued actions and the
        // SMS countdown when the fragment is destroyed.
        mViewModel.dispose();
        locationClient.stop();
        disposables.dispose();
        if (smsCountDown != null) {
            smsCountDown.cancel();
        }
    }

    @Override
    public void onShowTransferDialog() {
        showTransferConfirm();
    }

    @Override
    public void onTransferConfirmed() {
        // Clears the stored error state before moving to the SMS step, so the error rows do not
        // come back on the next expand.
        transferShown = false;
        setTransferVisible(false);
        showTransferSmsDialog();
    }

    @Override
    public void onSmsCodeEntered(String code) {
        // Uses the phone saved by onTransferClick together with the code the user typed into the
        // SMS dialog.
        mViewModel.confirmTransfer(phone, code);
    }

    public final void showWithdrawDialog() {
        String message = "您的账户还有余额，<br>请<font color='#FF4A50'>提现</font>后再转让";
        DialogConfig config = ConfigManager.getInstance().buildDialog(ResourceUtils.getString(R.string.basic_sweet_tip), message, R.string.basic_cancel, R.string.settings_text_to_withdrawal);
        // Confirming opens the wallet screen through the router so the balance can be withdrawn.
        dialogManager.showDialog(config, () -> {
            String target = "/wallet/main/activity";
            new ActivityRouter().navigate(target);
        });
    }

    public final void showAllowanceDialog() {
        String message = "您的激励补贴奖金还在申请中，<br>请<font color=\"#FF4A50\">到账并提现</font>后再转让";
        DialogConfig config = ConfigManager.getInstance().buildDialog(ResourceUtils.getString(R.string.basic_sweet_tip), message, -1, R.string.basic_understand);
        dialogManager.showDialog(config, () -> {
        });
    }

    public final void showAllowanceTransferDialog() {
        String message = "您有<font color='#FF4A50'>“奖励补贴奖金”</font>未申请，<br>转让后申请奖励的资格也一并转<br>给承接人，请谨慎转让！";
        DialogConfig config = ConfigManager.getInstance().buildDialog(ResourceUtils.getString(R.string.basic_sweet_tip), message, R.string.settings_text_apply_cancel, R.string.settings_text_apply);
        // In this confirm dialog the refreshGraphCode callback opens the allowance application
        // page through LegoReactRouter, with the current user's depot code appended, and onCancel
        // continues the transfer into the SMS step.
        dialogManager.showConfirm(config, new ConfirmCallback() {
            @Override
            public void refreshGraphCode() {
                String path = "https://portal.example/lifecycle/index.html?platform=android&navTitle=申请激励补贴说明&moduleName=AllowanceApplyPage&hideNav=true&depotCode=" + UserManager.getInstance().getCurrentUser().getDepotCode();
                LegoReactRouter.getInstance().open(path);
            }

            @Override
            public void onCancel() {
                ImageStoreInfoEditFragment.this.onTransferConfirmed();
            }
        });
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.expand_icon:
                // Expanded state is read from labelText8 before anything changes, and each view is
                // then set to the opposite state.
                boolean expanded = binding.labelText8.getVisibility() == View.VISIBLE;
                this.binding.divider15.setVisibility(expanded ? View.GONE : View.VISIBLE);
                this.binding.labelText8.setVisibility(expanded ? View.GONE : View.VISIBLE);
                binding.divider13.setVisibility(expanded ? View.GONE : View.VISIBLE);
                binding.phoneEdit.setVisibility(expanded ? View.GONE : View.VISIBLE);
                binding.detailEdit.setVisibility(expanded ? View.GONE : View.VISIBLE);
                binding.logoImage.setVisibility(expanded ? View.GONE : View.VISIBLE);
                binding.divider12.setVisibility(expanded ? View.GONE : View.VISIBLE);
                binding.titleText.setVisibility(!expanded ? View.VISIBLE : View.GONE);
                int resourceId = expanded ? R.mipmap.account_ic_arrow_down : R.mipmap.account_ic_arrow_up;
                Drawable drawable = ResourceUtils.getDrawable(resourceId);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.labelText11.setCompoundDrawables(null, null, drawable, null);
                // The error rows come back on expand only if an error was shown earlier; on
                // collapse, or without an error, they stay hidden.
                if (transferShown) {
                    setTransferVisible(!expanded);
                } else {
                    setTransferVisible(false);
                }
                // Every toggle, whether opening or closing, asks for a new transfer image code.
                actionObserver.onNext("graphCodeTransfer");
                break;
            case R.id.business_start_time:
                timeType = "start";
                showTimePicker();
                break;
            case R.id.business_end_time:
                timeType = "end";
                showTimePicker();
                break;
            case R.id.area_layout:
            case R.id.area_code_layout:
                showAreaPicker();
                break;
            case R.id.refresh_code_icon:
                requestGraphCode();
                break;
            case R.id.clear_list:
                actionObserver.onNext("graphCodeTransfer");
                break;
            case R.id.transfer_button:
                onTransferClick();
                break;
            case R.id.save_button:
                onSaveClick();
                break;
            case R.id.delete_button:
                // The image code typed into zipEdit must be present before an SMS is requested.
                if (StringUtils.isBlank(binding.zipEdit.getText().toString())) {
                    showToast(ResourceUtils.getString(R.string.settings_image_store_info_edit_store_edit_graph_code));
                    return;
                }
                actionObserver.onNext("sendCode");
                break;
            case R.id.copy_depot_code:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("depotCode", storeInfo.getDepotCode());
                //将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.show(ResourceUtils.getString(R.string.basic_clip_successful), getContext());
                break;
            case R.id.request_location:
                retryLocationPermission();
                break;
            default:
                break;
        }
    }

    public final void initLocation() {
        LocationClientOption option = new LocationClientOption();
        // The application context is used so the client does not hold the fragment's activity.
        locationClient = new LocationClient(mContext.getApplicationContext());
        // Coordinates are requested in the bd09ll system; address and location-description data
        // are enabled because the callback shows both.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);// 可选，设置是否需要地址描述
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                if (location == null) {
                    return;
                }
                // Coordinates are saved on the callback's thread, while the label update below
                // runs on the main thread.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Logger.d(TAG, "BDLocation:" + location.getAddrStr());
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // The label joins the address and the location description, e.g. address
                        // "A" plus description "B" gives "AB"; if both are empty a fallback string
                        // is shown.
                        String addrStrTmp = StringUtils.isEmpty(location.getAddress().address) ? "" : location.getAddress().address;
                        if (!StringUtils.isEmpty(location.getLocationDescribe())) {
                            addrStrTmp += location.getLocationDescribe();
                        }

                        if (StringUtils.isEmpty(addrStrTmp)) {
                            binding.labelText6.setText(mContext.getResources().getString(R.string.pic_preview_number_error));
                        } else {
                            binding.labelText6.setText(addrStrTmp);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message, activity);
    }


    @Override
    public void onStoreInfoUpdated(String desc) {
        // The repository turns the saved bean into an updated user, which is stored before the
        // change event is posted and the page finishes.
        CurrentUserInfo user = StoreInfoRepository.getInstance().updateStore(storeInfo);
        UserManager.getInstance().saveUser(user);
        ToastUtils.show("门店信息修改成功", mContext);
        EventBus.getDefault().post(new StoreInfoChangedEvent());
        finishPage();
    }

    @Override
    public void onAreaListLoaded(List areaList) {
        // Stored for showAreaPicker and for onAreaSelected's extra lookup.
        this.areaList = areaList;
    }

    @Override
    public void onDataBound(View view, Object  item) {

    }


}
