/*
 * Callback interface through which a records page receives list data, empty and error states, and
 * loading and submit flags from its view model. It extends BalanceActionView and gives
 * onLoadMoreFailed and onLoadMoreEnd empty defaults, so implementers override only the rest.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import java.util.List;

/** The notice transfer page's records and loading state, as RecordsViewModel answers it. */
public interface ViewCallback extends BalanceActionView {

    void onListLoaded(List items);

    void onHintShown(String hint);

    void onEmptyState();

    void onItemsLoaded(List items);

    void onItemClicked(View view, Object item);

    void onRefreshComplete();

    void onLoadingFinished();

    void onLoadingChanged(boolean isLoading);

    void onSubmitStateChanged(boolean isSubmitting);

    void onRecordsCleared();

    void onRecordsFailed(String message, String hint);

    @Override
    default void onLoadMoreFailed() {
    }

    @Override
    default void onLoadMoreEnd(boolean gone) {
    }
}
