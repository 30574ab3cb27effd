/*
 * The delivery tab (tabType 3) of the pending list: it injects its presenter and config DAO,
 * builds the StockAdapter itself and lets the base class decide when to load. First-page loads and
 * filtered searches go to loadPending with countEnabled on, while next pages go to loadNextPage
 * with it off. Checked items can be sent for outbound after a confirmation dialog or reported as
 * problem items, and a select-all box is kept in step with the adapter's checks.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.DeliveryPresenter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.ArrayList;
import java.util.List;

public class DeliveryFragment extends BasePendingFragment implements CompoundButton.OnCheckedChangeListener {

    @Inject
    public DeliveryPresenter mDeliveryPresenter;
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    @BindView(R.id.button_outbound)
    public Button buttonOutBound;
    @BindView(R.id.button_problem_reg)
    public Button btnProblemReg;
    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;
    /**
     * Created by the first showLoading and reused after that; null means it was never shown.
     */
    public ProgressDialog loadingDialog;

    public static DeliveryFragment newInstance() {
        return new DeliveryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery;
    }

    @OnClick(R.id.button_problem_reg)
    public void onClick() {
        openQuestionList();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = showProgressDialog(getLifecycleActivity(), "请稍后");
            // Back and outside taps cannot close it; only hideLoading does.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog == null) return;
        loadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter, closes any dialog still open and drops the count listener, so
        // base callbacks that arrive later skip the tab count.
        mDeliveryPresenter.detach();
        hideLoading();
        countListener = null;
    }

    public void onVisibilityChanged(boolean isForTab) {
    }

    public void confirmOutbound(List<PendingBean> data) {
        // A null or empty selection only shows a toast; otherwise submission waits for the confirm
        // action of the configured dialog.
        if (data != null && data.size() > 0) {
            DialogConfig dialogConfig = ConfigManager.getInstance().getDialogConfig();
            new DialogManager(getChildFragmentManager()).show(dialogConfig, () -> {
                submitList(data);
            });
        } else {
            ToastUtils.show(R.string.select_one_item_please);
        }
    }

    private void submitList(List list) {
        mDeliveryPresenter.submitOutbound(list);
    }

    @Override
    public void loadMoreData(int page) {
        // countEnabled is cleared for page loads, so their results and failures do not update the
        // tab count.
        countEnabled = false;
        mDeliveryPresenter.loadNextPage(tabType, billCodeFilter, statusCode, typeCode, firstFilter,
                secondFilter, thirdFilter, new ArrayList<>(), queryStartDate, queryEndDate);
    }


    @Override
    public StockAdapter createAdapter() {
        // Returns the adapter built in initViews; it is null if asked for before then.
        return stockAdapter;
    }

    /**
     * The four arguments are stored in order as statusCode, typeCode, queryStartDate and
     * queryEndDate, while the bill-code filter and the three filters go back to their defaults, so
     * a search never keeps earlier filters.
     */
    public void searchWithFilter(int startTime, int endTime, String searchKey, String company) {
        billCodeFilter = "";
        statusCode = startTime;
        typeCode = endTime;
        countEnabled = true;
        firstFilter = -200;
        secondFilter = -200;
        thirdFilter = -200;
        queryStartDate = searchKey;
        queryEndDate = company;
        mDeliveryPresenter.loadPending(tabType, billCodeFilter, statusCode, typeCode, firstFilter,
                secondFilter, thirdFilter, new ArrayList<>(), queryStartDate, queryEndDate);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection, tabType and the adapter must be set before super.initView, because it calls
        // bindPresenter and tryLoadData.
        createFragmentComponent().inject(this);
        tabType = 3;
        stockAdapter = new StockAdapter(R.layout.layout_pending_list_item, mBaseInfoConfigDao, true);
        super.initViews(savedInstanceState);
        buttonOutBound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOutbound(stockAdapter.getCheckedItems());
            }
        });
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void bindPresenter() {
        mDeliveryPresenter.attach();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        stockAdapter.setAllChecked(isChecked);
    }

    /**
     * Called on each check change. The listener is removed while the box is set, because
     * onCheckedChanged calls setAllChecked: with 5 items all checked and one unchecked, 4 != 5
     * unchecks the box, and without the detach that would also clear the other four.
     */
    @Override
    public void onSelectAllChanged(boolean isAll) {
        checkBox.setText("全选(" + stockAdapter.getCheckedItems().size() + ")");
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(stockAdapter.getCheckedItems().size() == stockAdapter.getData().size());
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void loadData() {
        // A first-page load updates the tab count.
        countEnabled = true;
        mDeliveryPresenter.loadPending(tabType, billCodeFilter, statusCode, typeCode, firstFilter,
                secondFilter, thirdFilter, new ArrayList<>(), queryStartDate, queryEndDate);
        // If the box was checked, this still passes through onCheckedChanged and clears every
        // item's check, so a reload starts with no selection.
        checkBox.setChecked(false);
        checkBox.setText("全选");
    }
}
