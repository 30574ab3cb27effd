package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Whether the device has WeChat, as the WeChat SDK sees it. */
public final class WeChatInstallChecker {

    private WeChatInstallChecker() {
    }

    public static boolean isWeChatInstalled(Context context) {
        return context != null && WXAPIFactory.createWXAPI(context, null, true).isWXAppInstalled();
    }
}
