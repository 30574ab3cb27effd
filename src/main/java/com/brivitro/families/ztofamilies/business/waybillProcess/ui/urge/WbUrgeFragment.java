/*
 * Drives the reminder scan page. Waybill codes arrive from camera decoding, typed input or
 * subclass scanners, and each goes to mVm.search. Results return through onBeansLoaded,
 * onQueryResult and handleQueryResult, which pick one record (asking the user for a company when
 * several match). The chosen record then passes through handleSelectedBean and submitSelectedBean
 * to addBean, which checks the 100-item cap and duplicates before prepending it to the adapter and
 * saving it in the view model. Every removal or clear is applied to both the adapter and the view
 * model, so the two lists stay in step. Sending fills the default template's placeholders, asks
 * for confirmation, and submits the whole list behind a progress dialog that stays up until
 * onUrgeSuccess or onUrgeFailed.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.urge;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BarcodeResult;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PhoneFormatter;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanFeedback;
import com.brivitro.families.ztofamilies.ScanSource;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.SmsTemplateManager;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.TemplateUpdateEvent;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrgeView;
import com.brivitro.families.ztofamilies.WaybillUrgeViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.inbound.dialog.ChooseCompanyDialog;
import com.brivitro.families.ztofamilies.business.setting.smssettings.entity.PlaceHolder;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WaitingUrgeAdapter;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.IBaseScanFragment;
import com.brivitro.families.ztofamilies.databinding.IncludeWbNumberInputViewBinding;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragUrgeBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateEntity;
import com.brivitro.marketdomin.entity.result.setting.SmsTemplateResult;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class WbUrgeFragment extends IBaseScanFragment implements UrgeView, OnViewClickListener<Object> {

    public WbprocressFragUrgeBinding binding;

    public WaitingUrgeAdapter adapter;

    public RecyclerView recyclerView;

    public TextView allCountView;

    public CustomClearEditText inputEdit;

    public DialogManager dialogHelper;

    public ScanFeedback scanFeedback;

    /**
     * Never assigned in this class, yet the input listeners and onLazyLoad call it, so it must be
     * set before any input arrives.
     */
    public WaybillUrgeViewModel mVm;

    /**
     * Created in initScanFeedback and disposed in onDestroyView.
     */
    public CompositeDisposable disposables;

    /**
     * Never assigned in this class; bindCompanyInfo reads it during initView, so it must be set by
     * then.
     */
    public BaseInfoConfigDao mBaseInfoConfigDao;

    public SimpleDraweeView logoView;

    public TextView ecNameView;

    /**
     * Built lazily on first use and reused for every later send.
     */
    public ProgressDialog progressDialog;

    public TextView scanButton;

    /**
     * Stays null until onTemplateLoaded receives a default template; while it is null,
     * sendReminder does nothing.
     */
    public SmsTemplateEntity template;

    /**
     * Holds only the latest multi-company dialog; onCompanyChosen dismisses it.
     */
    public ChooseCompanyDialog companyDialog;

    public List<BaseInfoConfigEntity> configs;

    /**
     * Loaded once in initData and used by fillPlaceholders for each send.
     */
    public List<PlaceHolder> placeHolders;

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_urge;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Injection runs first because initView, through bindCompanyInfo, reads
        // mBaseInfoConfigDao, which nothing in this class assigns.
        ComponentBuilder.builder().appComponent(((App)mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this)).build().inject(this);
        // Registration is needed for updateDefaultUrgeTemplate to receive events; it is undone in
        // onDestroyView.
        EventBus.getDefault().register(this);
        dialogHelper = new DialogManager(getChildFragmentManager());
        initData();
        initView();
    }

    public void initData() {
        initScanFeedback();
        this.placeHolders = SmsTemplateManager.getInstance().getPlaceHolders("URGED_TEMPLATE");
    }

    public void initView() {
        // bindViews must come before initRecycler, because it assigns the recyclerView that
        // initRecycler configures; initPresenter is a hook the hardware-scanner subclass uses to
        // register its scanner.
        bindViews();
        initPresenter();
        initRecycler();
        EventTracker.getInstance().track("Go_to_the_reminder_scan_page_0146");
    }

    public void bindViews() {
        binding = DataBindingUtil.bind(rootView);
        scannerView = binding.scannerView;
        setScannerTitle("催提扫描", false, false);

        scanButton = binding.titleText;
        int statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());
        // Assumes the title view's parent is a FrameLayout; the top margin pushes it below the
        // status bar, plus 5dp.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)scanButton.getLayoutParams();
        layoutParams.topMargin = statusBarHeight + DensityUtil.dp(5.0F);

        scanButton.setOnClickListener(v -> onTemplateClick(v));

        allCountView = binding.batchInboundList.tvAllCount;
        IncludeWbNumberInputViewBinding inputBinding = binding.numberInputView;
        logoView = inputBinding.ivLogo;
        ecNameView = inputBinding.tvCompanyName;

        inputEdit = inputBinding.etBillCode;
        inputEdit.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));
        inputEdit.setOnEditorActionListener((v, actionId, event) -> onInputEditorAction(v, actionId, event));
        WbprocressFragBatchInboundListBinding recyclerViewBinding = binding.batchInboundList;
        recyclerView = recyclerViewBinding.recyclerView;
        // The shared list layout's bottom bar is hidden on this page.
        recyclerViewBinding.llBottom.setVisibility(View.GONE);
        binding.setData(new DialogBinder<>(this));
        bindCompanyInfo();
    }

    public void setNumberKeyListener() {

        // Accepts 63 characters: 10 digits, 26 lowercase letters, 26 uppercase letters and the
        // hyphen. For example, "AB-12" is kept, while a space or underscore is dropped; the plain
        // text input type keeps the full keyboard. Only the subclass calls this.
        NumberKeyListener listener = new NumberKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }

            @Override
            public char[] getAcceptedChars() {
                String number = "0123456789";
                String letter1 = "abcdefghijklmnopqrstuvwxyz";
                String letter2 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                String code = "-";
                String allAcChar = number + letter1 + letter2 + code;
                return allAcChar.toCharArray();
            }
        };
        inputEdit.setKeyListener(listener);
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        Editable text = inputEdit.getText();
        // Losing focus with text present starts a lookup; the finishing check prevents one while
        // the page is closing.
        if(!mActivity.isFinishing() && !hasFocus && !TextUtils.isEmpty(text)){
            mVm.search(text.toString());
        }
    }

    private boolean onInputEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mVm.search(v.getText().toString());
            // Returning true consumes Done; any other action falls through to the default
            // handling.
            return true;
        }
        return false;
    }

    public void initRecycler() {
        adapter = new WaitingUrgeAdapter(R.layout.wbprocress_item_batch_inbound);
        // Child views in a row (the row's delete control) are routed to onItemChildClick.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(baseQuickAdapter, view, i));

        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.color_div)
                .sizeResId(R.dimen.default_divider_line_size)
                .build();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The empty view gets a fixed height of 180dp so the placeholder keeps a visible area
        // inside the list.
        View empty = View.inflate(getContext(), R.layout.common_empty_layout, null);
        empty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp(180.0F)));
        adapter.setEmptyView(empty);
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        WaybillInfoBean item = (WaybillInfoBean) baseQuickAdapter.getItem(i);
        if(item == null) {
            return;
        }
        // Removes the row from the adapter, then from the view model by bill code, then refreshes
        // the count, keeping both lists and the label in step.
        adapter.remove(i);
        mVm.delete(item.getBillCode());
        updateCount();
    }

    public void initScanFeedback() {
        DisposableObserver<Integer> disposableObserver = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer value) {
                // scanFeedback stays null until this runs on an io thread, which is why
                // playFeedback checks it for null.
                scanFeedback = ScanFeedback.create(getContext());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        disposables = new CompositeDisposable();
        disposables.add(disposableObserver);
        Observable.just(1).subscribeOn(Schedulers.io())//在IO线程进行初始化
                .observeOn(Schedulers.io())
                .subscribe(disposableObserver);
    }

    @Override
    public void onLazyLoad(@Nullable Bundle savedInstanceState) {
        super.onLazyLoad(savedInstanceState);
        // Runs on lazy load: view-model initialization first, then the company configs used for
        // matching, then the default template.
        mVm.initialize();
        mVm.loadCompanyConfigs();
        mVm.loadDefaultTemplate();
    }

    public void playFeedback(int what) {
        // Negative codes, or feedback not yet created, play nothing.
        if (what >= 0 && scanFeedback != null) {
            scanFeedback.play(what);
        }
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_urge) {
            EventTracker.getInstance().trackClick("Send_reminder__Click_0147");
            // An empty list shows a toast instead of opening the send confirmation.
            if(adapter.getData().size() == 0) {
                ToastUtils.show("请录入单号");
            } else {
                sendReminder();
            }
        } else if (id == R.id.inbound_empty_view || id == R.id.batch_scan_clear) {
            // Both clear targets empty the view model and the adapter together, then reset the
            // count.
            mVm.clear();
            adapter.replaceData(new ArrayList<>());
            updateCount();
        }
    }

    @Override
    public void onClickMenu(View v) {
        super.onClickMenu(v);
        // The title menu follows the same send path as the send button, but without the click
        // tracking.
        if(adapter.getData().size() == 0) {
            ToastUtils.show("请录入单号");
        } else {
            sendReminder();
        }
    }

    public final void sendReminder() {
        // Returns silently; onTemplateLoaded has already shown a toast if no template arrived.
        if (template == null) {
            return;
        }
        String reminder = template.getBody();
        if (StringUtils.isBlank(reminder)) {
            showToast(getResources().getString(R.string.sms_reminder_entrust_sign_warn));
            return;
        }

        // The filled text is only the preview for the confirm dialog; sendUrge submits the list
        // items, not this text.
        String content = fillPlaceholders(placeHolders, reminder);
        DialogConfig config = DialogConfigManager.getInstance().urgeConfirmConfig(content);
        dialogHelper.showUrgeConfirmDialog(config, () -> sendUrge());
    }

    // Replaces every placeholder key found in the template with its content.
    public String fillPlaceholders(List<PlaceHolder> holders, String content) {
        // Holders are applied in list order, and String.replace changes every occurrence. For
        // example, key "#N#" with content "Bob" turns "Hi #N#, #N#" into "Hi Bob, Bob". A later
        // holder also sees text inserted by an earlier one.
        for (int i = 0; i < holders.size(); i++) {
            PlaceHolder holder = holders.get(i);
            if (content.contains(holder.getHolderKey())) {
                content = content.replace(holder.getHolderKey(), holder.getHolderContent());
            }
        }
        return content;
    }

    private void sendUrge() {
        // The progress dialog cannot be cancelled, so the page blocks until onUrgeSuccess or
        // onUrgeFailed dismisses it.
        showProgress();
        mVm.submitAll(adapter.getData());
    }

    public final void updateCount() {
        if (allCountView != null) {
            allCountView.setText(ResourceUtils.format(R.string.wb_process_urge_all_menu, adapter.getData().size()));
        }
    }

    private void onTemplateClick(View view) {
        FragmentNavigator navigator = new FragmentNavigator();
        // Opens the page registered under the same key that initData uses for the placeholders.
        navigator.startFragment(this, navigator.getFragment("URGED_TEMPLATE"));
    }

    private void onCompanyChosen(List<WaybillInfoBean> beanList, BaseInfoConfigEntity configEntity) {
        // A null choice returns before dismiss, so the company dialog stays open.
        if(configEntity == null) {
            return;
        }
        // Picks, from the multiple matches, the record belonging to the chosen company before the
        // normal selection path.
        WaybillInfoBean filter = PhoneFormatter.getInstance(mActivity).filterByCompany(beanList, configEntity);
        handleSelectedBean(filter);
        showCompanyInfo(filter);
        companyDialog.dismiss();
    }

    public void showToast(String tip) {
        ToastUtils.show(tip, mActivity);
    }

    public void handleQueryResult(List<WaybillInfoBean> beanList) {
        if(beanList != null) {
            int size = beanList.size();
            // More than one record asks the user for a company, and the listener captures this
            // beanList. Exactly one record is matched against configs directly. An empty list
            // never reaches here from onQueryResult.
            if(size > 1) {
                companyDialog = new ChooseCompanyDialog(mActivity);
                companyDialog.setListener(configEntity -> onCompanyChosen(beanList, configEntity));
                List<BaseInfoConfigEntity> entities = PhoneFormatter.getInstance(mActivity).getCompanyConfigs(beanList, configs);
                companyDialog.setCompanies(entities);
                companyDialog.show();
            } else if(size == 1) {
                WaybillInfoBean item = PhoneFormatter.getInstance(mActivity).matchCompany(configs, beanList.get(0));
                showCompanyInfo(item);
                handleSelectedBean(item);
            }
        }
    }

    public final void handleSelectedBean(WaybillInfoBean selectedItem) {
        if(selectedItem == null) {
            return;
        }
        String code = selectedItem.getCode();
        // An empty code submits at once, and code "702" submits only after the user confirms the
        // dialog; any other non-empty code adds nothing.
        if(!StringUtils.isEmpty(code)) {
            if(code.equals("702")) {
                DialogConfig notInScopeDialogConfig = DialogConfigManager.getInstance().notInCompanyConfig();
                dialogHelper.showNotInCompanyDialog(notInScopeDialogConfig, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        submitSelectedBean(selectedItem);
                    }
                });
            }
        } else {
            submitSelectedBean(selectedItem);
        }
    }

    public final void submitSelectedBean(WaybillInfoBean bean) {
        if(bean == null) {
            return;
        }
        // The input is cleared only when addBean succeeds. A duplicate clears the input inside
        // isDuplicate, while hitting the cap keeps the typed text.
        boolean success = addBean(bean);
        if(success) {
            clearInput();
        }
    }

    public void showCompanyInfo(WaybillInfoBean bean) {
        // Called with the matched record, so the header shows the company of the last accepted
        // lookup.
        ecNameView.setText(bean.getEcName());
        ImageLoader.load(logoView, bean.getEcLogoUrl());
    }

    @Override
    public void onBeansLoaded(List<WaybillInfoBean> beanList) {
        onQueryResult(beanList);
    }

    public final boolean addBean(WaybillInfoBean bean) {
        if(bean == null) {
            return true;
        }
        if(isDuplicate(bean)) {
            return false;
        }
        if(adapter != null) {
            // Newest items go to the top, with a scroll to make them visible; the view model saves
            // the bean even when there is no adapter yet.
            adapter.addData(0, bean);
            recyclerView.smoothScrollToPosition(0);
            updateCount();
        }
        mVm.saveBean(bean);
        return true;
    }

    @Override
    public void clearInput() {
        KeyboardUtils.hideKeyboard(mActivity);
        inputEdit.setText("");
    }

    public void bindCompanyInfo() {
        // The header starts with the name and logo stored under a fixed company key, until a
        // lookup replaces them.
        String name = mBaseInfoConfigDao.getCompanyName("ZTO");
        String logo = mBaseInfoConfigDao.getCompanyLogo("ZTO");
        ecNameView.setText(name);
        ImageLoader.load(logoView, logo);
    }

    public void showProgress() {
        if(progressDialog == null) {
            // Built once and reused; it cannot be cancelled by back press or by touching outside.
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setMessage(ResourceUtils.getString(R.string.wb_process_urge_loading));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void dismissProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onUrgeSuccess(Boolean success) {
        dismissProgress();
        // After a successful send, the view model list, the adapter and the count are all reset.
        mVm.clear();
        adapter.replaceData(new ArrayList<>());
        updateCount();
        ToastUtils.show("催提成功", mActivity);
    }

    @Override
    public void onTemplateLoaded(SmsTemplateResult result) {
        if(result != null) {
            SmsTemplateEntity defaultTemplate = result.getDefaultTemplate();
            if(defaultTemplate != null) {
                // A null result, or one without a default, keeps any template loaded earlier; the
                // toast appears only if no template has ever been set.
                template = defaultTemplate;
            }
        }
        if(template == null) {
            showToast(getString(R.string.wb_process_urge_no_content_tip));
        }
    }

    @Override
    public void onError(String tip, String errorCode) {
        showToast(tip);
    }

    @Override
    public void onWarn(String tip, String warnCode) {
        showToast(tip);
    }

    public void onUrgeError(String tip, String errorCode) {
        showToast(tip);
        clearInput();
        // The feedback sound depends on the error code: "700" plays 36, "701" plays 33, "404"
        // plays 34, and any other code only shows the toast.
        if (TextUtils.equals("700", errorCode)) {
            playFeedback(36);
        } else if (TextUtils.equals("701", errorCode)) {
            playFeedback(33);
        } else if (TextUtils.equals("404", errorCode)) {
            playFeedback(34);
        }
    }

    @Override
    public void onUrgeFailed(String errorMsg, String errorCode) {
        dismissProgress();
        showToast(errorMsg);
    }

    public void onQueryResult(List<WaybillInfoBean> beanList) {
        // A null or empty result stops with a toast. The finishing check comes after it, so no
        // company dialog opens on a closing activity.
        if(beanList == null || beanList.size() == 0) {
            showToast("查询不到用户信息！");
            return;
        }
        if(mActivity.isFinishing()) {
            return;
        }
        handleQueryResult(beanList);
    }


    @Override
    public void setConfigs(List<BaseInfoConfigEntity> configs) {
        this.configs = configs;
    }

    @Override
    public void onScanError(String nu, String errorCode) {
        // Scan errors reuse the lookup error handling, including the clearing of the input.
        onUrgeError(nu, errorCode);
    }

    public final boolean isDuplicate(WaybillInfoBean bean) {
        if(bean == null) {
            return false;
        }
        // Caps the list at 100 items: once getItemCount reaches 100, each further bean is refused
        // with feedback 7 and a toast.
        if(adapter != null && adapter.getItemCount() >= 100) {
            playFeedback(7);
            showToast(ResourceUtils.getString(R.string.beyond_the_limit));
            return true;
        }
        if(adapter != null) {
            List<WaybillInfoBean> data = adapter.getData();
            String expressCode = bean.getExpressCode();
            String billCode = bean.getBillCode();
            for (WaybillInfoBean tmp : data) {
                if(tmp == null) continue;
                // A duplicate needs both the express code and the bill code to be non-null and
                // equal. For example, bill "123" under another express code is still added.
                if(expressCode != null && expressCode.equals(tmp.getExpressCode())) {
                    if(billCode != null && billCode.equals(tmp.getBillCode())) {
                        clearInput();
                        playFeedback(5);
                        showToast(ResourceUtils.getString(R.string.waybill_already_exists));
                        return true;
                    }
                }
            }

        }
        return false;
    }

    public void onViewClickAction(View v, Object extra) {
    }

    @Override
    public void onScanResultList(List<WaybillInfoBean> waybillBeans) {
        // A null list plays feedback 1 and keeps the current rows; otherwise the whole list is
        // replaced.
        if (waybillBeans == null) {
            playFeedback(1);
            return;
        }
        adapter.replaceData(waybillBeans);
        updateCount();
    }

    @Override
    public void onDecodeResult(@Nullable byte[] data, @Nullable ArrayList<BarcodeResult> results, @Nullable ScanSource source, long timestamp, long costTime) {
        // Only the first decoded barcode is used, and an empty text is ignored.
        if (results != null && results.size() != 0) {
            String code = results.get(0).getText();
            if (TextUtils.isEmpty(code)) {
                return;
            }
            playFeedback(0);
            mVm.search(code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDefaultUrgeTemplate(TemplateUpdateEvent event) {
        // The event bus delivers this on the main thread; it reloads the default template so the
        // next send uses it.
        mVm.loadDefaultTemplate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the onPrepare registration and releases feedback, background work and dialogs.
        // Dismissing progress here keeps its window from outliving the view.
        EventBus.getDefault().unregister(this);
        if(scanFeedback != null) {
            scanFeedback.release();
        }
        if(disposables != null) {
            disposables.dispose();
        }
        if(dialogHelper != null) {
            dialogHelper.release();
        }
        dismissProgress();
    }
}
