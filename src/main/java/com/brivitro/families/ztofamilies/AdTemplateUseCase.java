package com.brivitro.families.ztofamilies;

import com.lannelia.base.HttpResult;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.POST;

/** Asks the backend for the codes of the pickup-code templates that may carry an ad. */
public class AdTemplateUseCase extends RequestUseCase<AdTemplateUseCase.Api, Void, ArrayList<String>> {

    public interface Api {
        @POST("print/adTemplateList")
        Call<HttpResult<ArrayList<String>>> adTemplateList();
    }

    public AdTemplateUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<ArrayList<String>>> call(Api api, Void request) {
        return api.adTemplateList();
    }
}
