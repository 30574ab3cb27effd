package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;
import com.brivitro.marketdomin.entity.result.mail.MailPrintOrderBean;

import java.util.List;

/**
 * The screen of one mail order, as MailDetailViewModel answers it: the order, its print sheets,
 * the outcome of a change, and the backend's refusals. The smallest form that the view model
 * needs.
 */
public interface MailOrderView<T> {

    void onOrderLoaded(MailInfoResultBean order);

    /** A change to the order went through; isRefresh asks the other screens to reload. */
    void onSubmitResult(Boolean isRefresh);

    void onPrintOrdersResult(List<MailPrintOrderBean> orders);

    /** A printed sheet's outcome was stored. */
    void onPrinted(Boolean isPrinted);

    void showToast(String msg);

    void showMessage(String msg);

    void onFail(String msg, String code);
}
