package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.account.WxQrResultBean;

/** An official-accounts tab: the code that the backend made for it, a message, its guide page. */
public interface WxOfficialView {

    void showToast(String msg);

    void showQrResult(WxQrResultBean bean);

    void navigateToPage();
}
