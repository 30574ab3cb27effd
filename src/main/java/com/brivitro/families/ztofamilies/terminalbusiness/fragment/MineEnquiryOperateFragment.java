/*
 * Web-page fragment for the purchase-order list. Its route carries query parameters inside the
 * hash, tabIndex=0 and source=mine, so the page opens on the first tab with source set to mine.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.os.Bundle;

/**
 * 门店询价管理
 */
public class MineEnquiryOperateFragment extends BaseDJFragment {

    public static MineEnquiryOperateFragment newInstance() {
        return new MineEnquiryOperateFragment();
    }

    private boolean isError = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public String getTitle() {
        return "进货单";
    }

    @Override
    public String getWebUrl() {
        return "/#/enquiry?tabIndex=0&source=mine";
    }



}
