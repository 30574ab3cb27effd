package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.wallet.WalletBalanceBean;

/** The wallet overview's row of one balance account: its name, its available balance, its type and code. */
public final class WalletItemMapper {

    private WalletItemMapper() {
    }

    public static ActionTabItem map(WalletBalanceBean bean) {
        ActionTabItem item = new ActionTabItem(bean.getBalanceTypeCnName(), AmountFormatter.format(bean.getAvailableBalance()), bean.getBalanceAccountCode());
        item.balanceType = bean.getBalanceType();
        return item;
    }
}
