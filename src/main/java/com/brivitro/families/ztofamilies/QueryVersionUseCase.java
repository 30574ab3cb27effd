package com.brivitro.families.ztofamilies;

import com.lannelia.base.HttpResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Asks the backend for the app's latest release: its version, its package's address, whether it is a must. */
public class QueryVersionUseCase extends RequestUseCase<QueryVersionUseCase.Api, Map<String, Object>, QueryVersionUseCase.Release> {

    /** The latest release. */
    public static class Release {
        public String version;
        public String downloadUrl;
        public boolean forceUpdate;
    }

    public interface Api {
        @POST("version/app/query")
        Call<HttpResult<Release>> query(@Body Map<String, Object> request);
    }

    public QueryVersionUseCase() {
        super(Api.class);
    }

    @Override
    protected Call<HttpResult<Release>> call(Api api, Map<String, Object> request) {
        return api.query(request);
    }
}
