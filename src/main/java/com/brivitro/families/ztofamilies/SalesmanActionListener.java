package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.account.SettlementPartnerResult;

import java.util.List;

/** What the batch inbound's salesman page hears from its view model (InboundSmViewModel). */
public interface SalesmanActionListener extends OnItemChildClickListener {

    void onPartnersLoaded(SettlementPartnerResult result);

    void onSalesmenLoaded(List<ClassifyItem> dataList);

    /** The couriers' balance check passed (true) or not. */
    void onSubmitResult(Boolean result);

    /** The check was refused: its message and code. */
    void onWarning(String warning, String detail);

    void onError(String errorMsg, String url);
}
