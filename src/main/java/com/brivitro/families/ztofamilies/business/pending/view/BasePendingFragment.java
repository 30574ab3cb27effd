/*
 * Shared base for the pending-waybill list tabs: it holds the filter state that subclasses pass to
 * their presenter, decides when the first page loads, and handles results. A load starts through
 * tryLoadData, which needs both viewCreated (set at the end of initViews) and userVisible (set by
 * setUserVisibleHint), except for tab type 4; subclasses supply loadData and bindPresenter.
 * Results arrive in onStockLoaded or onLoadFailed, which fill the list and, when countEnabled is
 * set, report the tab's count to countListener. A waybill status event only sets needRefresh, and
 * the reload happens on the next onResume. Checked items feed the selection limit check and the
 * question-report page.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment;
import com.brivitro.families.ztofamilies.TabCountListener;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.business.problem.entity.RNQuestionBean;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.ResourceUtils;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.BaseInfoConfigListener;
import com.brivitro.families.ztofamilies.PendingListView;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ScannerHelper;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;
import com.brivitro.marketdomin.entity.result.pending.QueryStockResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePendingFragment extends BaseRefreshFragment<StockAdapter> implements BaseInfoConfigListener, PendingListView {
    /**
     * Receives record counts for the tab badge; while it is null, counts are skipped.
     */
    public TabCountListener countListener;
    public BasePendingFragment.OnRefreshListener refreshListener;
    public StockAdapter stockAdapter;
    /**
     * Set by waybillStatusChange and read by onResume, which reloads once and then clears it.
     */
    public boolean needRefresh = false;
    /**
     * When false, onStockLoaded and onLoadFailed leave the tab count alone; subclasses set it
     * before each request.
     */
    public boolean countEnabled = false;
    /**
     * Stays -1 until a subclass assigns its tab type; type 4 changes both the load rule in
     * tryLoadData and the key used for counts.
     */
    public int tabType = -1;
    public String searchCompany;
    public String searchText;
    public int statusCode = 0;
    /**
     * -200 is the default for typeCode and the three filter fields; a subclass resets the filters
     * to it when a new search starts.
     */
    public int typeCode = -200;
    public String queryStartDate;
    public String queryEndDate;
    /** Set by a tab before it asks for the first page (true) or the next one (false). */
    public boolean isRefresh;
    public String billCodeFilter = "";

    public boolean viewCreated;
    public boolean userVisible;
    /**
     * Lets tryLoadData load only once per fragment instance for tabs other than type 4, however
     * often visibility changes.
     */
    public boolean dataLoaded;
    public int firstFilter = -200;
    public int secondFilter = -200;
    public int thirdFilter = -200;

    public abstract void loadData();

    @Override
    public void onStockLoaded(QueryStockResult result, boolean isRefresh) {
        // A null result is ignored: the list is not touched and no count is reported.
        if (result != null) {
            List<PendingBean> list = result.getItems();
            if (isRefresh) {
                onDataLoaded(list);
            } else {
                onMoreDataLoaded(list);
            }
            if (countListener != null && countEnabled) {
                // Type 4 reports its count under firstFilter instead of tabType;
                // onLoadFailed uses the same key.
                if (tabType == 4) {
                    countListener.updateCount((int) result.getRecordCount(), firstFilter);
                } else {
                    countListener.updateCount((int) result.getRecordCount(), tabType);
                }
            }

        }
    }

    @Override
    public void refreshData() {
        // The host activity is told first, then this tab reloads; after onDetach the listener is
        // null and only the reload runs.
        if (refreshListener != null) {
            refreshListener.refresh();
        }
        loadData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ScannerHelper.initRefresh(swipeRefreshLayout, null);
        // Checked first because initViews can run again for a recreated view while the fragment
        // stays registered until onDestroy, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this); }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PendingBean pendingBean = ((StockAdapter) adapter).getItem(position);
                if (pendingBean != null) {
                    String billCode = pendingBean.getBillCode();
                    String companyCode = pendingBean.getCompanyCode();
                    QueryExpressActivity.launch(getContext(), billCode, companyCode);
                }
            }
        });
        // The adapter reports each check change here so the subclass can update its select-all
        // control.
        adapter.setListener(new StockAdapter.SelectionListener() {
            @Override
            public void onCheckedCountChanged(boolean isAll) {
                BasePendingFragment.this.onSelectAllChanged(isAll);
            }
        });
        // The presenter is attached before viewCreated is set, so the tryLoadData call below can
        // already send a request.
        bindPresenter();
        viewCreated = true;
        tryLoadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 102 and 110 triggers a reload; any other request or result code is
        // ignored.
        if (102 == requestCode) {
            if (resultCode == 110) {
                onRefresh();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnRefreshListener; any other host fails here at attach time
        // instead of later in refreshData.
        if (context instanceof BasePendingFragment.OnRefreshListener) {
            refreshListener = (BasePendingFragment.OnRefreshListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRefreshListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        refreshListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any number of events received while the screen was away cost a single reload on return.
        if (needRefresh) {
            refreshData();
            needRefresh = false;
        }
    }

    /**
     * Valid only for 1 to 99 checked items: 0 shows the choose-one toast, 100 or more shows the
     * limit toast with the real count, e.g. 120 checked gives false and a message built from 120.
     */
    public boolean checkSelectionLimit() {
        List<PendingBean> list = adapter.getCheckedItems();
        boolean isValid = list.size() < 100;
        if (list.isEmpty()) {
            showToast(R.string.select_one_item_please);
        } else if (!isValid) {
            showToast(ResourceUtils.getString(R.string.select_limit_info, list.size()));
        }
        return isValid && !list.isEmpty();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        tryLoadData();
    }

    // 类型 4 直接加载，其余在可见且视图已创建后只加载一次
    public final void tryLoadData() {
        // Type 4 runs loadData on every call, so it loads from initViews and again on each
        // visibility change, whether the tab is shown or hidden.
        if (tabType == 4) {
            loadData();
            dataLoaded = true;
        } else if (userVisible && viewCreated && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    @Override
    public void onLoadFailed(String msgCode, String errorMsg) {
        // Mirrors onStockLoaded, so a failed request shows a count of 0 under the same key.
        if (countListener != null && countEnabled) {
            if (tabType == 4) {
                countListener.updateCount(0, firstFilter);
            } else {
                countListener.updateCount(0, tabType);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
    public void onPageEnd() {
    }

    public abstract void onSelectAllChanged(boolean isAll);

    public abstract void bindPresenter();

    public void openQuestionList() {
        // Same limits as checkSelectionLimit (1 to 99 items), but with its own empty-selection
        // message.
        List<PendingBean> pendingList = adapter.getCheckedItems();
        if (adapter.getCheckedItems().isEmpty()) {
            showToast(R.string.please_choose_express);
            return;
        }
        if (pendingList.size() >= 100) {
            showToast(ResourceUtils.getString(R.string.select_limit_info, pendingList.size()));
            return;
        }
        ArrayList<RNQuestionBean> data = new ArrayList<>();
        // One item whose company code differs from the literal below blocks the whole report, and
        // nothing is stored in that case.
        boolean hasOtherCompany = false;
        for (PendingBean bean : pendingList) {
            String billCode = bean.getBillCode();
            String companyCode = bean.getCompanyCode();
            if (!"ZTO".equals(companyCode)) {
                hasOtherCompany = true;
            }
            // The third field is always an empty string.
            data.add(new RNQuestionBean(billCode, companyCode, ""));
        }
        if (hasOtherCompany) {
            ToastUtils.show("仅支持上报示例快递问题件");
            return;
        }

        // The selection is stored as JSON under this key before the page is opened.
        SpHelper.put("questionOrderList", JsonUtils.toJson(data));

        LegoReactRouter.getInstance()
                .open("https://rn.example/questions666express/index.html?platform=android&navTitle=问题件&moduleName=QuestionListPage&hideNav=true");
    }

    public void setCountListener(TabCountListener listen) {
        countListener = listen;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waybillStatusChange(WaybillStatusEvent event) {
        if (event == null) {
            return;
        }
        needRefresh = true;
    }

    @Override
    public void onBaseInfoConfigLoaded(List<BaseInfoConfigEntity> list) {
        // stockAdapter is set only by subclasses; while it is null the config list is dropped.
        if (stockAdapter != null) {
            stockAdapter.setBaseInfoConfigs(list);
        }
    }

    public interface OnRefreshListener {
        void refresh();
    }

}
