/*
 * Registers the device with HMS push. init proceeds only when the manifest app id is present and
 * the EMUI API level is above 11, and it then fetches the token on a new thread. init2 stores a
 * non-empty token in PushConfig. An empty token schedules mRunnable on the work queue one second
 * later, and mRunnable calls init2 again until mCount reaches MAX_RETRY_COUNT. Outcomes are
 * reported to EventTracker, and setAlias does nothing for this channel.
 */
package com.brivitro.huawei.push;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.brivitro.families.ztofamilies.MetaDataUtils;
import com.brivitro.families.ztofamilies.PushChannel;
import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.PushLog;
import com.brivitro.families.ztofamilies.EventTracker;
import com.brivitro.families.ztofamilies.WorkQueue;
import com.brivitro.framework.push.PushNotificationMessage;

import java.lang.reflect.Method;

public class HuaweiPush extends PushChannel {

    /**
     * Read from the meta-data key com.huawei.hms.client.appid; a null or empty value makes init
     * refuse to start.
     */
    private final String appId;

    private String token;

    private Handler mHandler;
    /**
     * Incremented on every run of mRunnable, including the final run that no longer retries.
     */
    private int mCount = 0;
    private static final int MAX_RETRY_COUNT = 3;

    private final WorkQueue mWorkQueue = WorkQueue.create("lego_huawei_push_work_thread");
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Example with a token that stays empty: the first init2 runs from init, then runs
            // with mCount 0, 1 and 2 retry, so init2 is called four times in total. The run at
            // mCount 3 stops retrying.
            if (mCount < MAX_RETRY_COUNT) {
                init2();
            } else {
                mWorkQueue.remove(mRunnable);
            }
            mCount++;
        }
    };


    public HuaweiPush(Application application, boolean isMainProcess) {
        super(application, isMainProcess);
        appId = MetaDataUtils.readMetaData(application, "com.huawei.hms.client.appid");
    }

    @SuppressLint("PrivateApi")
    private int getEmuiApiLevel() {
        // Any failure leaves 0, including a missing or non-numeric property that makes parseInt
        // throw, so init treats the device as unsupported.
        int targetSdkVal = 0;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            String targetSdkString = (String) method.invoke(clazz, "ro.build.hw_emui_api_level");
            targetSdkVal = Integer.parseInt(targetSdkString);
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.track("brand_register_failed_callback", EventTracker.createEvent("huawei", "华为推送 getEmuiApiLevel failed：" + e.getMessage()));

        }
        return targetSdkVal;
    }

    private void init2() {
        try {
            // If this throws, token keeps its previous value, which is null on the first attempt,
            // so the empty check below still schedules a retry.
            token = HmsInstanceId.getInstance(mApplication).getToken(appId, "HCM");
        } catch (Throwable e) {
            mWorkQueue.remove(mRunnable);
            e.printStackTrace();
            PushLog.logError("HuaweiPush, getToken failed and errorMsg=" + e.getMessage());
            EventTracker.track("brand_register_failed_callback", EventTracker.createEvent("huawei", "HuaweiPush, getToken failed and errorMsg=" + e.getMessage()));
        }
        if (TextUtils.isEmpty(token)) {
            mWorkQueue.remove(mRunnable);
            EventTracker.track("brand_register_failed_callback", EventTracker.createEvent("huawei", "HuaweiPush, token=null"));
            mWorkQueue.postDelayed(mRunnable, 1000L);
        } else {
            mWorkQueue.remove(mRunnable);
            PushLog.log("HuaweiPush, getToken success and token=" + token);
            PushConfig.getInstance().setToken(token);
            EventTracker.track("brand_register_success_callback", EventTracker.createEvent("huawei", "HuaweiPush, getToken success and token=" + token));
        }
    }

    @Override
    public boolean init() {
        // init returns true as soon as the fetch thread starts, before any token exists; the token
        // arrives later through init2.
        if (!TextUtils.isEmpty(appId) && getEmuiApiLevel() > 11) {
            EventTracker.track("huawei_push_init", EventTracker.createEvent("huawei", "init called and appId=" + appId));
            PushLog.log("HuaweiPush, init called and appId=" + appId);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    init2();
                }
            }.start();

            return true;
        }

        EventTracker.track("huawei_push_init", EventTracker.createEvent("huawei", "华为推送 不能init appId=" + appId));
        return false;
    }

    @Override
    public void setAlias(String alias, PushNotificationMessage message) {

    }
}
