package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

import java.util.List;

/**
 * The fast outbound screen (BatchOutboundActivity) as BatchOutboundPresenter answers it: a bill
 * found in stock to list, the companies to pick from, the sound of a scan's outcome, the scanner
 * ready again, and the list cleared once its orders are out.
 */
public interface BatchView {

    void showStatus(int status);

    void showCompanies(List<BillCodeInfoResult> companies);

    void addBill(BillCodeInfoResult info);

    void onScanReady();

    void clearAll(boolean result);

    void showToast(String msg);
}
