/*
 * Web-page fragment for the cashier screen. It returns a fixed title and a hash-style route path,
 * and its initView only delegates to BaseDJFragment.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.os.Bundle;

public class CashFragment extends BaseDJFragment {

    public static CashFragment newInstance() {
        return new CashFragment();
    }

    private boolean isError = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public String getTitle() {
        return "门店收银台";
    }

    @Override
    public String getWebUrl() {
        return "/#/checkstand";
    }

}
