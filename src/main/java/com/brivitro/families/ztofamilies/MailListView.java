package com.brivitro.families.ztofamilies;

import android.view.View;

import com.brivitro.marketdomin.entity.result.mail.MailCountResultBean;
import com.brivitro.marketdomin.entity.result.mail.MailPrintOrderBean;
import com.brivitro.marketdomin.entity.result.mail.MailerBean;
import com.brivitro.marketdomin.entity.result.mail.WrappMailInfoBean;

import java.util.List;

/**
 * The mail list screens, as MailListViewModel (the list's tab counts and the station's mailers)
 * and MailListPresenter (a tab's orders, their printing and deletion) answer them; each screen
 * overrides what its view model calls. The checked rows' count is heard under both names.
 */
public interface MailListView<T> extends FilterChangeListener {

    void showToast(String message);

    default void showTotalCount(int count) {
    }

    default void showCounts(MailCountResultBean bean) {
    }

    default void onItemClick2(View view, T item) {
    }

    default void onMailersLoaded(List<MailerBean> data) {
    }

    /** The station has no mailer yet: the way to the mail settings. */
    default void showMailManagerDialog() {
    }

    default void onRequestError(String msg, String code) {
    }

    /** A page of orders was refused ("404": there are none). */
    default void onLoadFailed(String msg, String code) {
    }

    default void onActionFailed(String msg, String code) {
    }

    /** The orders' print results or deletion were stored. */
    default void onOrdersChanged(Boolean status) {
    }

    default void onSelectedCountChanged(int selectedCount) {
    }

    @Override
    default void onCheckedCountChanged(int count) {
        onSelectedCountChanged(count);
    }

    default void onMailInfoLoaded(WrappMailInfoBean wrapped) {
    }

    default void onPrintOrdersLoaded(List<MailPrintOrderBean> printOrderList) {
    }

    default void showDialogMessage(String msg) {
    }
}
