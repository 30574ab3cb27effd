package com.brivitro.families.ztofamilies;

import android.view.View;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;

import java.util.List;

/**
 * The salesman list page, as SalesmanViewModel answers it: the express companies, a page of
 * salesmen, the switch that lets salesmen join the store (loaded and set), and their refusals.
 */
public interface ItemBinder<T> {

    void onConfigLoaded(List<BaseInfoConfigEntity> expressCompanies);

    void onRetryFailed(String msg, String code);

    void onLoadSuccess(List<T> result);

    void onLoadFailed(String msg, String code);

    /** The switch as loaded: true when it is on. */
    void onSwitchResult(Boolean on);

    void onSubmitFailed(String msg, String code);

    /** The answer to setting the switch: false when it was not set. */
    void onToggleResult(Boolean done);

    void onSwitchFailed(String msg, String code);

    void showHintDialog();

    void onItemBound(View itemView, T data);
}
