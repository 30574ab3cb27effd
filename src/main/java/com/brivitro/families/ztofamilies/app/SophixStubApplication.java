/*
 * Application entry that, during attachBaseContext, sets up the injector and app initializer, then
 * configures and starts the Sophix patch manager, and after that initializes the cache store and
 * networking base. The static appContext is written twice: initSophix stores this, then
 * attachBaseContext overwrites it with the base context. A patch-load callback reporting code 12
 * records a boolean flag in the ztp_base_sp preferences. onCreate only wraps the superclass call
 * in monitoring hooks, and the nested stub names AppComponentProvider as the Sophix entry class.
 */
package com.brivitro.families.ztofamilies.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lannelia.base.net.BaseNet;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.brivitro.families.ztofamilies.AppComponentProvider;
import com.brivitro.families.ztofamilies.AppInitializer;
import com.brivitro.families.ztofamilies.AppUtils;
import com.brivitro.families.ztofamilies.CacheStore;
import com.brivitro.families.ztofamilies.Injector;
import com.brivitro.families.ztofamilies.Keep;
import com.brivitro.families.ztofamilies.SecretMetaData;

@NBSInstrumented
public class SophixStubApplication extends SophixApplication {

    public static Context appContext;

    @Override
    public void attachBaseContext(Context base) {
        // The begin and end instrumentation calls stay paired around the whole body, so new setup
        // steps belong between them.
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        // super runs first because the later steps pass this as a Context, which has no base
        // attached until this call returns.
        super.attachBaseContext(base);

        Injector.getInstance().init(this);
        AppInitializer.init(this);

        initSophix();
        // Replaces the value initSophix stored, so readers see the base context from here on.
        appContext = base;

        NBSAppInstrumentation.attachBaseContextEndIns();
    }

    /**
     * 初始化阿里热更新
     */
    public final void initSophix() {
        String appVersion = AppUtils.getVersionName(this);

        // 初始化SDK
        SophixManager instance = SophixManager.getInstance();

        SecretMetaData secretMetaData = new SecretMetaData();

        // All three secrets are looked up with the same release argument and passed together to
        // setSecretMetaData.
        String sm1 = secretMetaData.getFirstSecret("release");
        String sm2 = secretMetaData.getSecondSecret("release");
        String sm3 = secretMetaData.getThirdSecret("release");
        appContext = this;
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(sm1, sm2, sm3)
                .setAesKey("YOUR_16_CHAR_KEY")
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 12) {
                            // 表明新补丁生效需要重启
                            SharedPreferences sp_Sophix = getSharedPreferences("ztp_base_sp", MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp_Sophix.edit();
                            edit.putBoolean("key_hotfix_restart_tag", true);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // asynchronously.
                            edit.apply();
                        }
                    }
                }).initialize();

        // Cache and network setup run only after initialize() returns, so they come after the
        // patch manager is configured.
        CacheStore.getInstance().init(this);
        BaseNet.init(this);
    }

    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();

        super.onCreate();

        NBSAppInstrumentation.applicationCreateEndIns();
    }

    @SophixEntry(AppComponentProvider.class)
    @Keep
    public static class RealApplicationStub {

    }
}
