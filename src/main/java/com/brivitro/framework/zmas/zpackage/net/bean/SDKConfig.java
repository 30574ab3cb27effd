/*
 * A data bean that the monitoring library's configuration content is parsed into. Every value is
 * boxed, so a key absent from the content stays null and can be told apart from false or zero
 * before a default is applied.
 */
package com.brivitro.framework.zmas.zpackage.net.bean;

import java.util.List;

/**
 * The monitoring library's own configuration, kept as the content of its package
 * (ZMASConfigManager.ZMAS_SDK_APP_KEY); a value not given takes its default.
 */
public class SDKConfig {
    public Boolean enable;
    public Boolean networkReporter;
    public Long timerPeriod;
    public List<String> networkDomainBlackList;
    public List<String> networkDomainMapList;
    public Cat cat;
    public Crash crashv2;
    public Feedback feedback;
    public Log log;

    /**
     * Settings for the Cat monitoring part: storage and upload limits and retry counts, read the
     * same way as the top level.
     */
    public static class Cat {
        public Boolean enable;
        public Long maxStartTime;
        public Long maxStoreNumber;
        public Long maxStoreTime;
        public Long serviceFailCount;
        public String uploadHost;
        public Long uploadNumber;
        public Long uploadRetryCount;
        public Long uploadTirggerNumber;
    }

    public static class Crash {
        public Boolean enable;
    }

    public static class Feedback {
        public Boolean enable;
    }

    public static class Log {
        public Boolean enable;
        public Boolean zcatLogEnable;
        public Boolean fileLogEnable;
    }
}
