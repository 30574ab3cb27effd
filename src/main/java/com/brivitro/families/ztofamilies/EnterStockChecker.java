package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import com.brivitro.marketdomin.entity.result.EnterStockResult;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks out the parcels in stock that a batch operation can act on: those that carry a bill code,
 * unless allowEmptyCode lets the others through too. The callers compare the count with the
 * selection to tell the operator how many will be left out.
 */
public final class EnterStockChecker {

    private EnterStockChecker() {
    }

    public static List<PendingBean> checkBills(List<PendingBean> bills, boolean allowEmptyCode) {
        List<PendingBean> passed = new ArrayList<>();
        for (PendingBean bill : bills) {
            if (allowEmptyCode || !TextUtils.isEmpty(bill.getBillCode())) {
                passed.add(bill);
            }
        }
        return passed;
    }

    public static List<EnterStockResult> checkStock(List<EnterStockResult> stock, boolean allowEmptyCode) {
        List<EnterStockResult> passed = new ArrayList<>();
        for (EnterStockResult item : stock) {
            if (allowEmptyCode || !TextUtils.isEmpty(item.getBillCode())) {
                passed.add(item);
            }
        }
        return passed;
    }
}
