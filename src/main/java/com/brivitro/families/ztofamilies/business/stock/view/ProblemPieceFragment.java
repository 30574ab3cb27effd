/*
 * Shows one tab of the stock screen: a list of problem waybills with a date header, keyword
 * search, scan-to-search, multi-select, and batch outbound or return actions. Every filter change
 * goes through setDateFilter or setSearchKeyword, which store billDate or searchKeyword and call
 * loadData. loadData asks StockNewAllPresenter to reload with those filters and the tab value 3.
 * Results come back through onStockLoaded, which fills the list and reports the record count to
 * recordCountListener. A WaybillStatusEvent only sets needRefresh, and the reload happens on the
 * next onResume. EventBus registration and the presenter are tied to the view's lifetime.
 */
package com.brivitro.families.ztofamilies.business.stock.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.BatchActionListener;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.FilterChangeListener;
import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StockNewAllPresenter;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.TabCountListener;
import com.brivitro.families.ztofamilies.WaybillStatusEvent;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseDateDialog;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.scan.ScanActivity;
import com.brivitro.families.ztofamilies.business.stock.adapter.StockProblemAdapter;
import com.brivitro.families.ztofamilies.view.common.dialog.CommonDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.EnterStockResult;
import com.brivitro.marketdomin.entity.result.StockResult;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ProblemPieceFragment extends BaseStockFragment implements BatchActionListener, FilterChangeListener {
    public StockProblemAdapter adapter;
    /**
     * A null or empty value means no date filter, which the header shows as all dates.
     */
    public String billDate;
    public String searchKeyword;
    /**
     * Stays null until showDateOptions has run; showDateDialog checks this.
     */
    public ChooseDateDialog dateDialog;

    @BindView(R.id.stock_problem_edit_search)
    public EditText editTextSearch;
    public TextView headerView;
    // Set when a waybill status changes; the list is reloaded on the next resume
    public boolean needRefresh = false;
    public BaseInfoConfigDao mBaseInfoConfigDao;
    public TabCountListener recordCountListener;

    @BindView(R.id.textView_cancel)
    public TextView textViewCancel;

    @BindView(R.id.image_scan)
    public ImageView textViewScan;
    public StockNewAllPresenter stockNewAllPresenter;

    @Override
    public void loadMoreData(int i) {
        // The page argument is ignored, and the same filters as loadData are passed.
        this.stockNewAllPresenter.loadMore(false, 3, this.billDate, 0, this.searchKeyword, null, null, null, null, null);
    }

    @Override
    public void onConfigsLoaded(List<BaseInfoConfigEntity> list) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_problem;
    }

    @Override
    public void initViews(Bundle bundle) {
        // Runs first because the DAO and presenter used below are never assigned in this class.
        createFragmentComponent().inject(this);
        EventBusHelper.getInstance().register(this);
        this.adapter = new StockProblemAdapter(this.mBaseInfoConfigDao, R.layout.item_stock_problem);
        // The adapter is built before super.initViews, so createAdapter, which returns this field,
        // does not return null if it is called from there.
        super.initViews(bundle);
        this.stockNewAllPresenter.refresh(true);
        // Inflated against the fragment's view for layout parameters but not attached to it; the
        // adapter adds it as a list header below.
        this.headerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_header_stock, (ViewGroup) getView(), false);
        this.stockNewAllPresenter.refresh(true);
        this.headerView.setText("所有日期");
        this.adapter.addHeaderView(this.headerView);
        this.adapter.setSelectListener(this);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                EnterStockResult item;
                // A position of -1 or an empty slot is ignored, so no query screen opens.
                if (i == -1 || (item = ProblemPieceFragment.this.adapter.getItem(i)) == null) {
                    return;
                }
                QueryExpressActivity.launch(ProblemPieceFragment.this.getContext(), item.getBillCode(), item.getCompany());
            }
        });
        this.editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Search on key-down of the search or enter key
                if (keyEvent == null || keyEvent.getAction() != 0 || (keyEvent.getKeyCode() != 84 && keyEvent.getKeyCode() != 66)) {
                    // Returning false leaves other actions and key-up events to the field's
                    // default handling.
                    return false;
                }
                ProblemPieceFragment problemPieceFragment = ProblemPieceFragment.this;
                problemPieceFragment.setSearchKeyword(problemPieceFragment.editTextSearch.getText().toString());
                return true;
            }
        });
        this.textViewScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1000 is what onActivityResult matches to take the scanned code.
                ScanActivity.startScanForResult(ProblemPieceFragment.this.getLifecycleActivity(), 1000, -1);
            }
        });
        this.textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProblemPieceFragment.this.setSearchKeyword("");
                ProblemPieceFragment.this.editTextSearch.setText("");
                KeyboardUtils.hideKeyboard(ProblemPieceFragment.this.textViewCancel);
            }
        });
        // Hides the scan button in debug mode (8 is View.GONE, 0 is View.VISIBLE).
        this.textViewScan.setVisibility(App.isDebugMode() ? 8 : 0);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return this.adapter;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a result for request 1000 with RESULT_OK (-1) is used, and the scanned value
        // becomes both the keyword and the field's text.
        if (i == 1000 && i2 == -1) {
            String stringExtra = intent.getStringExtra("code_value");
            setSearchKeyword(stringExtra);
            this.editTextSearch.setText(stringExtra);
        }
    }

    /**
     * EventBus goes with the view, since initViews registers again when the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.getInstance().unregister(this);
        // The presenter is destroyed together with the view, so it is not reused after
        // onDestroyView.
        this.stockNewAllPresenter.destroy();
        this.recordCountListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after loadData, so several status events before a resume trigger a
        // single reload.
        if (this.needRefresh) {
            loadData();
            this.needRefresh = false;
        }
    }

    @Override
    public void showDateOptions(List<String> list, boolean z) {
        // Only builds the dialog and its dates; showDateDialog is what displays it.
        this.dateDialog = new ChooseDateDialog(getLifecycleActivity());
        this.dateDialog.setDateSelectListener(new ChooseDateDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String str, boolean z2, boolean z3) {
                ProblemPieceFragment problemPieceFragment = ProblemPieceFragment.this;
                // When the second flag is set, the date is dropped, so setDateFilter gets null and
                // the header returns to all dates.
                if (z2) {
                    str = null;
                }
                problemPieceFragment.setDateFilter(str);
            }
        });
        this.dateDialog.setDates(list);
    }

    @Override
    public void showDateDialog() {
        ChooseDateDialog chooseDateDialog = this.dateDialog;
        if (chooseDateDialog == null) {
            // With no dialog yet, the presenter is refreshed instead of showing anything.
            this.stockNewAllPresenter.refresh(true);
        } else {
            chooseDateDialog.show();
        }
    }

    @Override
    public void onStockLoaded(StockResult stockResult) {
        // A null result leaves the list and the tab count unchanged.
        if (stockResult == null) {
            return;
        }
        onDataLoaded(stockResult.getItems());
        TabCountListener tabCountListener = this.recordCountListener;
        if (tabCountListener != null) {
            // Reports the server's total record count for tab 3, the same value passed to reload
            // and loadMore.
            tabCountListener.updateTabCount(stockResult.getRecordCount(), 3);
        }
    }

    public void setDateFilter(String str) {
        this.billDate = str;
        if (TextUtils.isEmpty(str)) {
            this.headerView.setText("所有日期");
        } else {
            // The date must be at least 10 characters long, or substring throws; a 19-character
            // timestamp keeps only its first 10 characters in the header.
            this.headerView.setText(str.substring(0, 10));
        }
        loadData();
    }

    public void setSearchKeyword(String str) {
        this.searchKeyword = str;
        // Every change reloads, including the empty keyword set by the cancel button.
        loadData();
    }

    @Override
    public void onRequestFailed(String str, String str2) {
    }

    @Override
    public void onNoDataLoaded() {
    }

    @Override
    public void onOutboundDone() {
    }

    @Override
    public void onReturnDone() {
    }

    @Override
    public void searchByKeyword(String str) {
        setSearchKeyword(str);
        this.editTextSearch.setText(str);
    }

    public void setRecordCountListener(TabCountListener tabCountListener) {
        this.recordCountListener = tabCountListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void waybillStatusChange(WaybillStatusEvent waybillStatusEvent) {
        // The event's contents are not used; any non-null event only marks the list stale.
        if (waybillStatusEvent == null) {
            return;
        }
        this.needRefresh = true;
    }

    @Override
    public void showBatchOutboundDialog() {
        // Zero selected shows a prompt; 100 or more shows a too-many toast with the count, so 99
        // reaches the dialog and 100 does not.
        int size = this.adapter.getCheckedItems().size();
        if (size == 0) {
            showToast(R.string.wb_process_waiting_inbound_choose_first);
            return;
        }
        if (size >= 100) {
            showToast(ResourceUtils.getString(R.string.wb_process_waiting_inbound_too_many, size));
        } else {
            new CommonDialog(getContext(), "是否将选中的" + this.adapter.getCheckedItems().size() + "个运单出库", "取消", "确定", new CommonDialog.ConfirmListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    // The checked items are read again on confirm, so the selection at that moment
                    // is what goes out.
                    ProblemPieceFragment.this.stockNewAllPresenter.outBound(ProblemPieceFragment.this.adapter.getCheckedItems());
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void showBatchReturnDialog() {
        if (this.adapter.getCheckedItems().size() == 0) {
            showToast(R.string.wb_process_waiting_inbound_choose_first);
            return;
        }
        new CommonDialog(getContext(), "是否将选中的" + this.adapter.getCheckedItems().size() + "个运单退件出库", "取消", "确定", new CommonDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Sends the checked items to outStock with type 2.
                ProblemPieceFragment.this.stockNewAllPresenter.outStock(ProblemPieceFragment.this.adapter.getCheckedItems(), 2);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void clearSelection() {
        this.adapter.checkAll();
    }

    @Override
    public void refreshList() {
        this.adapter.uncheckAll();
    }

    /**
     * Sends the checked count as text to the parent, plus whether every loaded row is checked; for
     * example 5 of 5 gives "5" and true. The cast fails if the parent is not a StockFragment.
     */
    @Override
    public void onCheckedCountChanged(int i) {
        ((StockFragment) getParentFragment()).onBottomDataChanged(i + "", this.adapter.getData().size() == i);
    }

    @Override
    public void onDateChanged(String str, String str2) {
        // Zeroes tab 3's count when the date changes, until new results report it.
        TabCountListener tabCountListener = this.recordCountListener;
        if (tabCountListener != null) {
            tabCountListener.updateTabCount(0, 3);
        }
    }

    @Override
    public void loadData() {
        // Reloads from the first page with the current date and keyword, then asks the enclosing
        // stock fragment to refresh as well.
        this.stockNewAllPresenter.reload(false, 3, this.billDate, 0, this.searchKeyword, null, null, null, null, null);
        this.stockFragment.refresh();
    }
}
