/*
 * Rewrites each outgoing request before it continues down the OkHttp chain. It cuts one trailing
 * slash from the URL, replaces the User-Agent and app version headers, and adds device-fingerprint
 * headers when a fingerprint exists. Header values come from the service lookups in IOUtil, so the
 * app context and the fingerprint service must be registered before the first request is sent.
 */
package com.brivitro.sso.interceptor;

import android.text.TextUtils;

import com.brivitro.sso.utils.IOUtil;
import com.brivitro.sso.utils.UserAgentUtil;
import com.brivitro.sso.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description：请求拦截器
 */
public class ParseRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String mUrl = originalRequest.url().toString();
        String url = "";
        if (mUrl.endsWith("/")) {
            url = mUrl.substring(0, mUrl.lastIndexOf("/"));
        }else{
            url = mUrl;
        }
        //基于原始的originalRequest构建
        Request.Builder builder = originalRequest.newBuilder().url(url);
        String userAgent = UserAgentUtil.getUserAgent();
        // Chinese characters are removed before the string becomes a header value, since OkHttp
        // rejects header values that contain non-ASCII characters.
        userAgent = IOUtil.filterChinese(userAgent);
        // Removing before adding leaves exactly one value, even when the caller had already set
        // this header.
        builder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
        builder.removeHeader("X-App-Version").addHeader("X-App-Version", Utils.getVersionName(IOUtil.getAppContext()));//app versionName
        String fingerToken = IOUtil.getFingerToken();
        if(!TextUtils.isEmpty(fingerToken)){//有设备指纹时添加
            builder.removeHeader("X-Ys-Dt").addHeader("X-Ys-Dt", fingerToken);//设备指纹
            builder.removeHeader("X-Sv-V").addHeader("X-Sv-V", Utils.getPkgNameAndVersion(IOUtil.getAppContext()));//app包名和版本
        }

        String dubbo_tag = "";
        if(!TextUtils.isEmpty(dubbo_tag)){//设置dubbo_tag
            builder.addHeader("x-dubbo-tag", dubbo_tag);
        }

        //创建一个新的Request
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
