package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

import java.util.List;

/** The PDA's problem page, as PdaProblemPresenter tells it the answers. */
public interface PdaProblemView {

    void onQueryResult(List<BillCodeInfoResult> result);

    void onError(String error, String message, String code);

    void openScanner();
}
