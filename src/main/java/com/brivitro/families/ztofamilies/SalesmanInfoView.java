package com.brivitro.families.ztofamilies;

/** A salesman's page: the salesman, a change of its cooperation, and their refusals. */
public interface SalesmanInfoView<T> {

    void onSalesmanLoaded(T data);

    void onLoadFailed(String message, String extra);

    void onStatusChanged(T result);

    void onActionFailed(String message, String extra);
}
