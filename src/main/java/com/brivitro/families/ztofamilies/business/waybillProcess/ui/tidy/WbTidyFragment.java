/*
 * Drives a waybill inventory-check screen that works in one of two modes from the modes array: per
 * shelf, or for the whole depot. Scanner results and keyboard input pass through handleScanCode or
 * the editor listener. Shelf codes go into shelfEdit and are pushed into a stream throttled to one
 * code per two seconds, which then queries that shelf's waybills. Waybill codes are submitted to
 * the injected view model, which calls back through onItemsLoaded, onItemAdded, updateCounts and
 * onOperateSuccess to fill the list and the counts array. The mode and last shelf are saved per
 * depot on back press and read back in initData and initView.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AudioFeedback;
import com.brivitro.families.ztofamilies.BaseInfoListener;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DateUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DialogCallback;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.InputFilterHelper;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.MaskTransformation;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.OcrPhoneTip;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.PhoneFormatter;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanResult3;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StringUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brivitro.families.ztofamilies.TidyItem;
import com.brivitro.families.ztofamilies.TidyMode;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WbTidyViewModel;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.inbound.dialog.BasicDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.adapter.WbTidyAdapter;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.IBaseScanFragment;
import com.brivitro.families.ztofamilies.databinding.IncludeSlidingUpPanelContentBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeWbTidyInputViewBinding;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 运单整理fragment
 */
public class WbTidyFragment extends IBaseScanFragment implements BaseInfoListener, OnViewClickListener<Object> {
    private static final String TAG = "WbTidyFragment";

    /**
     * Request codes passed to startRequest in queryShelf and submitQuery, and matched again in
     * onFragmentResult.
     */
    private static final int REQUEST_CODE_SHELF = 0x01;
    private static final int REQUEST_CODE_WAYBILL = 0x02;

    /**
     * Prefix for the saved last shelf code; depotCode is appended so each depot keeps its own
     * value.
     */
    private static final String KEY_LAST_SHELF = "lastShelfCode";

    public ConstraintLayout inputLayout;
    public ClearableEditText shelfEdit;
    public ClearableEditText waybillEdit;

    public TextView totalCountText;

    public TextView checkedCountText;

    public TextView unsetPointText;

    public RecyclerView recyclerView;

    public Button confirmButton;

    /**
     * Injected in initComponent, so it must not be used before that call.
     */
    @Inject
    public WbTidyViewModel mWbTidyViewModel;

    public SegmentTabLayout tabLayout;

