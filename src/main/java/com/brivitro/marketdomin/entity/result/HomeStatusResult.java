/*
 * Holds home-page status as public fields that Gson fills by the key in each SerializedName
 * annotation. The Integer fields stay null when their key is absent, so unboxing them needs a null
 * check.
 */
package com.brivitro.marketdomin.entity.result;

import com.google.gson.annotations.SerializedName;

/**
 * 首页状态返回
 */

public class HomeStatusResult {
    @SerializedName("canEnterStock")
   public Integer canEnterStock;
    @SerializedName("tipMessage")
   public String tipMessage;
    @SerializedName("isShowTip")
    public Integer isShowTip;
    @SerializedName("storeStatus")
   public Integer storeStatus;
    @SerializedName("title")
   public String title;
}
