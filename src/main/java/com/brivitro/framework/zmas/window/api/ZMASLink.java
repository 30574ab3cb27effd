package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import com.brivitro.router.ZRouter;

import java.util.Map;

/**
 * 打开链接: the screen that the page's link names, opened through the app's router.
 */
@ZMASWindowApi(name = "ZMLink")
public class ZMASLink {

    /**
     * Refused when no route of the app matches the link.
     */
    @ZMASWindowMethod(name = "open")
    public void openLink(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Object> back) {
        Object url = windowRequest.getParams().get("url");
        if (url == null || !ZRouter.open(String.valueOf(url))) {
            back.onError(ZMASError.exception(ZMASExceptionType.ILLEGAL_ARGUMENT));
            return;
        }
        back.onCall(null);
    }
}
