package com.brivitro.families.ztofamilies;

import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;

/**
 * One backend request of a use case, on the backend at the app's base URL: set its request, then
 * execute it; the callback hears the result, or the backend's message and code (or a network
 * error). release cancels a request under way.
 */
public abstract class RequestUseCase<A, Q, R> {

    private final A api;

    private final BackendCalls calls = new BackendCalls();

    private Q request;

    protected RequestUseCase(Class<A> apiType) {
        api = new ApiBuilder(BaseNet.getBaseUrl()).create(apiType);
    }

    /** The call that the request makes on the backend's API. */
    protected abstract Call<HttpResult<R>> call(A api, Q request);

    public void setRequest(Q request) {
        this.request = request;
    }

    public void execute(ResponseCallback<R> callback) {
        calls.enqueue(call(api, request), BackendCalls.Answer.of(result -> callback.onNext(result), (message, code) -> callback.onErrorResponse(message, code)));
    }

    public void release() {
        calls.cancel();
    }
}
