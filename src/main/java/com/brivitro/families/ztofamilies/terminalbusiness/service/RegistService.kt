/*
 * Maps the same six shop sale order paths, request types and response types as Cashier1Service, so
 * a call on either interface reaches the same endpoint when both use the same base URL. Each
 * method returns a Call that must be executed or enqueued, and its HttpResult carries the typed
 * payload. The leading slash on the summary path makes it resolve from the host root.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.service

import com.lannelia.base.HttpResult
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.CashierPreReq
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.CashierSubmitReq
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.OrderSummaryReq
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.PendingOrderReq
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.SoNoReq
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.CashierGetOrderResp
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.CashierSubmitResp
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.OrderSummaryResp
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.PendingOrderResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every method posts its argument as the request body, and cancelOrder yields only a String
 * payload.
 */
interface RegistService {

    /**
     * 获取待收款订单列表
     */
    @POST("order/listingShopSaleOrder")
    fun pendingorder(@Body loginOutReq: PendingOrderReq): Call<HttpResult<PendingOrderResp>>

    /**
     * 预结算订单
     */
    @POST("order/preAddShopSaleOrder")
    fun preOrder(@Body loginOutReq: CashierPreReq): Call<HttpResult<CashierSubmitResp>>

    /**
     * Returns the same response type as preOrder, so code handling the pre-settlement result can
     * handle this one too.
     */
    @POST("order/submitShopSaleOrder")
    fun submitOrder(@Body loginOutReq: CashierSubmitReq): Call<HttpResult<CashierSubmitResp>>

    /**
     * 根据单号获取未结算订单
     */
    @POST("order/queryUnsettledShopSaleOrderForApp")
    fun getOrder(@Body loginOutReq: SoNoReq): Call<HttpResult<CashierGetOrderResp>>

    /**
     * 获取订单汇总
     */
    @POST("/order/getOrderSummary")
    fun summary(@Body orderSummaryReq: OrderSummaryReq): Call<HttpResult<OrderSummaryResp>>

    /**
     * 取消订单
     */
    @POST("order/cancelShopSaleOrderStatus")
    fun cancelOrder(@Body loginOutReq: SoNoReq): Call<HttpResult<String>>
}
