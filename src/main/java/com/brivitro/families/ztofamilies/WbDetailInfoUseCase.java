package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.search.WbQueryDetailReq;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the backend for one of the station's waybills in full, such as its receiver's whole mobile
 * number, which the lists show masked.
 */
public class WbDetailInfoUseCase extends RequestUseCase<WbDetailInfoUseCase.Api, WbQueryDetailReq, WbDetailInfo> {

    public interface Api {
        @POST("waybill/detail")
        Call<HttpResult<WbDetailInfo>> detail(@Body WbQueryDetailReq request);
    }

    public WbDetailInfoUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<WbDetailInfo>> call(Api api, WbQueryDetailReq request) {
        return api.detail(request);
    }
}
