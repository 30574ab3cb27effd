package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;

import java.util.List;

/**
 * A screen that a presenter talks to: it shows a message, and hears the address of an image that
 * it had uploaded (the advert editor's picture), and the mine tab's answers (MinePresenter): the
 * logged-in user, the store's approve status or that it has no real name yet, and the end of a
 * refresh.
 */
public interface BaseView<T> {

    void showToast(String msg);

    /** The other parcels in stock of a bill's recipient: how many of each kind, and the parcels. */
    default void onWaybillCountsLoaded(int firstCount, int secondCount, List<BatchOrder> firstOrders,
                                       List<BatchOrder> secondOrders) {
    }

    /** The list of other parcels left its select mode (true) after some were taken out. */
    default void onSelectModeChanged(boolean selectMode) {
    }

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
}
