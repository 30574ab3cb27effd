/*
 * Passes the PDA problem page's queries and uploads to ProblemPresenter, and passes its answers,
 * which arrive through the ProblemView methods here, on to the PdaProblemView.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

import java.util.List;

/** The PDA's problem page's work: ProblemPresenter's, told to the PDA page. */
public class PdaProblemPresenter implements ProblemView {

    private final PdaProblemView view;

    /**
     * Built with this object as its view, which is why this class implements ProblemView.
     */
    private final ProblemPresenter presenter = new ProblemPresenter(this);

    public PdaProblemPresenter(PdaProblemView view) {
        this.view = view;
    }

    public void queryBill(String code) {
        presenter.queryBill(code);
    }

    public void upload(List<BillCodeInfoResult> bills) {
        presenter.submitBills(bills);
    }

    public void onDestroy() {
        presenter.onDetach();
    }

    @Override
    public void onBillsFound(List<BillCodeInfoResult> data) {
        view.onQueryResult(data);
    }

    @Override
    public void onRequestFailed(String tip, String errorStr, String code) {
        view.onError(tip, errorStr, code);
    }

    /**
     * The PDA page is not asked to reset any input here.
     */
    @Override
    public void resetInput() {
    }
}
