package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.UnBindResult;

/** A page that VideoMonitorViewModel answers: a page of monitor devices, an unbind, an error. */
public interface MonitorListCallback<T> {

    void onListLoaded(BaseListResult<T> result);

    void onUnbound(UnBindResult result);

    void onError(String code, String message);
}
