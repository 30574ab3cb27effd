package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.outbound.OutBoundResult;
import com.brivitro.marketdomin.entity.result.wb.tidy.TidyWbResultBean;

import java.util.List;

/** The untidied parcels' list as its view model answers it. */
public interface TidyListView {

    void onListLoaded(List<TidyWbResultBean> data);

    void onRequestError(String code, String msg);

    /** The parcels taken out, each with whether it went out. */
    void onOutboundSuccess(List<OutBoundResult> result);

    /** A message to show: the backend's refusal or why none went out. */
    void onMessage(String code, String msg);
}
