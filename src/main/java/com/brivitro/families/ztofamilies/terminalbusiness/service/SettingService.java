/*
 * Declares Retrofit POST endpoints for reading and changing shop settings. Each returns an unsent
 * Call around HttpResult, and shopInfo and shopDailyOptionInfo take no body.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.service;

import com.lannelia.base.HttpResult;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.ModifyShopInfoReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ShopDailyOptionInfoResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ShopInfoResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingService {


    /**
     * 获取店铺信息
     */
    @POST("/common/shopInfo")
    Call<HttpResult<ShopInfoResp>> shopInfo();




    /**
     * 修改店铺配置
     */
    @POST("/common/modifyShopConfig")
    Call<HttpResult<String>> modifyShopConfig(@Body ModifyShopInfoReq req);

    /**
     * 修改营业项配置
     */
    @POST("/daily/editShopDailyOption")
    Call<HttpResult> editShopDailyOption(@Body ShopDailyOptionInfoResp shopDailyOptionInfoResp);



    /**
     * Returns the same ShopDailyOptionInfoResp type that editShopDailyOption takes as its body, so
     * a fetched object can be changed and posted back.
     */
    @POST("/daily/shopDailyOptionInfo")
    Call<HttpResult<ShopDailyOptionInfoResp>> shopDailyOptionInfo();
}
