package com.brivitro.families.ztofamilies;

/** A screen that shows a balance of type T that it asked the backend for. */
public interface BalanceResultView<T> {

    void showBalance(T balance);

    void showError(String msg);

    void showMessage(String msg);
}
