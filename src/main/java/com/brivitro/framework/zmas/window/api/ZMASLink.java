package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterClient;

import java.util.Map;

/**
 * 打开链接: the screen that the page's link names, opened through the app's router.
 */
@ZMASWindowApi(name = "ZMLink")
public class ZMASLink {

    /** The containers' router callback (WebActivity's, ZRNActivity's) that hands a result to the window API. */
    private static final String CALLBACK_METHOD = "__onCallback";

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

    /**
     * Opens the link's screen, which may hand results back to the page's container (its router
     * callback __onCallback): each answers this call. Refused when no route matches the link.
     */
    @ZMASWindowMethod(name = "openWithCallback", event = true)
    public void openLinkWithCallback(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Object> back) {
        Object url = windowRequest.getParams().get("url");
        ZRouterClient client = new ZRouterClient.Builder().callBackMethods(CALLBACK_METHOD).build();
        if (url == null || !ZRouter.open(String.valueOf(url), client)) {
            back.onError(ZMASError.exception(ZMASExceptionType.ILLEGAL_ARGUMENT));
            return;
        }
        ZMASWindowApiManager.getInstance().addRouterCallBack(windowRequest.getContext(), back);
    }
}
