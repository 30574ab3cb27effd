package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.inbound.OCRPicUploadRequ;
import com.lannelia.base.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Binds an uploaded OCR picture to its bill. No path is named in the code, so this use case and
 * the backend stand-in share ocr/picUpload.
 */
public class OCRPicUploadUseCase extends RequestUseCase<OCRPicUploadUseCase.Api, OCRPicUploadRequ, String> {

    public interface Api {
        @POST("ocr/picUpload")
        Call<HttpResult<String>> upload(@Body OCRPicUploadRequ request);
    }

    public OCRPicUploadUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<String>> call(Api api, OCRPicUploadRequ request) {
        return api.upload(request);
    }
}
