/*
 * Gives JavaScript a network-type lookup and a generic HTTP request under the module name
 * ZRNNetwork. info maps the string from NetworkUtils.getNetworkType onto a small set of type names
 * and replies through a callback. request settles a promise. When ZOriginalManager supplies a
 * network adapter, the call goes through that adapter with raw parameter values. Otherwise it goes
 * through the Retrofit ApiService built once in the constructor, with parameters and headers
 * flattened to strings by toHashMap. In both paths the response text passes through
 * ReadableMapUtils.toWritableValue before resolving.
 */
package com.brivitro.framework.zrn.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.BodyConverter;
import com.brivitro.families.ztofamilies.HttpClientBuilder;
import com.brivitro.families.ztofamilies.NetworkUtils;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkAdapter;
import com.brivitro.framework.original.core.adapter.ZOriginalNetWorkCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpMethod;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网络相关接口
 */
public class RNNetwork extends LegoRNJavaModule {
    /**
     * Built once per module instance and shared by every request that falls back to the Retrofit
     * path.
     */
    private final ApiService apiService;

    public RNNetwork(ReactApplicationContext context) {
        super(context);
        // Every ApiService call passes a full @Url, so this base address only matters for a
        // relative URL. The client flags and timeout are fixed here; the timeout a script passes
        // to request does not reach this client.
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder("https://gateway-test.example");
        httpClientBuilder.configure(false, true);
        httpClientBuilder.setTimeout(10);
        apiService = httpClientBuilder.build(ApiService.class);
    }

    @Override
    @NonNull
    public String getName() {
        return "ZRNNetwork";
    }

    @ReactMethod
    public void info(Callback callback) {
        RnLogger.log("RNNetwork, info");
        // The switch below matches these strings exactly and case-sensitively, so only "WiFI" maps
        // to wifi. A null type would throw, since switching on a String dereferences it.
        String netType = NetworkUtils.getNetworkType();
        // unrecognised network types are passed through unchanged
        String type = netType;
        String wifiName = "";
        switch (netType) {
            case "WiFI":
                type = "wifi";
                wifiName = NetworkUtils.getWifiName();
                break;
            // All three cellular generations collapse into the single value wwan.
            case "2G":
            case "3G":
            case "4G":
                type = "wwan";
                break;
            case "无网络":
                type = "notReachable";
                break;
            case "未知状态":
                type = "unknow";
                break;
        }

        WritableMap resultMap = Arguments.createMap();
        resultMap.putString("type", type);
        // wifiName is looked up only on the wifi branch and added only when non-empty, so other
        // types return a map holding just type.
        if (!TextUtils.isEmpty(wifiName)) {
            resultMap.putString("wifiName", wifiName);
        }
        // With no callback the result is built and then discarded.
        if (callback != null) {
            callback.invoke(resultMap);
        }
    }

