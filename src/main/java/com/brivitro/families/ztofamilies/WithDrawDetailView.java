package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawRecordDetailResult;

/** The detail page of one withdrawal. */
public interface WithDrawDetailView {

    void onDetailLoaded(WalletWithdrawRecordDetailResult data);

    void onError(String msg, String code);
}
