package com.brivitro.families.ztofamilies;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;

/**
 * One account request of a use case (the registration guide's login): executed with its request,
 * its answer goes to the callback set, on the main thread; dispose drops an answer still to come.
 */
public abstract class SsoUseCase<Q, R> {

    private final SsoRequests requests;
    private final Class<R> resultType;
    private ResponseCallback<R> callback;

    protected SsoUseCase(OkHttpClient client, Class<R> resultType) {
        this.requests = new SsoRequests(client);
        this.resultType = resultType;
    }

    public void setCallback(ResponseCallback<R> callback) {
        this.callback = callback;
    }

    public void dispose() {
        requests.release();
    }

    /** Posts the request as JSON to the path of the server line, with the login token when given. */
    protected void post(String baseUrl, String path, Q request, String token) {
        JsonObject body = new Gson().toJsonTree(request).getAsJsonObject();
        requests.post(baseUrl, path, body, token, new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                if (callback != null) {
                    callback.onNext(new Gson().fromJson(result, resultType));
                }
            }

            @Override
            public void refused(String code, String message) {
                if (callback != null) {
                    callback.onErrorResponse(message, code);
                }
            }
        });
    }
}
