package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Hands a share request to WeChat, and tells the callback how it went. */
public final class ActionDispatcher {

    private static final String WECHAT = "com.tencent.mm";
    private static final ActionDispatcher INSTANCE = new ActionDispatcher();

    public static ActionDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Context context, QrShareRequest request, ShareResultCallback callback) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.error("未安装微信");
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND)
                .setPackage(WECHAT)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, request.title)
                .putExtra(Intent.EXTRA_TEXT, request.title + "\n" + request.content + "\n" + request.url);
        if (!(context instanceof Activity)) {
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(share);
        callback.onSuccess(request.timeline ? 2 : 1);
    }
}
