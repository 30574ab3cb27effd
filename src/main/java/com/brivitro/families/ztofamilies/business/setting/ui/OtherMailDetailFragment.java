/*
 * Shows and saves one third-party mailing account (account, password, site name, payment type and
 * an on/off switch) for the company passed in the fragment's arguments. initData(Bundle) runs
 * injection, builds the payment list, then binds the views and wires listeners; onLazyLoad then
 * asks the view model for the saved detail, which showDetail writes into the form. The password
 * field, paymentWay and the switch state are kept in fields by listeners, so checkInput and
 * submitAccount read those rather than the widgets. Saving starts in two ways: the submit button
 * validates with field-specific messages and saves non-silently, and a user-pressed switch
 * validates with a generic message and saves silently. onSaveSuccess and a true onSwitchToggled
 * both post OtherMailChangedEvent.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zhy.view.flowlayout.FlowLayout;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.databinding.MailFragOpeningOtherMaillingBinding;
import com.brivitro.families.ztofamilies.MailDetailViewModel;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.PaymentWayItem;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OtherMailChangedEvent;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.MailDetailView;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OtherMailDetailFragment extends ZtoBaseFragment implements MailDetailView<Object>, OnViewClickListener<Object> {

    public static final String TAG = OtherMailDetailFragment.class.getSimpleName();

    /**
     * Filled from the "companyCode" argument by the generated injector; it is the key for
     * loadDetail and is written into the bean on submit.
     */
    @Autowired
    public String mThirdPartCompanyCode;

    /**
     * Filled from the "companyName" argument and only used to format the switch title.
     */
    @Autowired
    public String mThirdPartCompanyName;

    public MailFragOpeningOtherMaillingBinding binding;

    /**
     * Tracks the password text through the watcher in initView and is seeded by showDetail;
     * checkInput and submitAccount use this value, not the edit text.
     */
    public String password;

    /**
     * Value of the selected payment item (1-based, from initData), or -1 once the selection is
     * cleared; checkInput rejects anything below 1.
     */
    public int paymentWay = 1;

    public List<PaymentWayItem> paymentWays;

    public FilterTagAdapter<PaymentWayItem> paymentAdapter;

    /**
     * Created empty in initData and refilled from the form on each submit; showDetail's parameter
     * of the same name does not replace it.
     */
    public OtherMailDetailBean detailBean;

    public MailDetailViewModel mMailDetailViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.mail_frag_opening_other_mailling;
    }

    @Override
    public void onSwitchToggled(boolean z) {
        // True runs closePage and posts the change event; false flips the switch back to its state
        // before the toggle.
        if (z) {
            closePage();
        } else {
            // saving failed, restore the previous switch state
            boolean switchStatus = binding.tabSwitch.getSwitchStatus();
            binding.tabSwitch.setSwitchChecked(!switchStatus);
        }
    }

    @Override
    public void onLazyLoad(@Nullable Bundle bundle) {
        super.onLazyLoad(bundle);
        mMailDetailViewModel.loadDetail(mThirdPartCompanyCode);
    }

    @Override
    public void onSaveSuccess() {
        closePage();
        // The event is posted first, then onRightClick is scheduled 500 ms later on the root view.
        this.rootView.postDelayed(this::onRightClick, 500);
    }

    public void closePage() {
        EventBusHelper.getDefault().post(new OtherMailChangedEvent());
    }

    private void onSwitchChanged(CompoundButton buttonView, SettingActionTab actionTab,
                                 boolean isChecked) {
        // isPressed separates user taps from programmatic changes such as setSwitchChecked in
        // showDetail, so loading or reverting the state does not start a save.
        if (buttonView.isPressed()) {
            boolean validate = checkInput(true);
            if (validate) {
                submitAccount(true);
            } else {
                // Invalid input turns the switch back, so its state never moves without a save
                // attempt.
                buttonView.setChecked(!isChecked);
            }
        }
    }

    /**
     * The flow layout allows one selection, so the set holds at most one position; e.g. position 0
     * maps to value 1. An empty set leaves -1.
     */
    private void onPaymentSelected(Set<Integer> selectPosSet) {
        Iterator<Integer> iterator = selectPosSet.iterator();
        if (iterator.hasNext()) {
            Integer next = iterator.next();
            paymentWay = paymentWays.get(next).getValue();
        } else {
            paymentWay = -1;
        }
    }

    private void onPasswordFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.etPassword.setHint("");
        } else {
            // On blur the hint is chosen from the tracked password: a "please input" prompt when
            // it is empty, otherwise the placeholder showing a password exists.
            binding.etPassword.setHint(TextUtils.isEmpty(password) ? R.string.settings_mailing_open_mail_please_input_pwd
                    : R.string.settings_mailing_open_mail_pwd_place_holder);
        }
    }

    /**
     * Checks run in a fixed order (account, password, site name, site-name pattern, payment) and
     * stop at the first failure with one toast; errorTip true swaps the three empty-field messages
     * for one generic message.
     */
    public final boolean checkInput(boolean errorTip) {
        String account = binding.etAccount.getText().toString();
        String siteName = binding.etSiteName.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(errorTip ? R.string.settings_mailing_open_mail_info_empty :
                    R.string.settings_mailing_open_mail_account_is_empty);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            showToast(errorTip ? R.string.settings_mailing_open_mail_info_empty :
                    R.string.settings_mailing_open_mail_pwd_is_empty);
            return false;
        }

        if (TextUtils.isEmpty(siteName)) {
            showToast(errorTip ? R.string.settings_mailing_open_mail_info_empty :
                    R.string.settings_mailing_open_mail_site_name_is_empty);
            return false;
        }

        // Allows up to 20 characters from the CJK unified ideograph range, ASCII letters, digits,
        // underscore, asterisk, space and a literal comma; e.g. "Site_01" passes and "Site-01"
        // fails on the hyphen.
        if (!siteName.matches("^[\\u4e00-\\u9fa5,A-Z,a-z,0-9,_,*, ]{0,20}$")) {
            showToast(R.string.settings_mailing_open_mail_site_name_is_error);
            return false;
        }

        if (paymentWay < 1) {
            showToast(R.string.settings_mailing_open_mail_please_select_payment);
            return false;
        }

        return true;
    }

    public final void showToast(int msgRes) {
        ToastUtils.show(msgRes);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mMailDetailViewModel is never assigned in this class, so these two injections must
        // supply it before onLazyLoad or onDestroyView use it.
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder2 = ComponentBuilder.builder();
        builder2.appComponent(((App) mActivity.getApplication()).getAppComponent());
        builder2.fragmentModule(new FragmentModule(this));
        builder2.build().inject(this);

        // initData must run before initView because the payment adapter built there wraps
        // paymentWays.
        initData();
        initView();
    }

    public final void submitAccount(boolean isSilent) {
        String account = binding.etAccount.getText().toString();
        String siteName = binding.etSiteName.getText().toString();

        detailBean.setAccount(account);
        detailBean.setPassword(password);
        detailBean.setSiteName(siteName);
        detailBean.setCompanyCode(mThirdPartCompanyCode);
        // Status is 1 when the switch is on and 2 when off; on the switch path the switch already
        // shows its new state.
        detailBean.setStatus(binding.tabSwitch.getSwitchStatus() ? 1 : 2);
        detailBean.setPayType(paymentWay);

        mMailDetailViewModel.saveDetail(detailBean, isSilent);

    }

    @Override
    public void showDetail(OtherMailDetailBean detailBean) {
        // The bound detail fills the form; the password hint and its color change only when a
        // password is present.
        binding.setDetail(detailBean);
        password = detailBean.getPassword();
        if (!TextUtils.isEmpty(detailBean.getPassword())) {
            binding.etPassword.setHint(R.string.settings_mailing_open_mail_pwd_place_holder);
            binding.etPassword.setHintTextColor(ResourceUtils.getColor(R.color.color_call_mobile));
        }
        binding.tabSwitch.setSwitchChecked(detailBean.isOpened());
        // Selects the item whose value matches the loaded pay type; otherwise position 0, whose
        // value 1 matches paymentWay's initial value.
        int payPos = 0;
        for (int i = 0; i < paymentWays.size(); i++) {
            // If several items match, the last one wins; with no match payPos stays 0 and
            // paymentWay keeps its current value.
            if (java.util.Objects.equals(paymentWays.get(i).getValue(), detailBean.getPayType())) {
                payPos = i;
                paymentWay = paymentWays.get(i).getValue();
            }
        }
        // Selecting through the adapter marks the tag directly; paymentWay is already set from the
        // loop above.
        paymentAdapter.setSelectedList(java.util.Collections.singleton(payPos));
        paymentAdapter.notifyDataChanged();
    }

    public final void initData() {
        detailBean = new OtherMailDetailBean();
        paymentWays = new ArrayList<>();
        String[] paymentStrArray = ResourceUtils.getStringArray(R.array.openingMailPaymentWay);
        for (int i = 0; i < paymentStrArray.length; i++) {
            // Values start at 1, so three strings give items with values 1, 2 and 3, and 0 or -1
            // never name a payment.
            paymentWays.add(new PaymentWayItem(paymentStrArray[i], i + 1));
        }
    }

    public final void initView() {
        dispatchEvent(StatusBarStyle.light, R.string.settings_mailing_open_mail_title, -1,
                -1, false);
        // binding only exists from here, so showDetail and every listener depend on initView
        // having run.
        binding = DataBindingUtil.bind(rootView);
        binding.setActionHandler(new DialogBinder<>(this));

        // The company name from the arguments is formatted into the switch title.
        String title = ResourceUtils.getString(R.string.settings_mailing_open_mail_off_on_label,
                mThirdPartCompanyName);

        binding.tabSwitch.setTxtTitle(title);

        binding.tabSwitch.setSwitchChangeListener(this::onSwitchChanged);

        ScannerHelper.setRequiredText(binding.tvAccountLabel, R.string.settings_mailing_open_mail_account_number);

        ScannerHelper.setRequiredText(binding.tvPasswordLabel, R.string.settings_mailing_open_mail_pwd);

        ScannerHelper.setRequiredText(binding.tvSiteNameLabel, R.string.settings_mailing_open_mail_outlets_name);

        paymentAdapter = new FilterTagAdapter<PaymentWayItem>(paymentWays) {
            @Override
            public View getView(FlowLayout parent, int position, PaymentWayItem item) {
                TextView itemView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.mail_item_payment_way, parent, false);
                itemView.setText(item.getName());
                return itemView;
            }
        };

        // Limiting to one selection keeps onPaymentSelected and paymentWay single-valued.
        binding.flowPayment.setMaxSelectCount(1);
        binding.flowPayment.setAdapter(paymentAdapter);
        binding.flowPayment.setOnSelectListener(this::onPaymentSelected);

        binding.etPassword.setOnFocusChangeListener(this::onPasswordFocusChanged);

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit overwrites the stored password, including clearing it to an empty
                // string.
                password = s.toString();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view model when the view goes; initData(Bundle) injects again on the next
        // creation.
        mMailDetailViewModel.release();
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // Passing false makes an empty field show its own specific message instead of the
            // generic one.
            boolean validate = checkInput(false);
            if (validate) {
                submitAccount(false);
            }
        }
    }

    @Override
    public void onDataBound(View view, Object data) {

    }
}
