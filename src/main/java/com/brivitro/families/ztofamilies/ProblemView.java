package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

import java.util.List;

/** The problem page, as ProblemPresenter tells it the answers. */
public interface ProblemView {

    /** The parcels that the typed or scanned code is, one a company. */
    void onBillsFound(List<BillCodeInfoResult> data);

    /** A query refused: the code asked for, the message, the backend's code ("404": no such parcel). */
    void onRequestFailed(String tip, String errorStr, String code);

    void resetInput();
}
