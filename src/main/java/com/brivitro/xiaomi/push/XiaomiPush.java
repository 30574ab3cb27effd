/*
 * Xiaomi push channel. The constructor reads the app id and app key from manifest metadata and
 * removes their spaces. init then registers with MiPushClient only when both values are present
 * and the process is the main process. init returns true when registration was started and false
 * otherwise, so the channel can be skipped.
 */
package com.brivitro.xiaomi.push;

import android.app.Application;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.brivitro.families.ztofamilies.PushChannel;
import com.brivitro.families.ztofamilies.MetaDataUtils;
import com.brivitro.families.ztofamilies.PushLog;
import com.brivitro.families.ztofamilies.PushUtils;

public class XiaomiPush extends PushChannel {

    private String appId;
    private String appKey;

    public XiaomiPush(Application application, boolean isTest) {
        super(application, isTest);
        appId = MetaDataUtils.readMetaData(application, "XIAOMI_PUSH_APPID");
        appKey = MetaDataUtils.readMetaData(application, "XIAOMI_PUSH_APPKEY");
        // Spaces are stripped only when both values are present; replaceAll with a single space
        // matches the same characters as replace, because a space has no special regex meaning.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            appId = appId.replaceAll(" ", "");
            appKey = appKey.replace(" ", "");
        }
    }

    @Override
    public boolean init() {
        // the app key is masked so it does not end up in the log
        PushLog.log("XiaomiPush, init called and appId=" + appId + " appKey=" + (TextUtils.isEmpty(appKey) ? appKey : "***"));
        // Missing credentials and a non-main process both return false.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && PushUtils.isMainProcess()) {
            MiPushClient.registerPush(mApplication, appId, appKey);
            return true;
        } else {
            PushLog.log("XiaomiPush, init called but not in main process");
        }
        return false;
    }

}
