/*
 * Attaches the current login token headers to every request once a token exists. When the response
 * text contains "S217", it refreshes the token through Sso, rebuilds the request with the new
 * values, re-signs it if its operation name is in the SignUtils list, and sends it one more time.
 * Without a token, requests pass through unchanged.
 */
package com.brivitro.sso.interceptor;

import android.text.TextUtils;

import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;
import com.brivitro.sso.utils.IOUtil;
import com.brivitro.sso.utils.LogUtils;
import com.brivitro.sso.utils.SignUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description：web&手持端刷新拦截
 */
public class SsoInterceptor implements Interceptor {
    private static final String TAG = "SsoInterceptor";

    public List<String> signNames = new ArrayList<>();

    private Sso sso;

    public SsoInterceptor(Sso sso) {
        this.sso = sso;
        SignUtils.initSignNames(signNames);
    }

    /**
     * Each header is removed before being added, so it holds one value. A null union id is sent as
     * an empty string, since OkHttp's addHeader does not accept null values.
     */
    private Request updateRequest(Request request, TokenInfoResult token) {
        String unionId = token.getUnionId();
        return request.newBuilder()
                .removeHeader("X-Iam-Token")
                .addHeader("X-Iam-Token", token.getAccessToken())
                .removeHeader("X-Userid")
                .addHeader("X-Userid", token.getUserId())
                .removeHeader("X-Unionid")
                .addHeader("X-Unionid", unionId == null ? "" : unionId)
                .build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        TokenInfoResult token = sso.getTokenInfo();
        if (token == null) {//没登录，返回
            return chain.proceed(request);
        }

        //token更新请求
        Request tokenRequest = updateRequest(request, token);
        Response serverResponse = chain.proceed(tokenRequest);

        // The body is read from a buffered copy, so serverResponse stays readable when it is
        // returned as is.
        String responseString = IOUtil.readResponseBody(serverResponse);
        if (responseString.contains("S217")) {
            LogUtils.e(TAG, "S217 start");
            token = sso.refreshToken(token);//更新token
            if (token == null) {
                LogUtils.e(TAG, "serverToken == null");
                // When the refresh yields no token, the first response, still carrying S217, goes
                // back to the caller.
                return serverResponse;
            }

            // Built from the original request; since every token header is replaced, the result
            // matches rebuilding tokenRequest.
            Request requestNew = updateRequest(request, token);//更新请求参数
            LogUtils.e(TAG, "updateRequestToken");
            serverResponse.close();

            //需要重新执行一次签名
            String zopName = request.header("X-Zop-Name");
            if (!signNames.contains(zopName)) {//不在签名名单里，不需要签名
                return chain.proceed(requestNew);
            } else {//在签名名单里，需要签名
                //生成签名后添加到请求头中
                String signature = SignUtils.getSign(requestNew);
                if (TextUtils.isEmpty(signature)) {
                    return chain.proceed(requestNew);
                }
                // No new x-timestamp is set on this path, so the retried request keeps whatever
                // x-timestamp the original request carried.
                return chain.proceed(IOUtil.updateHeader(requestNew, "x-sign", signature));
            }
        }
        return serverResponse;
    }
}
