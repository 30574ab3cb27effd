/*
 * Runs the SMS or voice top-up screen, and chooses the mode from type: 1 means SMS, and most
 * branches treat any other value as voice. The view model reports back through the RechargeView
 * callbacks, which store prices, discount rate, activity flag and wallet balance in fields and
 * fill the quick-pick grid. Each edit of the count box passes through bindInputWatcher to
 * updateInputText, which recomputes amount, discount and bonus hints, and then to
 * updateConfirmButton. The confirm button and the grid picks both push a SpeedlyReChargeItemBean
 * into itemEmitter, a throttled stream that checks the agreement before it opens the payment
 * sheet. injectComponent must run initData before initView.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lib.basiclib.widget.itemDecoration.SpaceItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ReCharge;
import com.brivitro.families.ztofamilies.ItemClickListener;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.smsmanagement.adapter.SmsSpeedyRechargeAdapter;
import com.brivitro.families.ztofamilies.business.smsmanagement.mvvm.model.bean.DiscountsAmountsBean;
import com.brivitro.families.ztofamilies.RecordsRefreshEvent;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.AlipayAuthHelper;
import com.brivitro.families.ztofamilies.AmountFormatter;
import com.brivitro.families.ztofamilies.QuickSavePicHelper;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.RxTextHelper;
import com.brivitro.families.ztofamilies.ActivityBaseView;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.RechargeView;
import com.brivitro.families.ztofamilies.CheckChangeListener;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BasicTitleContentDialogSheetFragment;
import com.brivitro.families.ztofamilies.PaymentSheet;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.families.ztofamilies.ActivityViewModel;
import com.brivitro.marketdomin.entity.result.smsmanager.SmsReChargeBean;
import com.brivitro.marketdomin.entity.result.smsmanager.SpeedlyReChargeItemBean;
import com.brivitro.marketdomin.entity.result.smsmanager.VoiceReChargeBean;
import com.brivitro.marketdomin.entity.result.smsmanager.VoiceSpeedlyReChargeItemBean;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawInfoResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 充值界面
 */
