/*
 * Shows a paged, searchable staff list with the store manager moved out of the list into a header
 * view. loadPage reads the search keyword and asks mVm for a page. onListLoaded receives the
 * result, fills the header from the manager entry, drops that entry and passes the rest to
 * onDataLoaded. updateHeaderView shows the header only when no keyword is set. A StaffChangedEvent
 * on the event bus only marks the list stale, and onPageVisible refreshes it later. The bus
 * subscription is opened in onPrepare and closed in onDestroy.
 */
package com.brivitro.families.ztofamilies.business.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.account.adapter.StaffManagerListAdapter;
import com.brivitro.families.ztofamilies.business.setting.ui.BasicCustomerOpFragment;
import com.brivitro.families.ztofamilies.StaffChangedEvent;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.StaffManagerViewModel;
import com.brivitro.families.ztofamilies.BaseListCallback;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.account.StaffResult;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 员工管理
 */
public class StaffManagerFragment extends BasicCustomerOpFragment<StaffResult> implements BaseListCallback<StaffResult> {
    public static final String TAG = StaffManagerFragment.class.getSimpleName();
    public StaffManagerViewModel mVm;

    @Override
    public void initAdapter() {
        // Builds the injection component from the application's app component and a module for
        // this fragment. inject(this) supplies the injected members, and mVm has no other
        // assignment here even though loadPage and onDestroy call it.
        ComponentBuilder.Builder buidler=ComponentBuilder.builder();
        buidler.appComponent(((App) activity.getApplication()).getAppComponent());
        buidler.fragmentModule(new FragmentModule(this));
        buidler.build().inject(this);
    }

    public View headerView;
    public String searchKeyword;

    @Override
    public void bindViews() {
        adapter = new StaffManagerListAdapter();
        // The header is inflated once, with no parent, and kept in a field so that
        // updateHeaderView adds and removes this same instance.
        headerView = LayoutInflater.from(activity).
                inflate(R.layout.account_manage_head_layout, null, false);
        adapter.setHeaderAndEmpty(true);
    }

    @Override
    public void onListLoaded(BaseListResult<StaffResult> data) {
        if (data != null) {
            StaffResult manager = null;
            // If several items are store managers, each overwrites the header and only the last is
            // removed. For example, [A, M1, B, M2] shows M2 and leaves [A, M1, B]. If none
            // matches, manager stays null.
            for (StaffResult result : data.getItems()) {
                if (result.isStoreManager()) {
                    ((TextView) headerView.findViewById(R.id.tv_store_manager)).setText(result.getFullName());
                    ((TextView) headerView.findViewById(R.id.tv_principal_phone)).setText(result.getPhone());
                    manager = result;
                }
            }
            data.getItems().remove(manager);
            // The header is toggled before the rows are handed over, using the keyword stored by
            // the loadPage call that made this request.
            updateHeaderView();
            onDataLoaded(data.getItems());
        }
    }

    @Override
    public void loadData() {
        searchEdit.setHint(R.string.account_staff_manager_list_search_hint);
    }


    @Override
    public void initParams() {
        dispatchEvent(StatusBarStyle.light, R.string.account_staff_manager_list_title,
                R.string.account_staff_manager_list_add, -1, true);
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        loadPage();
    }

    @Override
    public void loadPage() {
        // The trimmed keyword is kept in a field because updateHeaderView decides header
        // visibility from it after the response or failure arrives.
        searchKeyword = searchEdit.getText().toString().trim();
        mVm.loadStaffs(page, searchKeyword);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_layout:
                showStaffDetail(position);
                break;
            default:
                break;
        }
    }

    /**
     * 启动员工详情
     **/
    public final void showStaffDetail(int position) {
        try {
            // The position is read straight from the adapter's data. A bad index or cast throws,
            // which the catch below only prints, so the click does nothing.
            StaffResult staff = (StaffResult) adapter.getData().get(position);
            if (null != staff) {
                AccountHelper helper = new AccountHelper();
                helper.openPage(this, helper.staffDetailIntent(staff));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void updateHeaderView() {
        // The header is removed only when a keyword is set and exactly one header is present. It
        // is added when no keyword is set and no header is present.
        if (!StringUtils.isEmpty(searchKeyword)) {
            if (adapter.getHeaderLayoutCount() == 1) {
                adapter.removeHeaderView(headerView);
            }
        } else if (adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(headerView);
        }
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
        // The refresh waits until the page is visible again, and the flag is cleared so later
        // visits don't reload.
        if (needRefresh) {
            onRefresh();
            needRefresh = false;
        }
    }

    @Override
    public void onRequestFailed(String returnCode, String message) {
        super.onRequestFailed(returnCode, message);
        // On failure the header rule is still applied, so the header matches the current keyword
        // even when no rows arrive.
        updateHeaderView();
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        // Each page request asks for 50 rows, set after the base preparation has run.
        pageSize = 50;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVm.release();
        // This pairs with the registration in onPrepare, so the destroyed fragment gets no more
        // events.
        EventBusHelper.getInstance().unregister(this);
    }

    public boolean needRefresh = false;//是否需要刷新

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StaffChangedEvent msg) {
        // The event's content is not read. Any non-null event just marks the list for reload on
        // the next onPageVisible.
        if (msg != null) {
            needRefresh = true;
        }
    }

    @Override
    public void onTitleRightClick(View v) {
        AccountHelper helper = new AccountHelper();
        helper.openPage(this, helper.staffAddIntent());
    }

    @Override
    public void onTitleHelpClick() {
        FragmentNavigator navigator = new FragmentNavigator();
        navigator.navigateForResult(activity, 9);
    }
}
