package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbQueryResult;

import java.util.List;

/**
 * The batch outbound page: the parcel in stock of a scanned bill, the answer to a batch taken out
 * (the orders left, with the counts), and the state of its input, list and progress. T is the kind
 * of bill information that the page scans.
 */
public interface BatchOutboundView<T> {

    void onWbQueryResult(OutboundWbQueryResult result);

    void onWbQueryFailed(String billCode, String message, String code);

    /** A batch was taken out: the orders not taken out (with their reasons), and how many were sent, taken out and not. */
    void onBatchLoaded(List<BatchOrder> data, int enter, int outbound, int unOutbound);

    void onBatchRestored(List<BatchOrder> data);

    void updateProcessingCount(int amount);

    void clearInput();

    void clearList(boolean isAutoOutbound);

    void onDismissed();

    void dismissProgress();
}
