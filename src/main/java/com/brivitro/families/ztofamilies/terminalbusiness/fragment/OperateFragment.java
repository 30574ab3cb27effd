/*
 * Web-page fragment for the operations back office. It returns a fixed title and the tabbar
 * operate route, and its initView only delegates to BaseDJFragment.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.os.Bundle;

public class OperateFragment extends BaseDJFragment {

    public static OperateFragment newInstance() {
        return new OperateFragment();
    }

    private boolean isError = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public String getTitle() {
        return "运营后台";
    }

    @Override
    public String getWebUrl() {
        return "/#/tabbar/operate";
    }


}
