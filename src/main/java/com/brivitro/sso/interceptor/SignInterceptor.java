/*
 * Adds a timestamp and a signature header to requests whose X-Zop-Name appears in a list filled by
 * SignUtils. Other requests pass through unchanged.
 */
package com.brivitro.sso.interceptor;

import android.text.TextUtils;

import com.brivitro.sso.utils.IOUtil;
import com.brivitro.sso.utils.SignUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description：
 */
public class SignInterceptor implements Interceptor {
    private static final String TAG = "SignInterceptor";

    /**
     * Filled once in the constructor, and filled again by any request that finds it empty.
     */
    private List<String> signNames = new ArrayList<>();

    public SignInterceptor() {
        initSignNames();
    }

    private void initSignNames() {
        SignUtils.initSignNames(signNames);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String zopName = request.header("X-Zop-Name");
        if (signNames == null || signNames.size() == 0) {
            initSignNames();//名单为空时重新初始化
        }
        if (!signNames.contains(zopName)) {//不在签名名单里，不需要签名
            return chain.proceed(request);
        } else {//在签名名单里，需要签名，
            //添加 timestamp
            request = IOUtil.updateHeader(request, "x-timestamp", String.valueOf(System.currentTimeMillis()));

            //生成签名后添加到请求头中
            String signature = SignUtils.getSign(request);
            // getSign receives the request with x-timestamp already set. When it yields no
            // signature, the request is still sent, carrying x-timestamp but no x-sign.
            if (TextUtils.isEmpty(signature)) {
                return chain.proceed(request);
            }
            return chain.proceed(IOUtil.updateHeader(request, "x-sign", signature));
        }
    }
}