    /**
     * Read from the current user in initData; used as the suffix of both saved-state keys.
     */
    private String depotCode;

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_tidy;
    }

    @Override
    public void onRetry() {

    }

    /**
     * The keyboard is hidden before any branch runs. The two count labels either offer to clear
     * local data (when items are checked) or open the shelf page directly.
     */
    @Override
    public void onViewClick(View v) {
        KeyboardUtils.hideKeyboard(mActivity);
        switch (v.getId()) {
            case R.id.tidy_confirm_button:
                // On confirm, the list and counts are cleared and the shelf input is emptied.
                showConfirmDialog(R.string.wb_process_tidy_confirm_checked_complete, () -> {
                    clearShelfText();
                });
                break;
            case R.id.balanceText:
            case R.id.tvUnsetPointNum:
                if (hasCheckedItems()) {
                    showConfirmDialog(R.string.wb_process_tidy_double_check_clear_local_data, () -> {
                        clearLocalData();
                    });
                } else {
                    queryShelf();
                }
                break;
            case R.id.tvTotalCount:
                submitQuery();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBaseInfoLoaded(List<BaseInfoConfigEntity> baseInfoConfig) {
        this.configList = baseInfoConfig;
    }

    /**
     * Assigns every view field used by the rest of the fragment, so it must run before
     * initListeners, initTabs and initRecyclerView. The binding's data is a DialogBinder wrapping
     * this fragment.
     */
    public void bindViews() {
        WbprocressFragTidyBinding binding = DataBindingUtil.bind(rootView);
        binding.setData(new DialogBinder<>(this));

        IncludeWbTidyInputViewBinding inputBinding = binding.inputView;
        shelfEdit = inputBinding.etShelfCode;
        waybillEdit = inputBinding.etWaybillCode;
        inputLayout = inputBinding.clInput;
        totalCountText = inputBinding.tvTotalCount;

        IncludeSlidingUpPanelContentBinding slidingContentBinding = binding.slidingPanelContent;
        checkedCountText = slidingContentBinding.tvCheckedCount;
        unsetPointText = slidingContentBinding.tvUnsetPointNum;
        listLayout = slidingContentBinding.llList;
        recyclerView = slidingContentBinding.rvList;
        scannerView = binding.scannerView;
        tabLayout = binding.segmentTabs;
        confirmButton = binding.confirmButton;
        setScannerTitle(ResourceUtils.getString(R.string.wb_process_tidy_outbound_title), true, false);

        // Tapping the title opens the reset dialog, whose confirm resets the view model.
        binding.titleText.setOnClickListener(this::showResetDialog);
    }

    @Override
    public void onItemClick(View v, Object data) {
    }

    /**
     * Every time the page becomes visible, the view model is refreshed and the scanner resumes;
     * the scanner is paused again when the page is hidden.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mWbTidyViewModel.refresh();
        resumeScanner();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        pauseScanner();
    }

    @Override
    public void onBackClick() {
        new FragmentNavigator().navigate(mActivity, 5);
    }

    /**
     * Only RESULT_OK is handled. For the shelf request, a true updateListFlag reloads the list;
     * otherwise the returned shelfCode (null becomes "") is put into shelfEdit and shelf mode is
     * applied.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_SHELF == requestCode) {
                if (data.getBoolean("updateListFlag")) {
                    refreshList();
                } else {
                    String temp = data.getString("shelfCode");
                    shelfEdit.setText(temp == null ? "" : temp);
                    applyTidyMode(shelfMode);
                }
            } else if (REQUEST_CODE_WAYBILL == requestCode) {
                if (data.getBoolean("updateListFlag")) {
                    refreshList();
                }
            }
        }
    }

    /**
     * In shelf mode, the shelf is requeried and the shelf code is pushed into the throttled
     * stream, which issues the waybill query. In full mode, waybills are queried with an empty
     * shelf code. Both request page 1.
     */
    public final void refreshList() {
        if (tidyMode.isShelfMode()) {
            mWbTidyViewModel.queryShelf(getShelfCode(), 1);
            observer.onNext(getShelfCode());
        } else if (tidyMode.isFullMode()) {
            mWbTidyViewModel.queryWaybills(tidyMode.getType(), "", 1);
        }
    }

    /**
     * The shelf code stays empty outside shelf mode, so full mode queries all waybills of its
     * type.
     */
    public final void queryWaybills() {
        String shelfCode = "";
        if (tidyMode.isShelfMode()) {
            shelfCode = getShelfCode();
            mWbTidyViewModel.queryShelf(shelfCode, 1);
        }
        mWbTidyViewModel.queryWaybills(tidyMode.getType(), shelfCode, 1);
    }

    /**
     * The subscriber captured by the Observable in initScanObserver. It is null until that method
     * subscribes, so every observer.onNext call depends on initScanObserver having run.
     */
    private Observer observer;

    /**
     * Removes any item filter, requeries the shelf and loads a null list; onItemsLoaded turns that
     * into a checked count of 0 and hides the confirm button.
     */
    public final void clearData() {
        mWbTidyViewModel.setFilter(null, null);
        mWbTidyViewModel.queryShelf(getShelfCode(), 1);
        onItemsLoaded(null);
    }

    /**
     * Setting waitingSubmitResult blocks every further scan in handleScanCode until onItemAdded
     * clears it.
     */
    public final void submitWaybillCode(String waybillCode) {
        rememberScanCode(waybillCode);
        waybillEdit.setText(waybillCode);
        mWbTidyViewModel.submit(tidyMode.getType(), waybillCode, getShelfCode());
        waitingSubmitResult = true;
    }

    /**
     * True from submitWaybillCode until onItemAdded; while true, handleScanCode drops all codes.
     */
    private boolean waitingSubmitResult = false;
    private String lastScanCode = "";

    // The same code is ignored until clearLastCodeTask resets it
    public final void rememberScanCode(String s) {
        lastScanCode = s;
        // Cancelling the pending task before posting it again restarts the 1300 ms window. A code
        // scanned at 0 ms and again at 1000 ms stays blocked until 2300 ms.
        waybillEdit.removeCallbacks(clearLastCodeTask);
        waybillEdit.postDelayed(clearLastCodeTask, 1300);
    }

    @Override
    public void onOperateSuccess() {

        ToastUtils.show("操作成功!");

        clearData();

        shelfEdit.setText("");
        waybillEdit.setText("");

        if (tidyMode.isShelfMode()) {
            mWbTidyViewModel.queryShelf("", 1);
        } else {
            mWbTidyViewModel.queryWaybills(tidyMode.getType(), "", 1);
        }

    }

    /**
     * Only the code of the first scan result is used; the image, OCR tip and timing arguments are
     * ignored.
     */
    @Override
    public void onScanResult(@Nullable byte[] imageData, @Nullable ArrayList<ScanResult3> list, @Nullable OcrPhoneTip phoneTip, long startTime, long stopTime) {
        if (list != null && !list.isEmpty()) {
            String temp = list.get(0).getCode();
            handleScanCode(temp);
        }
    }

    public final void initListeners() {
        // Handles the IME Done action or an Enter key. The ACTION_DOWN check below means only the
        // key-down half of a key press is handled, so one press does not act twice.
        TextView.OnEditorActionListener listener = (v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE && !(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                return false;
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return false;
            String shelfCode = getShelfCode();

            if (shelfEdit.getId() == v.getId()) {
                // Enter on the shelf field sends the shelf code into the throttled stream rather
                // than querying directly.
                observer.onNext(shelfCode);
            } else if (waybillEdit.getId() == v.getId()) {
                // In shelf mode, a waybill is only submitted when the shelf field holds a valid
                // shelf code; an empty waybill field is ignored without a message.
                if (tidyMode.isShelfMode() && !BillCodeValidator.isValidShelf(shelfCode)) {
                    ToastUtils.show(R.string.batch_inbound_storage_rack_number_does_not_conform_to_the_rules);
                } else {
                    Editable et = waybillEdit.getText();
                    String waybillCode = et == null ? "" : et.toString();
                    if (!StringUtils.isEmpty(waybillCode)) {
                        submitWaybillCode(waybillCode);
                    }
                }
            }

            // The event is consumed for both fields, even when nothing was submitted.
            return true;
        };

        shelfEdit.setOnEditorActionListener(listener);

        waybillEdit.setOnEditorActionListener(listener);

        textWatcher = new TextWatcher() {
            // Holds the shelf text from before the edit, so a cancelled history prompt can restore
            // it.
            String temp = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    // Clearing the shelf field hides the list, but only in shelf mode.
                    if (listLayout != null && getTidyMode(WbTidyFragment.this).isShelfMode())
                        listLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Changing the shelf prompts only when checked items exist; with none, the edit
                // simply stands.
                if (!hasCheckedItemsOf(WbTidyFragment.this))
                    return;

                showHistoryConfirm(WbTidyFragment.this, temp);
            }
        };

        shelfEdit.addTextChangedListener(textWatcher);

        // Losing focus pushes the shelf code into the stream, the same way Enter does.
        shelfEdit.setOnFocusChangeListener((v, hasFocus) -> onShelfFocusChanged(v, hasFocus));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // View model initialisation is deferred until the lazy init callback.
        mWbTidyViewModel.init();

    }

    private TextWatcher textWatcher;
    private CompositeDisposable disposables;

    public LinearLayoutCompat listLayout;

    private List<BaseInfoConfigEntity> configList;

    private TidyMode tidyMode;

    /**
     * The prompt text includes the current checked count.
     */
    public final void showHistoryConfirmDialog(CharSequence temp) {
        String content = ResourceUtils.getString(R.string.wb_process_tidy_has_history_confirm_over, counts[OUTBOUND]);
        DialogConfig config = DialogConfigManager.getInstance().createConfig(content);
        dialogManager.showDialog(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                clearDataOf(WbTidyFragment.this);
                shelfEdit.setText("");
                waybillEdit.setText("");
            }

            @Override
            public void onCancel() {
                // The watcher is detached while the old text is restored, otherwise the restore
                // would fire afterTextChanged and reopen this same dialog. The cursor is then
                // moved to the end of the text before the watcher is reattached.
                shelfEdit.removeTextChangedListener(getTextWatcher(WbTidyFragment.this));
                shelfEdit.setText(temp);
                shelfEdit.setSelection(temp.length());
                shelfEdit.addTextChangedListener(getTextWatcher(WbTidyFragment.this));
            }
        });
    }

    public final void showRefreshDialog() {
        String content = ResourceUtils.getString(R.string.wb_process_tidy_has_history_data_need_refresh);
        DialogConfig config = DialogConfigManager.getInstance()
                .createConfig("提醒", content,
                        -1,
                        R.string.basic_confirm);
        // Confirming discards the local data through clearData.
        dialogManager.showConfirm(config, this::clearData);
    }

    public final void showConfirmDialog(int contentRes, Runnable callback) {
        String content = ResourceUtils.getString(contentRes);
        DialogConfig config = DialogConfigManager.getInstance().createConfig(content);
        dialogManager.showConfirm(config, callback);
    }

    private void clearShelfText() {
        clearData();
        shelfEdit.setText("");
    }

    private void clearLocalData() {
        clearData();
        // The shelf page opens 800 ms after clearing, posted on the total-count view.
        totalCountText.postDelayed(this::queryShelf, 800L);
    }

    private DialogManager dialogManager;

    /**
     * Reads the checked slot of counts; most prompts in this fragment only appear when it is
     * positive.
     */
    public final boolean hasCheckedItems() {
        return counts[OUTBOUND] > 0;
    }

    /**
     * The dialog's argument is ignored; every confirm resets the view model.
     */
    private void resetData(int confirm) {
        mWbTidyViewModel.reset();
    }

    private void removeItem(int position) {
        // The item is read before it is removed so that its waybill and shelf codes can be passed
        // to the view model's filter.
        TidyItem item = adapter.getItem(position);
        if (item != null) {
            mWbTidyViewModel.setFilter(item.getWaybillCode(), item.getShelfCode());
        }
        adapter.remove(position);
        // Decrements the checked count by one, for example from 3 to 2, and refreshes only the
        // checked label and the confirm button.
        counts[OUTBOUND] = --counts[OUTBOUND];
        updateCounts(null, null, counts[OUTBOUND]);
    }

    public final void applyTidyMode(TidyMode mode) {
        // The field is set before updateModeView, because that method's queries read
        // tidyMode.getType().
        tidyMode = mode;
        updateModeView(tidyMode);
    }

    private void switchTidyMode(TidyMode mode) {
        // Data is cleared first so that checked items from the old mode do not carry over.
        clearData();
        applyTidyMode(mode);
    }

    /**
     * Static accessors used by the anonymous classes and lambdas in this fragment to reach its
     * members.
     */
    public static void showHistoryConfirm(WbTidyFragment fragment, CharSequence temp) {
        fragment.showHistoryConfirmDialog(temp);
    }

    public static boolean hasCheckedItemsOf(WbTidyFragment fragment) {
        return fragment.hasCheckedItems();
    }

    public static TidyMode[] getModesOf(WbTidyFragment fragment) {
        return fragment.modes;
    }

    public static void applyTidyModeFor(WbTidyFragment fragment, TidyMode mode) {
        fragment.applyTidyMode(mode);
    }

    public static void showSwitchConfirm(WbTidyFragment fragment, TidyMode mode) {
        fragment.showSwitchConfirmDialog(mode);
    }

    public static String getShelfCodeOf(WbTidyFragment fragment) {
        return fragment.getShelfCode();
    }

    /**
     * Stores the stream's subscriber in the fragment and returns it.
     */
    public static Observer setObserver(WbTidyFragment fragment, Observer tempObserver) {
        fragment.observer = tempObserver;
        return fragment.observer;
    }

    public static void clearDataOf(WbTidyFragment fragment) {
        fragment.clearData();
    }

    public static TextWatcher getTextWatcher(WbTidyFragment fragment) {
        return fragment.textWatcher;
    }

    public static TidyMode getTidyMode(WbTidyFragment fragment) {
        return fragment.tidyMode;
    }

    /**
     * Default mode, used when no saved mode can be read and when the shelf page returns a shelf
     * code.
     */
    private final TidyMode shelfMode = new TidyMode(0, "货架盘点", 2);

    /**
     * The order of this array is the tab order: initTabs takes the titles from it and onTabSelect
     * indexes it by tab position.
     */
    private final TidyMode[] modes = new TidyMode[]{shelfMode, new TidyMode(1, "全库盘点", 1)};
    /**
     * 0:untidy_count
     * 1:tidy_count
     * 2:checked
     */
    private final int[] counts = {0, 0, 0};

    /**
     * Index constants into counts.
     */
    private static final int UNTIDY_TOTAL = 0;
    private static final int TIDY_TOTAL = 1;
    private static final int OUTBOUND = 2;

    private WbTidyAdapter adapter;

    /**
     * The anchor argument is unused. The negative button carries the confirm text, and its
     * listener is resetData.
     */
    private void showResetDialog(View anchor) {

        BasicDialog dialog = new BasicDialog(getContext());
        dialog.setNegativeText("确定");
        dialog.setSecondaryText("取消");
        dialog.setContent("重新盘库对当天已盘库数据清零，是否重新盘库");
        dialog.setShowCloseButton(false);
        dialog.setConfirmListener(this::resetData);
        dialog.bindViews();
        dialog.show();
    }

    private void onRemoveItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click on a row asks for confirmation with the default dialog config before the
        // row at that position is removed.
        DialogConfig config = DialogConfigManager.getInstance().getDefaultConfig();
        dialogManager.showConfirm(config, () -> removeItem(position));
    }

    /**
     * Expects tidyMode to be non-null already, which initData guarantees.
     */
    public final void initTabs() {
        String[] tabArray = new String[modes.length];
        for (int i = 0; i < modes.length; i++) {
            tabArray[i] = modes[i].getName();
        }
        tabLayout.setTabData(tabArray);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // With checked items, the switch only happens after confirmation, through
                // switchTidyMode, which clears data first. The tab is snapped back right away so
                // it keeps showing the current mode until then.
                if (hasCheckedItemsOf(WbTidyFragment.this)) {
                    showSwitchConfirm(WbTidyFragment.this, getModesOf(WbTidyFragment.this)[position]);
                    tabLayout.setCurrentTab(getTidyMode(WbTidyFragment.this).getTabIndex());
                } else {
                    applyTidyModeFor(WbTidyFragment.this, getModesOf(WbTidyFragment.this)[position]);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabLayout.setCurrentTab(tidyMode.getTabIndex());
        updateModeView(tidyMode);
    }

    public final void showSwitchConfirmDialog(TidyMode nextMode) {
        String content = ResourceUtils.getString(R.string.batch_inbound_warning_exchange);
        DialogConfig config = DialogConfigManager.getInstance().createConfig(content);
        dialogManager.showConfirm(config, () -> switchTidyMode(nextMode));
    }

    public final void updateModeView(TidyMode mode) {
        // Shelf mode shows the input block and always requeries the shelf with "". Waybills are
        // queried, and the list shown, only when the shelf field already has text; that text is
        // uppercased, matching getShelfCode.
        if (mode.isShelfMode()) {
            tabLayout.setCurrentTab(mode.getTabIndex());
            inputLayout.setVisibility(View.VISIBLE);

            mWbTidyViewModel.queryShelf("", 1);
            Editable shelfEt = shelfEdit.getText();
            if (StringUtils.isEmpty(shelfEt)) {
                listLayout.setVisibility(View.GONE);
            } else {
                listLayout.setVisibility(View.VISIBLE);
                mWbTidyViewModel.queryWaybills(tidyMode.getType(), shelfEt.toString().toUpperCase(), 1);
            }
            // The hint asks for a shelf code while the shelf field is empty, and for a waybill
            // code once it has text.
            setCenterHint(TextUtils.isEmpty(shelfEt) ?
                    ResourceUtils.getString(R.string.scanner_point_to_shelf_code) :
                    ResourceUtils.getString(R.string.scanner_point_to_wbcode));
        } else if (mode.isFullMode()) {
            // Full mode hides the shelf input and lists all waybills of the mode's type.
            tabLayout.setCurrentTab(mode.getTabIndex());
            inputLayout.setVisibility(View.GONE);
            mWbTidyViewModel.queryWaybills(tidyMode.getType(), "", 1);
            listLayout.setVisibility(View.VISIBLE);
            setCenterHint(ResourceUtils.getString(R.string.scanner_point_to_wbcode));
        }
    }

    public final String getShelfCode() {
        Editable shelfEt = shelfEdit.getText();
        // Shelf codes are always uppercased, and a null Editable yields an empty string.
        return shelfEt == null ? "" : shelfEt.toString().toUpperCase();
    }

    @Override
    public void initComponent(@Nullable Bundle savedInstanceState) {
        // Injection must come first, because initData, initView and initScanObserver all use the
        // injected view model. initData must run before initView, since the tabs read tidyMode.
        ComponentBuilder.builder().appComponent(((App) mActivity.getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        initData();

        initView();

        initScanObserver();
    }

    private void onShelfFocusChanged(View v, boolean hasFocus) {
        // Only losing focus pushes the shelf code.
        if (!hasFocus) {
            observer.onNext(getShelfCode());
        }
    }

    private static final String STATE_KEY_TIDY_MODEL = "lastTidyMode";

    /**
     * Reads the mode saved by onBackPressedSupport for this depot. Whether parsing throws (the
     * error is logged) or returns null, the finally block leaves tidyMode pointing at shelfMode,
     * so it is never null afterwards.
     */
    public void initData() {
        depotCode = UserManager.getInstance().getUser().getDepotCode();
        dialogManager = new DialogManager(getChildFragmentManager());
        try {
            tidyMode = JsonUtils.fromJson(SpHelper.getString(STATE_KEY_TIDY_MODEL + depotCode), TidyMode.class);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        } finally {
            if (tidyMode == null)
                tidyMode = shelfMode;
        }
    }

    public void initView() {
        bindViews();

        InputFilterHelper.getInstance().apply(shelfEdit);
        InputFilterHelper.getInstance().apply(waybillEdit);

        // The shelf field shows its text through a MaskTransformation.
        shelfEdit.setTransformationMethod(new MaskTransformation());

        initListeners();

        String shelfCode = SpHelper.getString(KEY_LAST_SHELF + depotCode, "");
        // This setText triggers the shelf watcher. At this point counts are still zero, so no
        // history prompt appears.
        shelfEdit.setText(shelfCode);
        setCenterHint(TextUtils.isEmpty(shelfCode) ?
                ResourceUtils.getString(R.string.scanner_point_to_shelf_code) :
                ResourceUtils.getString(R.string.scanner_point_to_wbcode));

        initTabs();
        initRecyclerView();
        initPresenter();
    }

    @Override
    public void updateCounts(@Nullable Integer unTidy, @Nullable Integer tids, @Nullable Integer outbounds) {
        if (unTidy != null) {
            counts[UNTIDY_TOTAL] = unTidy;
            String content = ResourceUtils.getString(R.string.wb_process_tidy_un_set_point_num_des, unTidy);
            SpannableString s = new SpannableString(content);
            s.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_363bfb)),
                    content.length() - unTidy.toString().length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            unsetPointText.setText(s);
        }
        if (tids != null) {
            counts[TIDY_TOTAL] = tids;
            totalCountText.setText(String.valueOf(tids));
        }

        if (outbounds != null) {
            counts[OUTBOUND] = outbounds;
            String content = ResourceUtils.getString(R.string.wb_process_tidy_checked_count, outbounds);
            SpannableString s = new SpannableString(content);
            s.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_434a6b)),
                    content.length() - outbounds.toString().length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkedCountText.setText(s);

            // The confirm button is visible only while at least one item is checked.
            confirmButton.setVisibility(outbounds > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void clearWaybillInput() {
        waybillEdit.setText("");
    }

    public void queryShelf() {
        // Opens the shelf page with the current uppercased shelf code; its result comes back in
        // onFragmentResult under REQUEST_CODE_SHELF.
        Navigator navigator = new Navigator();
        startRequest(navigator.buildShelfRequest(getShelfCode()), REQUEST_CODE_SHELF);
    }

    public void submitQuery() {
        String shelfCode = "";
        Navigator navigator = new Navigator();
        // Headers are built from the config list delivered to onBaseInfoLoaded.
        Map<String, String> headers = PhoneFormatter.of(mActivity).buildHeaders(configList);
        if (tidyMode.isShelfMode()) {
            shelfCode = getShelfCode();
        }
        startRequest(navigator.buildWaybillRequest(tidyMode.getType(), shelfCode, headers), REQUEST_CODE_WAYBILL);
    }

    public void handleScanCode(String waybillCode) {

        // Codes are dropped while a submit is pending, when null, and when equal to the last
        // remembered code within its 1.3 s window.
        if (waitingSubmitResult || waybillCode == null || waybillCode.equals(lastScanCode)) return;

        KeyboardUtils.hideKeyboard(mActivity);

        if (tidyMode.isShelfMode()) {
            // In shelf mode, a scan is first tried as a shelf code after normalising it.
            String shelfCode = BillCodeValidator.normalize(waybillCode);
            if (BillCodeValidator.isValidShelf(shelfCode)) {
                rememberScanCode(shelfCode);
                // Rescanning the shelf that is already entered (trimmed, case-insensitive) is
                // remembered but otherwise ignored.
                if (shelfEdit.getText().toString().trim().equalsIgnoreCase(shelfCode)) {
                    return;
                }
                AudioFeedback.getInstance().play(83);
                shelfEdit.setText(shelfCode);
                // A new shelf code plays tone 83, fills the field and goes through the throttled
                // stream.
                observer.onNext(shelfCode);
                return;
            } else {
                // A code that is not a valid shelf is rejected while no shelf is entered. Once a
                // shelf is entered, the raw scanned code is treated as a waybill instead.
                if (StringUtils.isEmpty(shelfEdit.getText())) {
                    rememberScanCode(shelfCode);
                    ToastUtils.show(R.string.batch_inbound_storage_rack_number_does_not_conform_to_the_rules);
                    AudioFeedback.getInstance().play(113);
                    return;
                }
                if (!checkAndSubmit(waybillCode)) return;
            }
        } else {

            if (tidyMode.isFullMode()) {
                if (!checkAndSubmit(waybillCode)) return;
            }
        }

        // Reached only after a waybill was submitted, because every other path returns earlier.
        AudioFeedback.getInstance().play(97);
    }

    /**
     * On an invalid waybill, plays tone 6, shows a toast and returns false so the caller skips its
     * success tone.
     */
    public final boolean checkAndSubmit(String waybillCode) {
        if (BillCodeValidator.isValidWaybill(waybillCode)) {
            submitWaybillCode(waybillCode);
            return true;
        } else {
            AudioFeedback.getInstance().play(6);
            ToastUtils.show(R.string.wb_process_intercept_bill_invalid);
            return false;
        }
    }

    public void initRecyclerView() {
        adapter = new WbTidyAdapter();
        // Row child clicks lead to a confirmed removal through onRemoveItemClick.
        adapter.setOnItemChildClickListener(this::onRemoveItemClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        View emptyView = View.inflate(getContext(), R.layout.wb_process_tidy_empty_view, null);
        adapter.setEmptyView(emptyView);
    }

    private void resetLastScanCode() {
        lastScanCode = "";
    }

    /**
     * Posted by rememberScanCode after 1300 ms to end the duplicate-suppression window.
     */
    private final Runnable clearLastCodeTask = this::resetLastScanCode;

    public void initScanObserver() {
        // Receives the throttled shelf codes. An empty code only resets the hint. An invalid code
        // shows a toast. A valid code shows the list, moves focus to the waybill field and queries
        // that shelf's waybills using the current text of the shelf field.
        DisposableObserver<String> scanDisposable = new DisposableObserver<String>() {
            @Override
            public void onNext(String code) {
                setCenterHint(TextUtils.isEmpty(code) ?
                        ResourceUtils.getString(R.string.scanner_point_to_shelf_code) :
                        ResourceUtils.getString(R.string.scanner_point_to_wbcode));
                if (StringUtils.isEmpty(code)) return;
                boolean isShelfCode = BillCodeValidator.isValidShelf(code);
                if (!isShelfCode) {
                    ToastUtils.show("货架号不符合规则");
                    return;
                } else {
                    listLayout.setVisibility(View.VISIBLE);
                }
                waybillEdit.requestFocus();
                mWbTidyViewModel.queryWaybills(getTidyMode(WbTidyFragment.this).getType(), getShelfCodeOf(WbTidyFragment.this), 1);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // Keeping the subscriber here lets onDestroyView dispose it.
        disposables = new CompositeDisposable();
        disposables.add(scanDisposable);
        // The shelf-code stream is fed through the captured observer
        Observable<String> shelfDis = new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> newObserver) {
                setObserver(WbTidyFragment.this, newObserver);
            }
        };
        // throttleFirst passes the first code and drops any others within the next two seconds.
        // Codes sent at 0 s, 1 s and 2.5 s let through the ones at 0 s and 2.5 s.
        shelfDis.throttleFirst(2, TimeUnit.SECONDS).subscribe(scanDisposable);
    }

    @Override
    public void onDestroyView() {
        // Disposing ends the shelf stream before the view model is released.
        super.onDestroyView();
        if(disposables!=null)
            disposables.dispose();
        mWbTidyViewModel.release();
    }

    @Override
    public void onPrePause() {
        KeyboardUtils.hideKeyboard(mActivity);
        // Clears any half-typed waybill when the page pauses.
        waybillEdit.setText("");
    }

    @Override
    public boolean onBackPressedSupport() {
        // With checked items, the mode is saved, and in shelf mode the shelf code as well, under
        // depot-specific keys so initData and initView can restore them. Without checked items,
        // both keys are removed, so the next visit starts in shelf mode with an empty shelf.
        if (hasCheckedItems()) {
            SpHelper.put(STATE_KEY_TIDY_MODEL + depotCode, JsonUtils.toJson(tidyMode));
            if (tidyMode.isShelfMode()) SpHelper.put(KEY_LAST_SHELF + depotCode, getShelfCode());
        } else {
            SpHelper.remove(KEY_LAST_SHELF + depotCode);
            SpHelper.remove(STATE_KEY_TIDY_MODEL + depotCode);
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onItemsLoaded(List<TidyItem> items) {
        adapter.setNewData(items);
        // A null list counts as zero items and sets the checked count to that size.
        int itemCount = items == null ? 0 : items.size();
        updateCounts(null, null, itemCount);
        if (itemCount > 0) {
            TidyItem firstItem = items.get(0);
            String firstWaybillCode = firstItem.getCode();
            // When the first item's code is non-empty and DateUtil.isDate rejects it, the user is
            // asked to clear the data through the refresh dialog.
            if (!StringUtils.isEmpty(firstWaybillCode) && !DateUtil.isDate(firstWaybillCode)) {
                showRefreshDialog();
            }
        }
    }

    @Override
    public void onItemAdded(TidyItem item) {
        // Clearing the flag re-enables scanning. Re-remembering the last code restarts its 1.3 s
        // window from this moment, so an echo of the same scan is still dropped.
        waitingSubmitResult = false;
        rememberScanCode(lastScanCode);
        if (item == null) {
            // A null item changes no counts; the waybill input is just cleared after 500 ms.
            waybillEdit.postDelayed(this::clearWaybillInput, 500);
            return;
        }
        adapter.addData(0, item);
        recyclerView.scrollToPosition(0);

        waybillEdit.setText("");

        // The new item goes to the top of the list and the checked count rises by one, for example
        // from 2 to 3, before the waybill list is requeried.
        counts[OUTBOUND] = ++counts[OUTBOUND];
        updateCounts(null, null, counts[OUTBOUND]);

        queryWaybills();
    }
}