    @ReactMethod
    public void request(ReadableMap params, final Promise promise) {
        RnLogger.log("RNNetwork, request map=" + ReadableMapUtils.toJsonString(params));
        // A null map rejects at once; with no promise, the method just returns.
        if (params == null) {
            if (promise != null) {
                promise.reject(new Exception("params is null"));
            }
            return;
        }
        String url = ReadableMapUtils.getString(params, "url");
        String method = ReadableMapUtils.getStringOrDefault(params, "method", "GET");
        // Falls back to GET in case getStringOrDefault still yields null.
        if (method == null) {
            method = "GET";
        }
        // Defaults to 20 * 1000 = 20000. The value is handed only to the adapter; the Retrofit
        // path does not use it.
        int timeout = ReadableMapUtils.getInt(params, "timeout", 20 * 1000);
        // A null from either read becomes an empty map in toHashMap and toHashMapForObject.
        ReadableMap map = params.getMap("params");
        ReadableMap headerMap = params.getMap("headers");

        // When an adapter is set, it takes precedence over the Retrofit client for every request.
        ZOriginalNetWorkAdapter netWorkAdapter = ZOriginalManager.getInstance().getNetWorkAdapter();
        if (netWorkAdapter != null) {
            // 使用容器网络库请求数据
            Map<String, Object> newParam = toHashMapForObject(map);
            Map<String, Object> newHeader = toHashMapForObject(headerMap);
            netWorkAdapter.onRequest(url, method, timeout, newHeader, newParam, new ZOriginalNetWorkCallback() {
                @Override
                public void onSuccess(Object result) {
                    // BodyConverter turns the adapter's result object into a string before the
                    // same toWritableValue conversion that the Retrofit path uses.
                    String body = BodyConverter.convert(result);
                    if (promise != null) {
                        promise.resolve(ReadableMapUtils.toWritableValue(body));
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    if (promise != null) {
                        promise.reject(new Exception(errMsg));
                    }
                }
            });
        } else {
            // 使用默认网络库请求数据
            Call<ResponseBody> call;
            // Retrofit headers and query values must be strings, so numbers and booleans are
            // stringified and null entries are dropped.
            final Map<String, String> newParam = toHashMap(map);
            final Map<String, String> newHeader = toHashMap(headerMap);

            // Every method that permits a body is sent with its own verb (PUT, PATCH and DELETE;
            // any other as POST). The params are sent as a JSON body and not as a query string.
            if (HttpMethod.permitsRequestBody(method)) {
                // The body is the original params map as JSON, not the stringified newParam, so
                // numbers and booleans keep their JSON types.
                String body = ReadableMapUtils.toJsonString(map);
                // A null map yields a null string here; it is sent as an empty body instead.
                if (body == null) {
                    body = "";
                }
                // With no media type the body carries no Content-Type of its own, so any content
                // type has to come from the headers map.
                RequestBody requestBody = RequestBody.create(null, body);
                // Matching is case-sensitive. "put" permits a body but matches no case, so it goes
                // out as POST. "HEAD" permits no body and is sent as a GET below.
                switch (method) {
                    case "PUT":
                        call = apiService.putRequest(url, requestBody, newHeader);
                        break;
                    case "PATCH":
                        call = apiService.patchRequest(url, requestBody, newHeader);
                        break;
                    case "DELETE":
                        call = apiService.deleteRequest(url, requestBody, newHeader);
                        break;
                    default:
                        call = apiService.postRequest(url, requestBody, newHeader);
                        break;
                }
            } else {
                // GET and HEAD end up here, and the stringified params become the query string.
                call = apiService.getRequest(url, newParam, newHeader);
            }

            // Asynchronous: the promise is settled from Retrofit's callback, not from this method.
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body() for a non-2xx status. Such a response
                        // throws here and rejects with that exception instead of resolving with
                        // the error text.
                        String result = response.body().string();
                        if (promise != null) {
                            promise.resolve(ReadableMapUtils.toWritableValue(result));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (promise != null) {
                            promise.reject(e);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // Connection failures and cancellations reject with the throwable as it is.
                    if (promise != null) {
                        promise.reject(t);
                    }
                }
            });
        }
    }

    /**
     * Flattens a bridge map to strings for headers and query parameters; a null map gives an empty
     * map, never null.
     */
    @NonNull
    public Map<String, String> toHashMap(ReadableMap params) {
        Map<String, String> tempParams = new HashMap<>();
        if (params != null) {
            Iterator<Map.Entry<String, Object>> iterator = params.getEntryIterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> element = iterator.next();
                // Null values are dropped, not sent as the text "null".
                if (element.getValue() == null) {
                    continue;
                }
                String value = element.getValue().toString();
                // JavaScript numbers arrive as Double, so whole values lose the fraction: 3.0
                // becomes "3", while 2.5 stays "2.5".
                if (element.getValue() instanceof Double) {
                    double temp = Double.parseDouble(value);
                    if (temp == Math.rint(temp)) {
                        value = String.valueOf((long) temp);
                    }
                }
                tempParams.put(element.getKey(), value);
            }
        }
        return tempParams;
    }

    /**
     * Copies entries unchanged, nulls and nested values included, for the adapter path; a null map
     * gives an empty map.
     */
    @NonNull
    public Map<String, Object> toHashMapForObject(ReadableMap params) {
        Map<String, Object> tempParams = new HashMap<>();
        if (params != null) {
            Iterator<Map.Entry<String, Object>> iterator = params.getEntryIterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> element = iterator.next();
                Object value = element.getValue();
                tempParams.put(element.getKey(), value);
            }
        }
        return tempParams;
    }

    public interface ApiService {
        @GET
        Call<ResponseBody> getRequest(@Url String path,
                                      @QueryMap Map<String, String> qMap,
                                      @HeaderMap Map<String, String> header);

        @POST
        Call<ResponseBody> postRequest(@Url String path,
                                       @Body RequestBody body,
                                       @HeaderMap Map<String, String> header);

        @PUT
        Call<ResponseBody> putRequest(@Url String path,
                                      @Body RequestBody body,
                                      @HeaderMap Map<String, String> header);

        @PATCH
        Call<ResponseBody> patchRequest(@Url String path,
                                        @Body RequestBody body,
                                        @HeaderMap Map<String, String> header);

        @HTTP(method = "DELETE", hasBody = true)
        Call<ResponseBody> deleteRequest(@Url String path,
                                         @Body RequestBody body,
                                         @HeaderMap Map<String, String> header);
    }
}
