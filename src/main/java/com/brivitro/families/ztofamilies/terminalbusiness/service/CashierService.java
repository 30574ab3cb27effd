/*
 * Declares Retrofit endpoints for product, stock and inventory-check calls. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. Every call is a
 * POST whose response comes wrapped in HttpResult, and all but androidScanConfigInfo send the same
 * request type as their body.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.service;

import com.lannelia.base.HttpResult;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.StockQueryDetailOrderbyTimePageReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.AndroidScanConfigInfoEntity;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.QueryBaseProductResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.checkProductQueryResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.stockQueryDetailOrderbyTimePageResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CashierService {

    /**
     * The leading slash makes Retrofit resolve each path against the host root, so any path
     * segment in the configured base URL is dropped for these endpoints.
     */
    @POST("/product/get")
    Call<HttpResult<ProductGetResp>> productget(@Body StockQueryDetailOrderbyTimePageReq req);

    /**
     * 商品基础
     */
    @POST("/product/queryBaseProduct")
    Call<HttpResult<QueryBaseProductResp>> queryBaseProduct(@Body StockQueryDetailOrderbyTimePageReq req);

    /**
     * Typed as HttpResult<Object>, as are three later endpoints, so the shape of the payload is
     * left for the caller to inspect.
     */
    @POST("/salePrice/queryShopProductStockList")
    Call<HttpResult<Object>> queryShopProductStockList(@Body StockQueryDetailOrderbyTimePageReq req);

    @POST("/check/checkProductQuery")
    Call<HttpResult<checkProductQueryResp>> checkProductQuery(@Body StockQueryDetailOrderbyTimePageReq req);

    @POST("/common/androidScanConfigInfo")
    Call<HttpResult<AndroidScanConfigInfoEntity>> androidScanConfigInfo();

    @POST("/check/editInitialInventoryCheck")
    Call<HttpResult<Object>> editInitialInventoryCheck(@Body StockQueryDetailOrderbyTimePageReq req);

    /**
     * 清点记录
     */
    @POST("/check/initialCheckDetail")
    Call<HttpResult<Object>> initialCheckDetail(@Body StockQueryDetailOrderbyTimePageReq req);

    /**
     * 自有商品
     */
    @POST("/selfProduct/addShopProduct")
    Call<HttpResult<Object>> addShopProduct(@Body StockQueryDetailOrderbyTimePageReq req);

    /**
     * 库存查询
     */
    @POST("/check/stockQueryDetailOrderbyTimePage")
    Call<HttpResult<stockQueryDetailOrderbyTimePageResp>> stockQueryDetailOrderbyTimePage(@Body StockQueryDetailOrderbyTimePageReq req);
}
