package com.brivitro.families.ztofamilies;

/**
 * The notice transfer page, as BalanceViewModel answers it: the station's balances (heard as
 * showBalance too), the account's phone that the SMS code goes to, and a refused call.
 */
public interface BalanceCallback<T> extends BalanceResultView<T> {

    void onBalanceLoaded(T balance);

    void onStaffPhoneLoaded(String phone);

    void onRequestFailed(String message);

    void onTransferFailed(String message, String code);

    @Override
    default void showBalance(T balance) {
        onBalanceLoaded(balance);
    }

    @Override
    default void showError(String msg) {
        onRequestFailed(msg);
    }
}
