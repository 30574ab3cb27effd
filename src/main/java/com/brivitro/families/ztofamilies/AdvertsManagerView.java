package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.List;

/**
 * The station's advert list (AdvertsManagerFragment), as its view model talks to it: a page of
 * adverts, the status and display-space filters, a changed publish status, and a refusal (the
 * list's message and code, as ZtoBaseListFragment shows them).
 */
public interface AdvertsManagerView<T> {

    void onDataLoaded(List<T> data);

    void onStatusItemsLoaded(List<BaseInfoConfigEntity> items);

    void onSpaceItemsLoaded(List<BaseInfoConfigEntity> items);

    void onDateRangeSelected(String startDate, String endDate);

    void onAdvertStatusChanged(int status);

    void updateList(String msg, String errorCode);

    void showError(String msg);
}
