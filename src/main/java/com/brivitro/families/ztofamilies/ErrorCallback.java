package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.ExCompanyBean;

/** The express companies' push page, as its list rows and its view model reach it: a push switched, a refusal. */
public interface ErrorCallback {

    void onSwitchPush(ExCompanyBean exCompanyBean);

    void onError(String msg, String errorCode);
}
