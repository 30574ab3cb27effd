package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean;

/**
 * The screen of the station's account with another express company (its mail settings), as
 * MailDetailViewModel answers it. The smallest form that the view model needs.
 */
public interface MailDetailView<T> {

    void showDetail(OtherMailDetailBean detailBean);

    /** The account was saved from the submit button. */
    void onSaveSuccess();

    /** Whether the save of a switch's new state went through. */
    void onSwitchToggled(boolean saved);
}
