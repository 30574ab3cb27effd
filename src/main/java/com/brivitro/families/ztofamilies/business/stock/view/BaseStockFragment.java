package com.brivitro.families.ztofamilies.business.stock.view;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment;
import com.brivitro.families.ztofamilies.PendingOperations;

public abstract class BaseStockFragment<T extends BaseQuickAdapter> extends BaseRefreshFragment implements PendingOperations {

    public StockFragment stockFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every subclass must be hosted as a child of StockFragment; any other parent makes this
        // cast throw when the fragment attaches.
        this.stockFragment = (StockFragment) getParentFragment();
    }

    // 显示时间选择框
    public abstract void showDateDialog();

    // 通过关键字搜索列表
    public abstract void searchByKeyword(String keyword);

    // The bottom bar's select-all box unchecked: every row unchecked
    public abstract void refreshList();

    // The select-all box checked: every row checked
    public abstract void clearSelection();

    // The bottom bar's hand-out button: hand out the rows picked, once confirmed
    public abstract void showBatchOutboundDialog();

    // The bounce button (the problem pieces' bar): return the rows picked; a tab without one does nothing
    public void showBatchReturnDialog() {
    }

    // The first entry of the bar's menu; a tab without one does nothing
    public void resetCurrentPage() {
    }

}
