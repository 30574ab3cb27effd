/*
 * Lists pending items for tab type 6 and acts on the checked rows. The operating button opens a
 * popup whose items resend through sendWithConfirm, write off through FailedPresenter, or open the
 * question list. Loads, page loads and filter searches hand the same stored query fields to the
 * presenter, and the header checkbox and the adapter keep each other's checked state in step.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannelia.base.R;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.PendingListView;
import com.brivitro.families.ztofamilies.PendingBeanUtils;
import com.brivitro.families.ztofamilies.FailedPresenter;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.ArrayList;
import java.util.List;

public class SmsFailedFragment extends BasePendingFragment implements PendingListView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_operating)
    public Button mButtonOperating;
    @BindView(R.id.checkbox)
    public CheckBox checkBox;
    /**
     * Filled by the injection at the start of initViews, before the adapter or any load uses them.
     */
    public BaseInfoConfigDao mBaseInfoConfigDao;
    public FailedPresenter mFailedPresenter;
    public ProgressDialog progressDialog;
    public DialogManager dialogHelper;


    public static SmsFailedFragment newInstance() {
        return new SmsFailedFragment();
    }

    private void submitList(List<PendingBean> datas, int code) {
        mFailedPresenter.resend(datas, code);
    }


    @OnClick(R.id.btn_operating)
    public void showPopMenu(View view) {
        // No menu opens when checkSelectionLimit rejects the current selection.
        if (!checkSelectionLimit()) return;
        PopupMenu popMenu = new PopupMenu(getLifecycleActivity(), mButtonOperating);
        MenuInflater inflater = popMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_sms_fail, popMenu.getMenu());
        popMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        popMenu.show();
    }

    /**
     * Returns true for every item so the click counts as handled; an unlisted id does nothing.
     * Code 1 is sent for resend-SMS and 2 for resend-call.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        List<PendingBean> datas = adapter.getCheckedItems();
        switch (item.getItemId()) {
            case R.id.menu_resend_sms:
                sendWithConfirm(datas, 1);
                break;
            case R.id.menu_resend_call:
                sendWithConfirm(datas, 2);
                break;
            case R.id.menu_write_off:
                mFailedPresenter.writeOff(datas);
                break;
            case R.id.menu_batch_problem:
                openQuestionList();
                break;
        }
        return true;
    }

    @Override
    public void hideLoading() {
        if (progressDialog == null) return;
        progressDialog.dismiss();
    }

    // Asks for confirmation first when some of the selected items are filtered out
    public final void sendWithConfirm(List<PendingBean> datas, int code) {
        List<PendingBean> temp = PendingBeanUtils.filterBeans(datas, false);
        // Example: with 5 rows checked and 3 kept by the filter, the dialog gets 3 and 2, and
        // confirming submits all 5 rows. With nothing filtered out, the resend runs at once with
        // no dialog.
        if (temp.size() < datas.size()) {
            DialogConfig error = ConfigManager.getInstance().getDialogConfig();
            dialogHelper.showPartialConfirm(error, temp.size(), datas.size() - temp.size(), () -> {
                submitList(datas, code);
            });
        } else if (temp.size() == datas.size()) {
            mFailedPresenter.resend(datas, code);
        }
    }

    /**
     * Clears the text search, stores a new filter set and reloads from the start; the countEnabled
     * argument becomes statusCode and ownerEnabled becomes secondFilter, and later loadData and
     * loadMoreData reuse these stored values.
     */
    public void searchWithFilter(int countEnabled, int ownerEnabled, String startTime, String endTime) {
        searchText = "";
        statusCode = countEnabled;
        typeCode = 1;
        this.countEnabled = true;
        firstFilter = -200;
        secondFilter = ownerEnabled;
        thirdFilter = -200;
        queryStartDate = startTime;
        queryEndDate = endTime;
        mFailedPresenter.loadData(tabType, searchText, statusCode, typeCode, firstFilter, secondFilter, thirdFilter, new ArrayList<>(), queryStartDate, queryEndDate);
    }

    @Override
    public void loadData() {
        // True here and in searchWithFilter, false for page loads in loadMoreData.
        countEnabled = true;
        mFailedPresenter.loadData(tabType, searchText, statusCode, typeCode, firstFilter, secondFilter, thirdFilter, new ArrayList<>(), queryStartDate, queryEndDate);
        // Unchecking the box also unchecks every row through the listener set in initViews;
        // nothing fires if it was already unchecked.
        checkBox.setChecked(false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Injection must run first so the DAO and presenter exist; the adapter is then built
        // before super.initViews because createAdapter returns this field.
        createFragmentComponent().inject(this);
        tabType = 6;
        stockAdapter = new StockAdapter(R.layout.adapter_item_pending, mBaseInfoConfigDao, tabType, false);
        super.initViews(savedInstanceState);
        dialogHelper = new DialogManager(getChildFragmentManager());
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_failed;
    }

    @Override
    public void loadMoreData(int page) {
        countEnabled = false;
        mFailedPresenter.loadMore(tabType, searchText, statusCode, typeCode, firstFilter, secondFilter, thirdFilter, new ArrayList<>(), queryStartDate, queryEndDate);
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
        mFailedPresenter.onDestroy();
        // Closes a progress dialog still on screen once the presenter has been released.
        hideLoading();
        countListener = null;
    }

    @Override
    public void onSelectAllChanged(boolean isAll) {
        // The listener is detached while the box is set so setAllChecked does not overwrite the
        // rows. Example: 3 of 5 checked leaves it unchecked; 5 of 5 checks it; with no rows, 0
        // equals 0 and it is checked.
        checkBox.setText("全选(" + stockAdapter.getCheckedItems().size() + ")");
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(stockAdapter.getCheckedItems().size() == stockAdapter.getData().size());
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void bindPresenter() {
        mFailedPresenter.init();
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            // Built once and reused; it ignores back presses and outside taps, so it closes
            // through hideLoading.
            progressDialog = showProgressDialog(getLifecycleActivity(), "请稍后");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }
}
