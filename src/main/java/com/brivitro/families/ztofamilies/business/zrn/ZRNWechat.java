/*
 * Lets React Native code open a WeChat mini program through the module "ZRNWechat". openApplet
 * first checks that WeChat is installed, then reads appletId, path and miniProgramType from the
 * argument map. It builds a launch request from them and sends it through a WeChat SDK API object
 * that it creates on each call.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brivitro.families.ztofamilies.WeChatInstallChecker;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

public class ZRNWechat  extends LegoRNJavaModule {
    public ZRNWechat(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNWechat";
    }

    @ReactMethod
    public void openApplet(ReadableMap map) {
        // When WeChat is missing, the user sees a toast and the map is never read.
        if (!WeChatInstallChecker.isWeChatInstalled(getContext())) {
            ToastUtils.show("设备未安装微信，请先安装!");
            return;
        }
        String appletId = ReadableMapUtil.getString(map, "appletId");
        // When the keys are absent, path defaults to "" and miniProgramType to 0.
        String path = ReadableMapUtil.getString(map, "path", "");
        int miniProgramType = ReadableMapUtil.getInt(map, "miniProgramType", 0);

        // An empty or missing appletId ends the call with no feedback to the user or to
        // JavaScript.
        if (TextUtils.isEmpty(appletId) || getContext() == null) return;
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appletId; // 填小程序原始id
        req.path = path;  //拉起小程序页面的路径
        // 1 selects the test build and 2 the preview build; any other value, such as 0 or 5, falls
        // through to release.
        if (miniProgramType == 1) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;// 可选打开 开发版，体验版和正式版
        } else if (miniProgramType == 2) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        // The result of sendReq is ignored, so JavaScript never learns whether the launch
        // succeeded.
        api.sendReq(req);
    }

}
