package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.realname.SecurityDepositRecordResult;
import com.brivitro.marketdomin.entity.result.realname.SecurityDepositResult;

/** A security deposit page: what the station's deposit at the backend answers it. */
public interface DepositView {

    void onRequestFailed(String message);

    /** The amount owed and paid, and the deposit's state. */
    void onDepositResult(SecurityDepositResult depositResult);

    void onDepositRecordsLoaded(SecurityDepositRecordResult result);

    /** The order of a recharge, for the payment to pay. */
    void onPayOrder(String order);
}
