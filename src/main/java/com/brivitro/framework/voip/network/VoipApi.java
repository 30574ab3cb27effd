/*
 * A Retrofit interface with three POST endpoints, each sending a Request that wraps a VoipCallBean
 * and expecting an HttpResult of LingduCallResult. It also holds the base URL constants that
 * VoipNetClient chooses and rotates between.
 */
package com.brivitro.framework.voip.network;

import com.lannelia.base.HttpResult;
import com.brivitro.framework.voip.VoipCallBean;
import com.brivitro.framework.voip.lingdu.LingduCallResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @description: voip 服务api
 */
public interface VoipApi {

    /**
     * 生产线 正式服
     */
    String URL_PRODUCTION = "https://voip-open.api.example/";

    String URL_PRODUCTION2= "https://voip-open2.api.example/";

    /**
     * 外网测试服
     */

    String URL_QA = "https://voip-test.api.example/";


    /**
     * This call posts to the base URL itself, so the X-Zop-Name header, not a path, tells the
     * server which operation is meant.
     */
    @Headers({"X-Zop-Name:applyCallSilk"})
    @POST("./")
    Call<HttpResult<LingduCallResult>> requestLingduCall(@Body Request<VoipCallBean> request);


    /**
     * 申请外呼：
     * @param request 请求数据
     * @return HttpResult
     */
    @POST("./voip/app/applyCallOut/")
    Call<HttpResult<LingduCallResult>> requestCall(@Body Request<VoipCallBean> request);


    /**
     * VoipNetClient uses this variant when VoipManager has a non-empty bu, which is also when
     * BaseInterceptor signs the body.
     */
    @POST("./voip/bu/app/applyCallOut/")
    Call<HttpResult<LingduCallResult>> requestCallByBu(@Body Request<VoipCallBean> request);

}
