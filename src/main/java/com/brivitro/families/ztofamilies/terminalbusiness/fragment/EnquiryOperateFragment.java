/*
 * Web-page fragment for store enquiry management. It supplies a fixed title and the items enquiry
 * route, which is the same route GoodsFragment returns, and its initView only delegates to
 * BaseDJFragment.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.os.Bundle;

/**
 * 门店询价管理
 */
public class EnquiryOperateFragment extends BaseDJFragment {

    public static EnquiryOperateFragment newInstance() {
        return new EnquiryOperateFragment();
    }

    private boolean isError = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public String getTitle() {
        return "示例商家";
    }

    @Override
    public String getWebUrl() {
        return "/#/items/shopEnquiry";
    }

}
