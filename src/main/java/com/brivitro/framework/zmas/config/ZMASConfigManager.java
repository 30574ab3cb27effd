/*
 * Serves SDK settings from a process-wide SDKConfig. It is loaded from locally stored JSON and
 * replaced when a remote refresh succeeds. Each getter reads one section of that config and
 * returns a built-in default when the section or field is missing. refreshSwitchConfig stores the
 * server's content string under ZMAS_SDK_APP_KEY and swaps in the parsed config, so later getter
 * calls see new values without a restart.
 */
package com.brivitro.framework.zmas.config;

import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.zpackage.net.PackageCallBack;
import com.brivitro.framework.zmas.zpackage.net.PackageNetHelper;
import com.brivitro.framework.zmas.zpackage.net.bean.AppInfo;
import com.brivitro.framework.zmas.zpackage.net.bean.SDKConfig;
import com.brivitro.framework.zmas.zpackage.sp.PackageVersionsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK的配置管理类
 */
public class ZMASConfigManager {

    /**
     * SDK配置在本地存储和查询时使用的key
     */
    public static final String ZMAS_SDK_APP_KEY = "com.brivitro.framework.zmas.config";
    /**
     * Static and volatile so callers and the refresh callback see the latest reference; null means
     * not yet loaded or not parsable.
     */
    private static volatile SDKConfig sdkConfig;
    private static volatile ZMASConfigManager mInstance;

    /**
     * If the field is null, this re-reads the stored JSON; if that also gives null, it falls back
     * to an empty SDKConfig so each getter applies its own defaults.
     */
    private SDKConfig getConfig() {
        if (sdkConfig == null) {
            updateConfig(GsonUtil.parseObject(PackageVersionsManager.getInstance().get(ZMAS_SDK_APP_KEY), SDKConfig.class));
            if (sdkConfig == null) {
                updateConfig(new SDKConfig());
            }
        }
        return sdkConfig;
    }

    /**
     * Loads the stored copy once; a null result is handled later by getConfig.
     */
    private ZMASConfigManager() {
        // 取出本地的版本配置
        sdkConfig = GsonUtil.parseObject(PackageVersionsManager.getInstance().get(ZMAS_SDK_APP_KEY), SDKConfig.class);
    }

