package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;
import com.brivitro.marketdomin.entity.result.inbound.OCRPicConfigResult;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A station's settings for uploading the OCR pictures kept on inbound. No path is named in the
 * code, so this use case and the backend stand-in share ocr/picConfig.
 */
public class OCRPicConfigUseCase extends RequestUseCase<OCRPicConfigUseCase.Api, OnlyDepotCodeRequ, OCRPicConfigResult> {

    public interface Api {
        @POST("ocr/picConfig")
        Call<HttpResult<OCRPicConfigResult>> config(@Body OnlyDepotCodeRequ request);
    }

    public OCRPicConfigUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<OCRPicConfigResult>> call(Api api, OnlyDepotCodeRequ request) {
        return api.config(request);
    }
}
