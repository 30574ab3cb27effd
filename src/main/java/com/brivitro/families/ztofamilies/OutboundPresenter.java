package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.request.SaveOrderRequ;
import com.lannelia.base.net.BaseNet;

/**
 * The PDA outbound form's work (PdaBounceOutboundFragment) on the outbound paths that the outbound
 * pages share: a bill's parcel looked up in stock to sign out (of the company picked, when one is)
 * or to return, the form filled with it, a bill not in stock refused; the parcel taken out of
 * stock, signed out or returned as the request's take type says.
 */
public class OutboundPresenter {

    private final OutboundView view;

    private final OutboundViewModel.OutboundApi api;

    private final BackendCalls calls = new BackendCalls();

    public OutboundPresenter(OutboundView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(OutboundViewModel.OutboundApi.class);
    }

    /** The parcel of a bill to return. */
    public void queryWaybill(String billCode) {
        query(billCode, null, 1);
    }

    /** The parcel of a bill to sign out. */
    public void queryWaybill(String billCode, String expressCompanyCode) {
        query(billCode, expressCompanyCode, 0);
    }

    private void query(String billCode, String expressCompanyCode, int takeType) {
        calls.enqueue(api.query(OutboundViewModel.queryBody(billCode, expressCompanyCode, takeType)), BackendCalls.Answer.of((BatchOrder order) -> {
            view.onQuerySucceeded(billCode, null);
            view.fillForm(order);
        }, (message, code) -> {
            ToastUtils.show(message);
            view.showStatus(2);
            view.onQueryFailed(billCode, message);
        }));
    }

    public void saveOrder(SaveOrderRequ request) {
        calls.enqueue(api.submit(request), BackendCalls.Answer.of(result -> view.onSaveFinished(true), (message, code) -> {
            ToastUtils.show(message);
            view.onSaveFailed(request.getBillCode(), message);
            view.onSaveFinished(false);
        }));
    }

    public void detach() {
        calls.cancel();
    }
}
