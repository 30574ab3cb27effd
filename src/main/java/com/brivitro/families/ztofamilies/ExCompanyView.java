package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.ExCompanyApplyResult;
import com.brivitro.marketdomin.entity.result.setting.ExCompanyBean;

/** What ExCompanyViewModel hands the express companies' push page: a page of companies, a company changed, a page refused. */
public interface ExCompanyView extends ErrorCallback {

    void onDataLoaded(ExCompanyApplyResult result);

    void updateItem(ExCompanyBean bean);

    void onRequestError(String msg, String errorCode);
}
