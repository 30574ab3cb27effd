package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.StoreApproveResult;

/** A screen that shows the store certification that the station gave and its review. */
public interface RealNameView extends BaseView {

    void showVerifyDetail(StoreApproveResult realNameInfo);

    void showQQContact(String qq);
}
