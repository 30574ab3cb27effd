package com.brivitro.framework.zrn.cache;

import com.brivitro.families.ztofamilies.ApiKeep;
import com.lannelia.base.HttpResult;
import com.brivitro.framework.zrn.cache.bean.RNVersion;
import com.brivitro.framework.zrn.cache.bean.RNVersionListResult;
import com.brivitro.framework.zrn.cache.bean.RnVersionResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Zrn接口
 *
 */
@ApiKeep
public interface RNService {

    /**
     * 生产地址*/
    String PRO_URL = "https://api.example";
    /**
     * 测试地址
     */
    String QA_URL = "https://api-test.example";

    /**
     * 开发地址
     */
    String DEV_URL = "http://10.9.22.36:8081";

    /**
     * 现场地址
     */
    String SITE_URL = "http://10.9.26.142:8081";

    /**
     * Zrn版本查询
     *
     * @param entity 查询参数
     * @return 查询结果
     */
    @POST("/version/rn/query")
    Call<HttpResult<RnVersionResult>> queryVersion(@Body RNVersion entity);

    /**
     * Zrn版本批量查询
     *
     * @param entity 查询参数
     * @return 查询结果
     */
    @POST("/version/rn/query/app")
    Call<HttpResult<RNVersionListResult>> batchQueryVersion(@Body RNVersion entity);
}
