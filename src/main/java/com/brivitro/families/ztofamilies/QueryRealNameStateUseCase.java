package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.QueryMarketRealNameStateRequ;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the backend for a station's certification status: the store's approval, trial, decoration,
 * deposit, exit, transfer and temporary-close rows, each with its description and whether it shows.
 */
public class QueryRealNameStateUseCase extends RequestUseCase<QueryRealNameStateUseCase.Api, QueryMarketRealNameStateRequ, NewApproveStatusResult> {

    public interface Api {
        @POST("store/approveStatus")
        Call<HttpResult<NewApproveStatusResult>> approveStatus(@Body QueryMarketRealNameStateRequ request);
    }

    public QueryRealNameStateUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<NewApproveStatusResult>> call(Api api, QueryMarketRealNameStateRequ request) {
        return api.approveStatus(request);
    }
}
