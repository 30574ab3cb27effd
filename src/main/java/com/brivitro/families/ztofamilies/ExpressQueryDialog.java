package com.brivitro.families.ztofamilies;

import android.net.Uri;
import android.text.TextUtils;

import com.brivitro.router.ZRouter;

/**
 * Express query: opens the waybill search (WbSearchFragment, its route kdcs://zrn/main/expressSearch)
 * through the router: with a bill code (a scan), which it searches at once, narrowed to the company
 * given; without one, for the operator to type a bill, take code or phone into.
 */
public class ExpressQueryDialog {

    private static final String SEARCH_SCREEN = "kdcs://zrn/main/expressSearch";

    public void query(String billCode, String companyCode) {
        Uri.Builder link = Uri.parse(SEARCH_SCREEN).buildUpon();
        if (!TextUtils.isEmpty(billCode)) {
            link.appendQueryParameter("bill_code", billCode);
        }
        if (!TextUtils.isEmpty(companyCode)) {
            link.appendQueryParameter("expressCompanyCode", companyCode);
        }
        ZRouter.open(link.build().toString());
    }
}
