package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;

import java.util.List;

/** A list of waybill pictures not uploaded, as its view model answers it. */
public interface UnloadListCallback {

    void onDataLoaded(List<ExpressWaybillRecord> records, boolean loadMore);

    void onSavePicResult(OutBoundSavePicResult result, ExpressWaybillRecord record);

    void onUploadFailed(String msg, String requestId);
}
