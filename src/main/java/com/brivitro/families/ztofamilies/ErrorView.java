package com.brivitro.families.ztofamilies;

/**
 * The notice transfer page's target store, as HierarchicalAddStoreViewModel answers its lookup:
 * the store found, or the refusal (heard as onDepotCheckFailed).
 */
public interface ErrorView extends AddStoreCallback<Object> {

    void showNotice(String errorMsg);

    void onDepotStoreFailed(String message, String hint);

    void onDepotCheckFailed(String message, String hint);

    void onErrorMessage(String message);

    void onSmsFailed(String message, String hint);

    @Override
    default void onAddStoreResult(boolean success) {
    }

    @Override
    default void onStoreFail(String msg, String from) {
        onDepotCheckFailed(msg, from);
    }
}
