package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;

/**
 * A screen that a presenter talks to: it shows a message, and hears the address of an image that
 * it had uploaded (the advert editor's picture), and the mine tab's answers (MinePresenter): the
 * logged-in user, the store's approve status or that it has no real name yet, and the end of a
 * refresh.
 */
public interface BaseView<T> {

    void showToast(String msg);

    default void onImageUploaded(String imgUrl) {
    }

    default void onUserInfoLoaded(CurrentUserInfo userInfo) {
    }

    default void onApproveStatusResult(NewApproveStatusResult approveStatus) {
    }

    default void onRealNameUnverified() {
    }

    default void onRefreshFinished() {
    }

    /** The more-waybills pages: the orders of each tab, counted. */
    default void onWaybillCountsLoaded(int firstCount, int secondCount, java.util.List<com.brivitro.marketdomin.entity.request.BatchOrder> firstOrders,
                                       java.util.List<com.brivitro.marketdomin.entity.request.BatchOrder> secondOrders) {
    }

    /** The page entered (true) or left its select mode. */
    default void onSelectModeChanged(boolean selectMode) {
    }
}
