package com.brivitro.families.ztofamilies;

import java.util.List;

/** A refreshing list's side: the first page, the next pages, and how loading them ended. */
public interface RefreshListContract {

    void onDataLoaded(List list);

    void onMoreDataLoaded(List list);

    void onLoadMoreFailed();

    void onLoadMoreEnd(boolean loadMoreEnable);

    void onRefreshComplete();

    void showEmpty();
}
