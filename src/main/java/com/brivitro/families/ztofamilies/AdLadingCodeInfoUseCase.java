package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.adverts.LadingCodeInfoRequ;
import com.brivitro.marketdomin.entity.result.print.AdEngineResult;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the ad engine which ad to print on a run of pickup-code labels, and on how many of them.
 */
public class AdLadingCodeInfoUseCase extends RequestUseCase<AdLadingCodeInfoUseCase.Api, LadingCodeInfoRequ, AdEngineResult> {

    public interface Api {
        @POST("print/adLadingCodeInfo")
        Call<HttpResult<AdEngineResult>> adLadingCodeInfo(@Body LadingCodeInfoRequ request);
    }

    public AdLadingCodeInfoUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<AdEngineResult>> call(Api api, LadingCodeInfoRequ request) {
        return api.adLadingCodeInfo(request);
    }
}
