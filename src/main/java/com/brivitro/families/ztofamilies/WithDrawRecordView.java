package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wallet.SubsidyWithdrawRecordResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawRecordResult;

/** The withdrawal records page: a page of records that it asked the backend for. */
public interface WithDrawRecordView {

    /** A page of the income balance's withdrawals. */
    void onRecordsLoaded(WalletWithdrawRecordResult data);

    /** A page of a subsidy or settlement account's withdrawals. */
    void onSubsidyRecordsLoaded(SubsidyWithdrawRecordResult data);

    void onDateRangeChanged(String startDate, String endDate);

    /** The backend refused: its message and code ("404": no records). */
    void updateList(String msg, String code);
}
