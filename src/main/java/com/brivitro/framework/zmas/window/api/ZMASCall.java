/*
 * Bridge API that opens the dialer for a page's phone number and answers at once with no result.
 */
package com.brivitro.framework.zmas.window.api;

import android.content.Intent;
import android.net.Uri;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.Map;

/**
 * 拨打电话: the page's phone number opened in the device's dialer.
 */
@ZMASWindowApi(name = "ZMCall")
public class ZMASCall {

    @ZMASWindowMethod(name = "call")
    public void callLink(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Object> back) {
        Object phone = windowRequest.getParams().get("phone");
        // A missing or blank phone, such as "  ", is refused with an illegal-argument error and
        // nothing is opened.
        if (phone == null || String.valueOf(phone).trim().isEmpty()) {
            back.onError(ZMASError.exception(ZMASExceptionType.ILLEGAL_ARGUMENT));
            return;
        }
        // ACTION_DIAL only fills the number into the dialer, so the user still places the call; "
        // 123 " becomes tel:123.
        windowRequest.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + String.valueOf(phone).trim())));
        back.onCall(null);
    }
}