    public static ZMASConfigManager getInstance() {
        if (mInstance == null) {
            synchronized (ZMASConfigManager.class) {
                if (mInstance == null) {
                    mInstance = new ZMASConfigManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Writes the static field; a null argument is accepted and triggers the fallback on the next
     * getConfig.
     */
    private void updateConfig(SDKConfig sdkConfig) {
        ZMASConfigManager.sdkConfig = sdkConfig;
    }

    /**
     * @return 埋点模块是否启动
     */
    public boolean catEnable() {
        SDKConfig.Cat cat = getConfig().cat;
        // Fields are boxed so absent JSON keys stay null and the default below applies; here the
        // default is enabled.
        if (cat != null && cat.enable != null) {
            return cat.enable;
        }
        return true;
    }

    /**
     * @return 埋点开始最大时长
     */
    public long catMaxStartTime() {
        SDKConfig.Cat cat = getConfig().cat;
        if (cat != null && cat.maxStartTime != null) {
            return cat.maxStartTime;
        }
        return 20 * 1000L;
    }

    /**
     * @return 埋点数据库保存最大条数
     */
    public long catMaxStoreNumber() {
        SDKConfig.Cat cat = getConfig().cat;
        if (cat != null && cat.maxStoreNumber != null) {
            return cat.maxStoreNumber;
        }
        return 2000L;
    }

    /**
     * @return 埋点数据库保存最大时长（ms）
     */
    public long catMaxStoreTime() {
        final long defaultTime = 240 * 1000L;
        SDKConfig.Cat cat = getConfig().cat;
        long value = cat != null && cat.maxStoreTime != null ? cat.maxStoreTime : defaultTime;
        // Values under 1000 ms fall back to the default; e.g. a configured 500 returns 240000,
        // while 300000 is returned as is.
        return value < 1000 ? defaultTime : (value > Long.MAX_VALUE - 1 ? defaultTime : value);
    }

    /**
     * @return 错误上传最大次数
     */
    public long catServiceFailCount() {
        SDKConfig.Cat cat = getConfig().cat;
        if (cat != null && cat.serviceFailCount != null) {
            return cat.serviceFailCount;
        }
        return 5L;
    }

    /**
     * @return 埋点数据上传host
     */
    public String catUploadHost() {
        SDKConfig.Cat cat = getConfig().cat;
        // Gives "" only when the cat section is missing; otherwise it returns uploadHost as
        // stored, which can be null.
        return cat != null ? cat.uploadHost : "";
    }

    /**
     * @return 埋点数据上传条数
     */
    public long catUploadNumber() {
        SDKConfig.Cat cat = getConfig().cat;
        if (cat != null && cat.uploadNumber != null) {
            return cat.uploadNumber;
        }
        return 50L;
    }

    /**
     * @return 上传重试次数
     */
    public long catUploadRetryCount() {
        SDKConfig.Cat cat = getConfig().cat;
        if (cat != null && cat.uploadRetryCount != null) {
            return cat.uploadRetryCount;
        }
        return 5L;
    }

    /**
     * @return 上传触发条数
     */
    public long catUploadTirggerNumber() {
        SDKConfig.Cat cat = getConfig().cat;
        if (cat != null && cat.uploadTirggerNumber != null) {
            // Read by CatTaskManager on each insert; the default 100 means one upload is queued
            // per 100 stored records.
            return cat.uploadTirggerNumber;
        }
        return 100L;
    }

    /**
     * @return 是否开启崩溃捕获
     */
    public boolean crash() {
        SDKConfig.Crash crashv2 = getConfig().crashv2;
        if (crashv2 != null && crashv2.enable != null) {
            return crashv2.enable;
        }
        return true;
    }

    /**
     * @return 域名黑名单
     */
    public List<String> domainBlackList() {
        // Returns the config's list itself, possibly null, with no default.
        return getConfig().networkDomainBlackList;
    }

    /**
     * @return 域名列表
     */
    public List<String> domainMapList() {
        return getConfig().networkDomainMapList;
    }

    /**
     * @return 是否开启SDK
     */
    public boolean enable() {
        Boolean enable = getConfig().enable;
        // A missing key means the SDK counts as enabled.
        return enable != null ? enable : true;
    }

    /**
     * @return 是否开启反馈功能
     */
    public boolean feedbackEnable() {
        SDKConfig.Feedback feedback = getConfig().feedback;
        if (feedback != null && feedback.enable != null) {
            return feedback.enable;
        }
        return true;
    }

    /**
     * @return 是否开启zcat日志
     */
    public boolean logCatEnable() {
        // Unlike the other log switches, this one defaults to off.
        SDKConfig.Log log = getConfig().log;
        if (log != null && log.zcatLogEnable != null) {
            return log.zcatLogEnable;
        }
        return false;
    }

    /**
     * @return 是否开启日志
     */
    public boolean logEnable() {
        SDKConfig.Log log = getConfig().log;
        if (log != null && log.enable != null) {
            return log.enable;
        }
        return true;
    }

    /**
     * @return 是否开启日志本地记录功能
     */
    public boolean logFileEnable() {
        SDKConfig.Log log = getConfig().log;
        if (log != null && log.fileLogEnable != null) {
            return log.fileLogEnable;
        }
        return true;
    }

    /**
     * @return 网络日志上报
     */
    public boolean networkReporterEnable() {
        Boolean networkReporter = getConfig().networkReporter;
        return networkReporter != null ? networkReporter : true;
    }

    /**
     * 刷新SDK配置信息
     */
    public void refreshSwitchConfig() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("platform", "Android");
        parameters.put("appKey", ZMASManager.getInstance().getAppKey());
        parameters.put("osVersion", DeviceUtil.getSystemVersion());
        // 复用版本查询接口，以SDK配置key查询配置
        PackageNetHelper.getInstance().queryPackageVersion(ZMAS_SDK_APP_KEY, parameters, new PackageCallBack() {

            @Override
            public void onFail(String msg) {
                ZMASManager.logger.error("SDK配置刷新异常");
            }

            @Override
            public void onResult(Map<String, Object> version) {
                ZMASManager.logger.info("SDK配置刷新成功", version);
                // The response map is turned back into JSON and parsed as AppInfo; a null app info
                // or version leaves the stored copy and the current config unchanged.
                AppInfo appInfo = GsonUtil.parseObject(GsonUtil.toJson(version), AppInfo.class);
                if (appInfo != null && appInfo.version != null) {
                    String versionConfig = appInfo.version.content;
                    // Stored before parsing, so a later getConfig reload reads this same content
                    // even if parsing gives null now.
                    PackageVersionsManager.getInstance().put(ZMAS_SDK_APP_KEY, versionConfig);
                    updateConfig(GsonUtil.parseObject(versionConfig, SDKConfig.class));
                }
            }
        });
    }

    /**
     * @return 定时器周期
     */
    public long timerPeriod() {
        Long timerPeriod = getConfig().timerPeriod;
        // Defaults to 240000 ms, four minutes.
        return timerPeriod != null ? timerPeriod : 240 * 1000L;
    }

}
