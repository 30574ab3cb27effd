package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.StockResult;

import java.util.List;

/** A stock list loaded a page at a time by StockListPresenter, with its days and search. */
public interface StockListContract {

    interface ListCallback extends RefreshListContract {

        void onLoadStart();

        void onLoadFinish();

        void onEmpty();

        void onLoadError();

        void showResult(StockResult result);

        void onRetry();

        void onFilterChanged(String status, String key);

        void showSummary(String text1, String text2);

        void showConfigs(List<BaseInfoConfigEntity> configs);

        /** The days that can be picked, newest first; latest is whether the newest is shown. */
        void showDateDialog(List<String> dates, boolean latest);

        void onDateClick();

        void restoreSearch(String keyword);
    }
}
