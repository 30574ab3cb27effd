package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.activity.RedPacketListResult;

/** A tab of my red packets, as its view model answers it: a page of packets, or a redemption. */
public interface RedPacketSubView {

    void onPacketsLoaded(RedPacketListResult result);

    void onLoadFailed(String errorCode, String errorMsg);

    void onRedeemSuccess();

    void onRedeemFailed(String msg, String code);
}