public class ReChargeFragment extends ZtoBaseFragment implements RechargeView, OnViewClickListener<SpeedlyReChargeItemBean>, CheckChangeListener<CheckBox>,
        ActivityBaseView, ItemClickListener<SpeedlyReChargeItemBean> {

    /**
     * The entered count (voice) or the count times 10000 (SMS) is compared with this to decide
     * whether a bonus preview is requested.
     */
    public int minRechargeSmsCount;    //最低充值短信数
    public String originalPriceText = "0.05";  //原价
    public String promotionPriceText = "0.05";  //促销价
    public CompositeDisposable disposables;
    public SmsSpeedyRechargeAdapter speedyAdapter;
    public DiscountsAmountsBean discountsAmounts;
    public ReCharge binding;
    public ActivityViewModel mViewModle;
    /**
     * Set once, when subscribeSpeedyItems subscribes, to the throttled downstream observer.
     * Calling onNext on it is how items enter the payment flow, so it stays null until initData
     * has run.
     */
    public Observer itemEmitter;
    /**
     * The default 0.006 holds until onRechargeInfoLoaded replaces it. updateDiscountView
     * multiplies the entered amount by it.
     */
    public float discountRate = 0.006f;        //原价与促销价之差
    public boolean activityEffective = false;  //该参加活动的标志位
    public boolean agreementChecked = false;   //充值声明是否勾选
    public String adminMobile;
    /**
     * Refreshed by onWalletInfoLoaded. showPaymentSheet enables the balance option only when this
     * exceeds the price.
     */
    public double surplusFund;   //账号余额
    public RecyclerView recyclerView;

    /**
     * Filled from the recharge_type argument. 1 selects SMS behaviour and other values select
     * voice, except in showAgreementDialog, which tests for 2.
     */
    @Autowired
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.sms_management_frag_sms_recharge;
    }

    @Override
    public void injectComponent(Bundle savedInstanceState) {
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) hostActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().injectReChargeFragment(this);
        // initData must come first: it creates discountsAmounts, which initView binds into the
        // layout, and initView also reads type.
        initData();
        initView();
    }

    @Override
    public void onFragmentReady(@Nullable Bundle savedInstanceState) {
        super.onFragmentReady(savedInstanceState);
        // Until these requests answer, the price fields show their 0.05 defaults.
        loadRechargeInfo();
        loadPayInfo();
    }

    @Override
    public void onRechargeInfoLoaded(SmsReChargeBean bean) {
        // A null bean leaves every default unchanged. This includes the null that
        // toSmsRechargeBean returns for a null voice bean.
        if (bean == null) return;

        binding.setRechargeBean(bean);
        originalPriceText = String.valueOf(bean.getOriginalPrice());
        promotionPriceText = String.valueOf(bean.getPromotionPrice());
        // Example: original 0.05 and promotion 0.045 give 0.005 per unit. Equal prices give 0,
        // which hides the SMS discount hints.
        discountRate = (float) (bean.getOriginalPrice() - bean.getPromotionPrice());
        minRechargeSmsCount = bean.getMinRechargeSmsCount();
        // Only the value 1 turns on bonus previews and the bonus view.
        activityEffective = bean.getActivityEffective() == 1;

        binding.setOriginalUnitPrice(originalPriceText);
        binding.setSmsPrice(promotionPriceText);

        //短信的话没有优惠价：
        if (type == 1) {
            if (discountRate <= 0.0f) {
                binding.unitPriceHintText.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
            }
        }

        // The quick-pick grid is replaced wholesale by the server items.
        speedyAdapter.setNewData(bean.getSmsItems());
    }

    @Override
    public void onVoiceRechargeInfoLoaded(VoiceReChargeBean bean) {
        // Voice data is reshaped into the SMS bean so that both modes share one rendering path.
        onRechargeInfoLoaded(toSmsRechargeBean(bean));
    }

    @Override
    public void onWalletInfoLoaded(WalletWithdrawInfoResult result) {
        if (result != null) {
            // A null result keeps the previous balance and mobile. The balance decides the enabled
            // flag in showPaymentSheet, and createOrder passes adminMobile along.
            surplusFund = result.getSurplusFund();
            adminMobile = result.getAdminMobile();
        }
    }

    @Override
    public void onBonusCountLoaded(int count) {
        updateBonusView(count);
    }

    @Override
    public void onOrderCreated(String orderNo, String agentNo) {
        ToastUtils.show(orderNo);
    }

    @Override
    public void onOrderFailed(String message) {
        showTipDialog("请核对订单后重新支付");
        // A RecordsRefreshEvent is posted on failure as well as on success, so that subscribers
        // can reload.
        EventBusHelper.getInstance().post(new RecordsRefreshEvent());
    }

    @Override
    public void onRechargeSuccess(String msg) {
        // Confirming this dialog pops the fragment (see showTipDialog).
        showTipDialog("5分钟内充值到账");
        mViewModle.recordRechargeSuccess(msg);
        // Clearing the count resets the form after a successful top-up.
        binding.countEdit.setText("");
        EventBusHelper.getInstance().post(new RecordsRefreshEvent());
    }

    @Override
    public void onPayParamsLoaded(String params) {
        // Empty payment parameters stop here with a toast, and the payment helper is not started.
        if (StringUtils.isEmpty(params)) {
            ToastUtils.showWithContext("支付参数异常", hostActivity);
            return;
        }
        AlipayAuthHelper.pay(params, hostActivity, this);
    }

    @Override
    public void onMessage(String message) {
        ToastUtils.showWithContext(message, hostActivity);
    }

    @Override
    public void onErrorMessage(String message) {
        ToastUtils.showWithContext(message, hostActivity);
    }

    @Override
    public void onNetworkError() {
        // Back or outside taps cannot dismiss this dialog. Its only button finishes the host
        // activity, which leaves the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("网络错误,请稍后重试");
        builder.setCancelable(false);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ReChargeFragment.getHostActivity(ReChargeFragment.this).finish();
            }
        });
        builder.show();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.charge_recharge_button:
                String numString = binding.countEdit.getText().toString();
                try {
                    if (StringUtils.isEmpty(numString)) {
                        return;
                    }
                    // Non-numeric or overflowing text throws NumberFormatException, which is
                    // swallowed below, so nothing is emitted.
                    int temp = Integer.parseInt(numString);
                    int targetPrice = temp;
                    if (type == 1) {
                        // For SMS the count is entered in units of 10000, so 3 becomes an
                        // itemCount of 30000. Voice counts pass through unchanged.
                        targetPrice = temp * 10000;
                    }

                    SpeedlyReChargeItemBean bean = new SpeedlyReChargeItemBean();
                    bean.setItemCount(targetPrice);
                    // The price is taken from amountEdit as filled by updateInputText. An empty
                    // box makes Double.valueOf throw NumberFormatException, which is caught below,
                    // so nothing is sent.
                    bean.setItemSalePrice(Double.valueOf(binding.amountEdit.getText().toString().trim()));
                    // The item goes through the throttled stream, so the agreement check and the
                    // one-second throttle apply to it.
                    itemEmitter.onNext(bean);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.declaration_button:   //充值声明
                showAgreementDialog();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CheckBox view, boolean checked) {
        // isPressed limits saving to user touches. The setChecked calls in initView and
        // markAgreementChecked happen while the box is not pressed, so they are not saved here.
        if (view.isPressed()) {
            // The choice is stored per mode, so SMS and voice remember their agreement separately.
            agreementChecked = checked;
            if (1 == type) {
                QuickSavePicHelper.with(hostActivity).setSmsChecked(checked);
            } else {
                QuickSavePicHelper.with(hostActivity).setVoiceChecked(checked);
            }
        }
    }

    @Override
    public void onItemClick(View view, SpeedlyReChargeItemBean bean) {
    }

    @Override
    public void onSpeedyItemLoaded(SpeedlyReChargeItemBean bean) {
        KeyboardUtils.hideKeyboard(hostActivity);
        // The keyboard is hidden in every case. After that, null picks and items with a count of
        // zero or less are dropped.
        if (bean == null || bean.getItemCount() <= 0) {
            return;
        }
        itemEmitter.onNext(bean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view model, the item stream held in disposables and the payment helper when
        // the view goes away.
        mViewModle.clear();
        disposables.dispose();
        AlipayAuthHelper.release();
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // The subscription happens here, so itemEmitter is set before any click can reach it.
        subscribeSpeedyItems();
        discountsAmounts = new DiscountsAmountsBean();
    }

    /**
     * 绑定数据
     */
    public final void initView() {
        // Binds to the rootView that is already inflated instead of inflating a new one.
        binding = DataBindingUtil.bind(rootView);
        int title;
        if (type == 1) {
            //短信
            title = R.string.sms_management_balance_sms_reCharge_title;
            binding.countEdit.setHint(getString(R.string.sms_management_balance_sms_reCharge_num_sms_hint));
            binding.titleText.setText(getString(R.string.sms_management_balance_sms_reCharge_sms_item));
            binding.countEdit.setMaxEms(2);
            binding.promotionTitleText.setVisibility(View.INVISIBLE);
            binding.agreeText.setText(R.string.sms_management_balance_sms_recharge_declaration_label);
            // Restores the agreement flag saved earlier for SMS. The voice branch restores its own
            // flag.
            agreementChecked = QuickSavePicHelper.with(hostActivity).isSmsChecked();
        } else {
            //语音
            title = R.string.sms_management_balance_call_reCharge_title;
            binding.promotionTitleText.setVisibility(View.VISIBLE);
            binding.agreeText.setText(R.string.sms_management_balance_voice_recharge_declaration_label);
            agreementChecked = QuickSavePicHelper.with(hostActivity).isVoiceChecked();
        }

        dispatchEventSimple(StatusBarStyle.blue, title, -1, -1);
        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.sms_management_remainder_text_color));
        StatusBarUtils.setDarkText(requireActivity());

        DialogBinder dialogBinder = new DialogBinder<>(this);
        binding.setPresenter(dialogBinder);

        binding.setDiscountsBean(discountsAmounts);
        binding.setOriginalUnitPrice(originalPriceText);
        binding.setSmsPrice(promotionPriceText);
        binding.agreeCheckBox.setChecked(agreementChecked);

        recyclerView = binding.discountsList;

        // The text watcher needs binding. initRecyclerView creates speedyAdapter, which
        // onRechargeInfoLoaded fills later.
        bindInputWatcher();
        initRecyclerView();
    }

    /**
     * 订阅快捷选项点击事件
     */
    public final void subscribeSpeedyItems() {
        // Receives the throttled items. Until the agreement is checked it refuses them with a
        // toast; after that it opens the payment sheet. Errors and completion are ignored.
        DisposableObserver<SpeedlyReChargeItemBean> disposableObserver = new DisposableObserver<SpeedlyReChargeItemBean>() {
            @Override
            public void onNext(SpeedlyReChargeItemBean bean) {
                if (!ReChargeFragment.isAgreementChecked(ReChargeFragment.this)) {
                    ToastUtils.show("请先阅读并同意充值声明");
                    return;
                }
                ReChargeFragment.onSpeedyItemChosen(ReChargeFragment.this, bean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Keeping the observer in disposables lets onDestroyView end the stream.
        disposables = new CompositeDisposable();
        disposables.add(disposableObserver);
        // 保存订阅者，之后由它直接发出选中的充值项
        new Observable<SpeedlyReChargeItemBean>() {
            @Override
            public void subscribeActual(Observer<? super SpeedlyReChargeItemBean> observer) {
                // subscribeActual runs once, during the subscribe call below, and hands the
                // throttle operator's observer to itemEmitter. throttleFirst then passes the first
                // item and drops any others for one second, so a double tap opens only one payment
                // sheet.
                ReChargeFragment.setItemEmitter(ReChargeFragment.this, observer);
            }
        }
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(disposableObserver);

    }

    /**
     * 绑定输入框输入变化
     */
    public final void bindInputWatcher() {
        // Each text change is parsed to an int. Empty, non-numeric or out-of-range text becomes 0.
        RxTextHelper.textChanges(binding.countEdit).map(new Function<CharSequence, Integer>() {
            @Override
            public Integer apply(CharSequence charSequence) throws Exception {
                if (StringUtils.isEmpty(charSequence)) {
                    return 0;
                }
                try {
                    return Integer.parseInt(charSequence.toString());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer temp) throws Exception {
                // The text is normalised and priced first. The button is then judged on the raw
                // parsed value, not on the shortened one.
                ReChargeFragment.updateInputAmount(ReChargeFragment.this, temp);
                ReChargeFragment.updateConfirmButtonState(ReChargeFragment.this, temp);
            }
        });
    }

    /**
     * 更新确认按钮状态
     */
    public final void updateConfirmButton(int amount) {
        // Voice: counts above 100000 are divided by 10 before the range check, and the button is
        // enabled for 200 to 100000. Example: 150000 becomes 15000 and enables it, while 150 stays
        // 150 and disables it.
        if (type != 1) {
            int temp = amount;
            if (temp > 100000) {
                temp = temp / 10;
            }
            if (temp >= 200 && !(temp > 100000)) {
                binding.confirmButton.setEnabled(true);
            } else {
                binding.confirmButton.setEnabled(false);
            }
        } else {
            int temp = amount;
            // SMS: counts above 10 are divided by 10, and the button is enabled for 1 to 10.
            // Example: 25 becomes 2 and enables it, 150 becomes 15 and disables it, and 0 disables
            // it.
            if (temp > 10) {
                temp = temp / 10;
            }
            if (temp >= 1 && !(temp > 10)) {
                binding.confirmButton.setEnabled(true);
            } else {
                binding.confirmButton.setEnabled(false);
            }
        }
    }

    /**
     * 更新折扣视图
     */
    public final void updateDiscountView(int amount) {
        // For SMS with no price difference, the discount text is hidden whatever the amount.
        if (type == 1) { //短信不显示，优惠套餐为空
            if (discountRate <= 0.0f) {
                binding.discountsAmountText.setVisibility(View.GONE);
                return;
            }
        }
        if (amount == 0) {
            binding.discountsAmountText.setVisibility(View.GONE);
        } else {
            binding.discountsAmountText.setVisibility(View.VISIBLE);
            // The saving is amount times the per-unit difference, formatted to 3 places and shown
            // through discountsAmounts. Example: 20000 messages at 0.005 give 100.0.
            float discount = amount * discountRate;
            discount = AmountFormatter.formatAmount(3, discount);
            discountsAmounts.setPrice(discount + "");
        }

    }

    /**
     * 更新活动效果的视图
     */
    public final void updateBonusView(int amount) {
        // When the activity flag is off, the bonus view is left as it is.
        if (activityEffective) {
            //短信有活动效果,但是amount为0表示不满足参加活动的最低金额条件，隐藏视图
            if (amount == 0) {
                binding.presentNumText.setVisibility(View.GONE);
            } else {
                binding.presentNumText.setVisibility(View.VISIBLE);
                discountsAmounts.setValue(amount + "");
            }
        }
    }

    //初始化rv
    public final void initRecyclerView() {
        speedyAdapter = new SmsSpeedyRechargeAdapter(type);
        speedyAdapter.setClickListener(this);
        // A three-column grid of quick-pick items whose clicks come back to this fragment.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(20, 3);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(speedyAdapter);
    }

    /**
     * 加载短信充值信息
     */
    public final void loadRechargeInfo() {
        // 1 loads SMS info and any other value loads voice info.
        if (type == 1) {
            mViewModle.loadSmsRechargeInfo();
        } else {
            mViewModle.loadVoiceRechargeInfo();
        }
    }

    /**
     * 加载支付相关参数
     */
    public final void loadPayInfo() {
        mViewModle.loadPayInfo();
    }

    /**
     * 查询参加的活动
     */
    public final void loadDiscountPreview(int amount) {
        // A count of zero never sends a request, and no request is made while the activity flag is
        // off.
        if (amount == 0) return;

        if (activityEffective) {
            mViewModle.loadDiscountPreview(amount);
        }
    }

    /**
     * 显示充值声明对话框
     */
    public final void showAgreementDialog() {
        int titleRes, contentRes;
        // Only type 2 selects the voice texts here. Every other value, including 1, uses the SMS
        // texts.
        if (2 == type) {
            //语音
            titleRes = R.string.sms_management_balance_voice_dialog_title;
            contentRes = R.string.sms_management_balance_voice_dialog_content;
        } else {
            //短信
            titleRes = R.string.sms_management_balance_sms_dialog_title;
            contentRes = R.string.sms_management_balance_sms_dialog_content;
        }

        // The dialog callback runs markAgreementChecked, so accepting the declaration ticks the
        // box.
        BasicTitleContentDialogSheetFragment.newInstance(
                new DialogConfig.Builder()
                        .setTitleRes(titleRes)
                        .setContentRes(contentRes).build()
        ).showWithCallback((AppCompatActivity) hostActivity, () -> markAgreementChecked());
    }

    /**
     * 标记充值声明已经阅读,保存状态
     */
    private void markAgreementChecked() {
        // Only the first acceptance changes state and saves it for the current mode. Later calls
        // do nothing.
        if (!agreementChecked) {
            agreementChecked = true;
            binding.agreeCheckBox.setChecked(true);
            if (1 == type)
                QuickSavePicHelper.with(hostActivity).setSmsChecked(true);
            else
                QuickSavePicHelper.with(hostActivity).setVoiceChecked(true);
        }
    }

    /**
     * 显示支付框架
     */
    public final void showPaymentSheet(SpeedlyReChargeItemBean bean) {
        if (bean == null) {
            return;
        }

        double money = bean.getItemSalePrice();
        int num = bean.getItemCount();

        System.out.println("-------money-------" + String.format("%.2f", money) + "----num----" + num);

        // The balance option is enabled only when the balance is strictly greater than the price.
        // With a balance of 50 and a price of 50 it is off.
        boolean enabled = surplusFund > money;
        PaymentSheet paymentSheet = new PaymentSheet(hostActivity, surplusFund, enabled, new PaymentSheet.OnChannelSelectListener() {
            @Override
            public void onChannelSelected(int channel) {
                // Channel 16 submits the recharge for the count through the view model. Any other
                // channel navigates to an order page with price and count.
                if (channel == 16) {
                    ReChargeFragment.submitRechargeFromDialog(ReChargeFragment.this, num);
                } else {
                    ReChargeFragment.createOrderFromDialog(ReChargeFragment.this, money, num);
                }
            }
        });

        paymentSheet.show();
    }

    /**
     * 更新输入值
     */
    public final void updateInputText(int numSpeedy) {
        if (numSpeedy == 0) {   //数量为0时
            // The box is cleared only when it holds text, which avoids a needless setText.
            if (!StringUtils.isEmpty(binding.countEdit.getText().toString())) {
                binding.countEdit.setText("");
            }
        } else {
            // Voice counts above 100000 lose their last digit, and the box is rewritten with the
            // cursor at the end. Example: 1000005 becomes 100000.
            if (numSpeedy > 100000 && type != 1) {
                numSpeedy = numSpeedy / 10;
                binding.countEdit.setText(numSpeedy + "");
                binding.countEdit.setSelection(binding.countEdit.getText().toString().length());
            } else if (numSpeedy > 10 && type == 1) {
                numSpeedy = numSpeedy / 10;
                binding.countEdit.setText(numSpeedy + "");
                binding.countEdit.setSelection(binding.countEdit.getText().toString().length());
            }
        }

        if (type != 1) {
            //语音
            String amountStr = "";
            if (numSpeedy != 0) {
                // The voice amount is the count times the promotion price, formatted to 2 places.
                // Example: 1000 at 0.05 gives 50.0.
                float amountTemp = numSpeedy * Float.valueOf(promotionPriceText);
                amountStr = AmountFormatter.formatAmount(2, amountTemp) + "";
            }
            binding.amountEdit.setText(amountStr);

            //判断是否显示赠送套餐的优惠条件
            updateDiscountView(numSpeedy);

            //判断输入值是否满足优惠活动，查询优惠活动
            if (numSpeedy >= minRechargeSmsCount) {
                // Counts at or above minRechargeSmsCount ask for a bonus preview. Smaller counts
                // hide the bonus view.
                loadDiscountPreview(numSpeedy);
            } else {
                updateBonusView(0);
            }
        } else {
            //短信套餐
            String amountStr = "";
            if (numSpeedy != 0) {
                // The SMS amount is count times 10000 times the promotion price. Example: 3 at
                // 0.05 gives 1500.0, which is cut to 1500 below.
                float amountTemp = numSpeedy * 10000 * Float.valueOf(promotionPriceText);
                amountStr = AmountFormatter.formatAmount(2, amountTemp) + "";
                // A count that is still outside 1 to 10 after the cut, such as 15, shows a range
                // toast but is still priced.
                if (numSpeedy < 1 || numSpeedy > 10) {
                    ToastUtils.showRes(R.string.sms_management_balance_sms_reCharge_num_toast);
                }
            }
            String endWith = ".";
            //去掉小数部分
            if (amountStr.contains(endWith)) {
                // Everything from the first dot onward is dropped, so the SMS amount shows whole
                // units only.
                amountStr = amountStr.substring(0, amountStr.indexOf("."));
            }
            binding.amountEdit.setText(amountStr);
            // The SMS discount and bonus checks work on the message count, which is 10000 per unit
            // entered.
            int smsAmount = numSpeedy * 10000;
            //判断是否显示赠送套餐的优惠条件
            updateDiscountView(smsAmount);
            //判断输入值是否满足优惠活动，查询优惠活动
            if (smsAmount >= minRechargeSmsCount) {
                //请求后台接口获取参加的活动
                loadDiscountPreview(smsAmount);
            } else {
                //隐藏赠送的套餐数量的布局
                updateBonusView(0);
            }
        }
    }

    /**
     * 显示携带信息的充值提示对话框
     */
    public final void showTipDialog(String message) {
        // Confirming dismisses the dialog and pops this fragment. Cancelling only dismisses the
        // dialog.
        new CommonDialog(hostActivity, message, "", "确定", new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                popBack();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 创建订单
     */
    public final void createOrder(double money, int num) {
        FragmentRouter fragmentRouter = new FragmentRouter();
        // The navigation carries the price, the adminMobile stored by onWalletInfoLoaded, type and
        // the count.
        fragmentRouter.navigate(this, fragmentRouter.buildNavigation(money, adminMobile, type, num));
    }

    /**
     * 提交订单
     */
    public final void submitRecharge(int num) {
        // Type 1 calls rechargeByAlipay and other types call rechargeByWechat. Both receive only
        // the count.
        if (type == 1) {
            //短信
            System.out.println("-------通知充值-" + " 支付宝-------");
            mViewModle.rechargeByAlipay(num);
        } else {
            mViewModle.rechargeByWechat(num);
        }
    }

    /**
     * 转化为短信充值实体
     */
    public final SmsReChargeBean toSmsRechargeBean(VoiceReChargeBean voiceBean) {
        // A null voice bean yields null, which onRechargeInfoLoaded ignores.
        if (voiceBean == null) {
            return null;
        }
        SmsReChargeBean bean = new SmsReChargeBean();
        // Only the two prices and the items are copied. The other fields keep whatever a new
        // SmsReChargeBean holds.
        bean.setOriginalPrice(voiceBean.getGoodsOriginalPrice());
        bean.setPromotionPrice(voiceBean.getPrice());

        List<SpeedlyReChargeItemBean> smsItemList = new ArrayList<>();
        List<VoiceSpeedlyReChargeItemBean> voiceItemList = voiceBean.getItems();
        // A null item list gives an empty list, which clears the grid instead of leaving old
        // items.
        if (voiceItemList != null) {
            for (VoiceSpeedlyReChargeItemBean temp : voiceItemList) {
                SpeedlyReChargeItemBean speedlyReChargeItemBean = new SpeedlyReChargeItemBean();
                speedlyReChargeItemBean.setItemSalePrice(temp.getGoodsTotalPrice());
                speedlyReChargeItemBean.setItemCount(temp.getGoodsTotalQuantity());
                smsItemList.add(speedlyReChargeItemBean);
            }
        }
        bean.setSmsItems(smsItemList);

        return bean;
    }

    /**
     * These static helpers let the anonymous inner classes reach instance members through an
     * explicit fragment argument.
     */
    public static void updateInputAmount(ReChargeFragment fragment, int temp) {
        fragment.updateInputText(temp);
    }

    public static void updateConfirmButtonState(ReChargeFragment fragment, int temp) {
        fragment.updateConfirmButton(temp);
    }

    public static boolean isAgreementChecked(ReChargeFragment fragment) {
        return fragment.agreementChecked;
    }

    public static void onSpeedyItemChosen(ReChargeFragment fragment, SpeedlyReChargeItemBean bean) {
        fragment.showPaymentSheet(bean);
    }

    public static Observer setItemEmitter(ReChargeFragment fragment, Observer observer) {
        // Stores the observer handed over by subscribeActual and returns it.
        return fragment.itemEmitter = observer;
    }

    public static void submitRechargeFromDialog(ReChargeFragment fragment, int num) {
        fragment.submitRecharge(num);
    }

    public static void createOrderFromDialog(ReChargeFragment fragment, double money, int num) {
        fragment.createOrder(money, num);
    }

    public static SupportActivity getHostActivity(ReChargeFragment fragment) {
        // Casts hostActivity so that onNetworkError can finish the screen.
        return (SupportActivity) fragment.hostActivity;
    }
}
