/*
 * Web-page fragment for store goods. It overrides only initView, which delegates, and the route,
 * which matches EnquiryOperateFragment's. It does not override getTitle, so the title is whatever
 * BaseDJFragment provides.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.os.Bundle;

/**
 * 门店商品管理
 */
public class GoodsFragment extends BaseDJFragment {

    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public String getWebUrl() {
        return "/#/items/shopEnquiry";
    }

}
