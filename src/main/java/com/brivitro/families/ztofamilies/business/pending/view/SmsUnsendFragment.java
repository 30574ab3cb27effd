/*
 * Lists pending items for tab type 5 and sends for the checked rows. Two buttons, throttled
 * through RxView, either send messages directly or send with code 3 through sendWithConfirm, which
 * asks for confirmation when the filter would drop some rows. Loads, page loads and filter
 * searches hand the stored query fields to UnsendPresenter, and the header checkbox and adapter
 * keep the checked state in step.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.lannelia.base.R;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.PendingListView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brivitro.families.ztofamilies.PendingBeanUtils;
import com.brivitro.families.ztofamilies.UnsendPresenter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SmsUnsendFragment extends BasePendingFragment implements PendingListView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.btn_sms_send_msg)
    public Button btnSendMsg;
    @BindView(R.id.btn_sms_send_msg_and_call)
    public Button btnSendMsgAndCall;
    @BindView(com.lannelia.base.R.id.checkbox)
    public CheckBox checkBox;
    /**
     * Set by the injection at the start of initViews; searchWithFilter guards against the
     * presenter being null.
     */
    public BaseInfoConfigDao mBaseInfoConfigDao;
    public UnsendPresenter mUnsendPresenter;
    public ProgressDialog progressDialog;
    public DialogManager dialogHelper;


    public static SmsUnsendFragment newInstance() {
        return new SmsUnsendFragment();
    }

    /**
     * Does nothing when checkSelectionLimit fails; otherwise every checked row goes to
     * sendMessages, with no filter check or dialog.
     */
    private void sendMessage(Object o) throws Exception {
        if (!checkSelectionLimit()) return;
        List<PendingBean> datas = adapter.getCheckedItems();
        mUnsendPresenter.sendMessages(datas);
    }

    private void sendMessageAndCall(Object o) throws Exception {
        if (!checkSelectionLimit()) return;
        List<PendingBean> datas = adapter.getCheckedItems();
        sendWithConfirm(datas, 3);
    }

    @Override
    public void hideLoading() {
        if (progressDialog == null) return;
        progressDialog.dismiss();
    }

    // Asks for confirmation first when some of the selected items are filtered out
    public final void sendWithConfirm(List<PendingBean> datas, int code) {
        List<PendingBean> temp = PendingBeanUtils.filterBeans(datas, false);
        // Example: with 4 rows checked and 1 dropped by the filter, the dialog gets 3 and 1, and
        // confirming sends all 4 through doSend. With nothing dropped, send runs at once.
        if (temp.size() < datas.size()) {
            DialogConfig error = ConfigManager.getInstance().getDialogConfig();
            dialogHelper.showPartialConfirm(error, temp.size(), datas.size() - temp.size(), () -> {
                doSend(datas, code);
            });
        } else if (temp.size() == datas.size()) {
            mUnsendPresenter.send(datas, code);
        }
    }

    private void doSend(List<PendingBean> datas, int code) {
        mUnsendPresenter.send(datas, code);
    }

    /**
     * The countEnabled argument becomes statusCode, typeCode is stored as given, all three filters
     * become -200 and the text search is cleared.
     */
    public void searchWithFilter(int countEnabled, int typeCode, String startTime, String endTime) {
        searchText = "";
        statusCode = countEnabled;
        this.typeCode = typeCode;
        this.countEnabled = true;
        firstFilter = -200;
        secondFilter = -200;
        thirdFilter = -200;
        queryStartDate = startTime;
        queryEndDate = endTime;
        // Values are stored even when the presenter is absent, so a later loadData uses them.
        if (mUnsendPresenter == null) return;
        mUnsendPresenter.loadData(tabType, searchText, statusCode, typeCode, firstFilter, secondFilter, thirdFilter, new ArrayList<>(), queryStartDate, queryEndDate);
    }

    @Override
    public void loadData() {
        countEnabled = true;
        mUnsendPresenter.loadData(tabType, searchText, statusCode, typeCode, firstFilter, secondFilter, thirdFilter, new ArrayList<>(), queryStartDate, queryEndDate);
        // Unchecking the box clears every row through the listener set in initViews.
        checkBox.setChecked(false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection must come first; the adapter is built before super.initViews because
        // createAdapter returns this field.
        createFragmentComponent().inject(this);
        tabType = 5;
        stockAdapter = new StockAdapter(R.layout.adapter_item_pending, mBaseInfoConfigDao, tabType, false);
        super.initViews(savedInstanceState);
        dialogHelper = new DialogManager(getChildFragmentManager());
        // throttleFirst passes only the first click in each 1000 ms window, so a double tap sends
        // once.
        RxView.clicks(btnSendMsg).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> sendMessage(o));
        RxView.clicks(btnSendMsgAndCall).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> sendMessageAndCall(o));
        setLoadEnabled(false);
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_unsend;
    }

    @Override
    public void loadMoreData(int page) {
        // False only for page loads; loadData and searchWithFilter set it true.
        countEnabled = false;
        mUnsendPresenter.loadMore(tabType, searchText, statusCode, typeCode, firstFilter, secondFilter, thirdFilter, new ArrayList<>(), queryStartDate, queryEndDate);
    }

    @Override
    public StockAdapter createAdapter() {
        return stockAdapter;
    }

    @Override
    public void setLoadEnabled(boolean enableSelect) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.setAllChecked(isChecked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnsendPresenter.onDestroy();
        // cancel closes the progress dialog if it was ever created; it stays null until the first
        // showLoading.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        countListener = null;
    }

    @Override
    public void onSelectAllChanged(boolean isAll) {
        // The listener is detached while the box is set so setAllChecked does not rewrite the
        // rows; the box is checked only when every row is, including when the list is empty.
        checkBox.setText("全选(" + stockAdapter.getCheckedItems().size() + ")");
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(stockAdapter.getCheckedItems().size() == stockAdapter.getData().size());
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void bindPresenter() {
        mUnsendPresenter.init();
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            // Built once and reused, and it cannot be dismissed by back or an outside tap.
            progressDialog = showProgressDialog(getLifecycleActivity(), "请稍后");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }
}
