package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;
import com.brivitro.marketdomin.entity.result.account.UploadFileToken;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the backend for a token that allows one upload to the file storage service, for a station
 * (and a bill code, for a waybill picture).
 */
public class GenerateUploadTokenUseCase extends RequestUseCase<GenerateUploadTokenUseCase.Api, BaseRequestEntity, UploadFileToken> {

    public interface Api {
        /** The body is sent as its own class, so that its fields go with it. */
        @POST("file/uploadToken")
        Call<HttpResult<UploadFileToken>> uploadToken(@Body Object request);
    }

    public GenerateUploadTokenUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<UploadFileToken>> call(Api api, BaseRequestEntity request) {
        return api.uploadToken(request);
    }
}
