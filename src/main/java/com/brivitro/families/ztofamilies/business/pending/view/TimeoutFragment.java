/*
 * Shows a list of timed-out pending items with a select-all checkbox and a menu of batch
 * operations, and hands all data work to a TimeoutPresenter. initView injects dependencies, sets
 * type to 2, builds the StockAdapter and then lets the base class finish setup. Refresh, load-more
 * and updateQuery send the inherited query fields to the presenter. The operating button opens a
 * popup whose actions act on the adapter's checked rows.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.appcompat.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.yalantis.ucrop.R;
import com.brivitro.families.ztofamilies.BasePendingFragment;
import com.brivitro.families.ztofamilies.TimeoutPresenter;
import com.brivitro.families.ztofamilies.TimeoutView;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;

public class TimeoutFragment extends BasePendingFragment implements TimeoutView {

    /**
     * Passed to the StockAdapter in initView but never assigned in this class, so it has to be
     * filled by the inject call that runs before the adapter is built.
     */
    public BaseInfoConfigDao mBaseInfoConfigDao;
    @BindView(R.id.button_operating)
    public Button buttonOperating;
    @BindView(R.id.checkbox)
    public CheckBox checkBox;
    public ProgressDialog progressDialog;

    public TimeoutPresenter mTimeoutPresenter;

    public static TimeoutFragment newInstance() {
        return new TimeoutFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pending_frag_timeout_old;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onRefresh() {
        // Set here and in updateQuery and cleared in loadMore, so it records which kind of request
        // was sent last.
        isRefresh = true;
        mTimeoutPresenter.refresh(type, keyword, queryType, sortType,
                dateRange, statusCode, pageIndex);
        // Unchecking fires the bound checked-change listener, which calls
        // adapter.setAllChecked(false). After a refresh, nothing stays selected.
        checkBox.setChecked(false);
    }

    @Override
    public void refreshData() {
        mTimeoutPresenter.reload();
    }

    @Override
    public void loadMore(int page) {
        isRefresh = false;
        mTimeoutPresenter.loadMore(type, keyword, queryType, sortType,
                dateRange, statusCode, pageIndex);
    }

    @OnCheckedChanged(R.id.checkbox)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reached through the listener that TimeoutFragment_ViewBinding installs, so it runs on
        // user taps and also on programmatic setChecked calls such as the one in onRefresh.
        adapter.setAllChecked(isChecked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached when the view is destroyed, and recyclerView is dropped so the
        // fragment keeps no reference into the destroyed hierarchy.
        mTimeoutPresenter.detach();
        recyclerView = null;
    }

    @Override
    public void updateSelectAllText(boolean isSelectAll) {
        // The label counts stockAdapter's checked rows whatever isSelectAll is, so three checked
        // rows give 全选(3).
        checkBox.setText("全选("
                + stockAdapter.getCheckedItems().size()
                + ")");
    }

    @Override
    public StockAdapter getStockAdapter() {
        return stockAdapter;
    }

    /**
     * Stores the new filters so later onRefresh and loadMore calls reuse them, then requests a
     * fresh load; while the presenter is still null only the fields change, and the next refresh
     * picks them up.
     */
    public void updateQuery(String keyWord, int queryType, int sortType,
            int dateRange, int statusCode, int pageIndex) {
        keyword = keyWord;
        this.queryType = queryType;
        this.sortType = sortType;
        isRefresh = true;
        this.dateRange = dateRange;
        this.statusCode = statusCode;
        this.pageIndex = pageIndex;

        if (mTimeoutPresenter != null) {
            mTimeoutPresenter.refresh(type, keyWord, queryType,
                    sortType, dateRange, statusCode, pageIndex);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and neither the back key nor an outside touch
        // closes it, so only hideLoading dismisses it.
        if (progressDialog == null) {
            progressDialog = showProgressDialog(getActivity(),
                    "请稍后");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection comes first because the adapter built next takes mBaseInfoConfigDao, and type
        // and stockAdapter are both set before super.initView runs.
        getComponent().inject(this);
        type = 2;
        stockAdapter = new StockAdapter(R.layout.pending_item_timeout,
            mBaseInfoConfigDao, true);
        super.initView(savedInstanceState);
        buttonOperating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // When canOperate() refuses, the click does nothing, but the instrumentation exit
                // call still runs so that each enter is paired with an exit.
                if (!canOperate()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showPopupMenu();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public final void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(getActivity(),
                buttonOperating);
        popupMenu.getMenuInflater()
                .inflate(R.menu.pending_timeout_operating, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                NBSActionInstrumentation.onMenuItemClickEnter(menuItem, this);
                // Delete and outbound send the currently checked items to the presenter, the
                // problem action goes through showConfirm first, and other ids are ignored; true
                // is returned for every item, so the click counts as handled.
                int itemId = menuItem.getItemId();
                switch (itemId) {
                    case R.id.action_timeout_delete:
                        mTimeoutPresenter
                                .deleteSelected(adapter.getCheckedItems());
                        break;
                    case R.id.action_timeout_outbound:
                        mTimeoutPresenter
                                .submitSelected(adapter.getCheckedItems());
                        break;
                    case R.id.action_timeout_problem:
                        showConfirm();
                        break;
                    default:
                        break;
                }
                NBSActionInstrumentation.onMenuItemClickExit();
                return true;
            }
        });
        popupMenu.show();
    }
}
