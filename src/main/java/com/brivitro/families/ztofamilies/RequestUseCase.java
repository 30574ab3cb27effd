package com.brivitro.families.ztofamilies;

import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One backend request of a use case, on the backend at the app's base URL: set its request, then
 * execute it; the callback hears the result, or the backend's message and code, or that the
 * network failed. release cancels a request under way.
 */
public abstract class RequestUseCase<A, Q, R> {

    static final String NETWORK_ERROR = "网络异常，请稍后重试";

    private final A api;

    private Q request;

    private Call<HttpResult<R>> call;

    protected RequestUseCase(Class<A> apiType) {
        api = new ApiBuilder(BaseNet.getBaseUrl()).create(apiType);
    }

    /** The call that the request makes on the backend's API. */
    protected abstract Call<HttpResult<R>> call(A api, Q request);

    public void setRequest(Q request) {
        this.request = request;
    }

    public void execute(ResponseCallback<R> callback) {
        call = call(api, request);
        call.enqueue(new Callback<HttpResult<R>>() {
            @Override
            public void onResponse(Call<HttpResult<R>> c, Response<HttpResult<R>> response) {
                HttpResult<R> result = response.body();
                if (result == null) {
                    callback.onErrorResponse(NETWORK_ERROR, String.valueOf(response.code()));
                } else if (result.status) {
                    callback.onNext(result.result);
                } else {
                    callback.onErrorResponse(result.message, result.statusCode);
                }
            }

            @Override
            public void onFailure(Call<HttpResult<R>> c, Throwable t) {
                if (!c.isCanceled()) {
                    callback.onErrorResponse(NETWORK_ERROR, "-1");
                }
            }
        });
    }

    public void release() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
