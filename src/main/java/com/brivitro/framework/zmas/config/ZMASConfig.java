/*
 * Holds SDK start-up settings: app key, environment, modules, logging, channel, client location
 * and network reporting. It has plain getters and setters plus a Builder that copies its own
 * fields in. The no-arg constructor sets defaults. The Builder's fields start at Java defaults and
 * build() writes all of them, so a Builder-built config replaces those constructor defaults.
 */
package com.brivitro.framework.zmas.config;

public class ZMASConfig {

    /**
     * 客户appkey
     */
    private String appKey;
    /**
     * 环境
     */
    @ZMASEnvironmentType
    private int environment;
    /**
     * 监控项
     */
    private int modules;

    /**
     * 是否打印日志
     */
    private boolean enableLog;

    /**
     * 渠道名称
     */
    private String channel;

    /**
     * 客户地理位置
     */
    private String clientLocation;

    /**
     * 是否统计接口
     */
    private boolean reportNetwork;

    /**
     * These defaults hold only for configs made directly: environment 2, modules 7, logging off,
     * network reporting on. appKey, channel and clientLocation stay null.
     */
    public ZMASConfig() {
        this.environment = 2;
        this.modules = 7;
        this.enableLog = false;
        this.reportNetwork = true;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientLocation() {
        return clientLocation;
    }

    public int getEnvironment() {
        return environment;
    }

    public int getModules() {
        return modules;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isReportNetwork() {
        return reportNetwork;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientLocation(String location) {
        this.clientLocation = location;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    /**
     * Stored as given, with no range check in this class.
     */
    public void setEnvironment(@ZMASEnvironmentType int environment) {
        this.environment = environment;
    }

    public void setModules(int modules) {
        this.modules = modules;
    }

    public void setReportNetwork(boolean reportNetwork) {
        this.reportNetwork = reportNetwork;
    }

    @Override
    public String toString() {
        // Debug text listing every field, with the app key included as is.
        return "ZMASConfig{" +
                "appKey='" + appKey + '\'' +
                ", environment=" + environment +
                ", modules=" + modules +
                ", enableLog=" + enableLog +
                ", channel='" + channel + '\'' +
                ", clientLocation='" + clientLocation + '\'' +
                ", reportNetwork=" + reportNetwork +
                '}';
    }

    /**
     * Its fields mirror ZMASConfig one to one and start at Java defaults: null strings, 0 ints and
     * false booleans.
     */
    public static final class Builder {

        private String appKey;
        @ZMASEnvironmentType
        private int environment;
        private int modules;
        private boolean enableLog;
        private String channel;
        private String clientLocation;
        private boolean reportNetwork;

        /**
         * Each setter returns this, so calls chain, and the last call for a field wins.
         */
        public Builder() {
        }

        /**
         * @param appKey 设置key
         * @return 链式调用。
         */
        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * All seven fields are set, so any setter not called on the Builder gives its Java
         * default. For example, new Builder().appKey(k).build() yields environment 0, modules 0
         * and reportNetwork false, not 2, 7 and true.
         */
        public ZMASConfig build() {
            ZMASConfig instance = new ZMASConfig();
            instance.setAppKey(appKey);
            instance.setEnvironment(environment);
            instance.setModules(modules);
            instance.setEnableLog(enableLog);
            instance.setChannel(channel);
            instance.setReportNetwork(reportNetwork);
            instance.setClientLocation(clientLocation);
            return instance;
        }

        /**
         * @param channel 设置渠道
         * @return 链式调用。
         */
        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * @param location 设置客户地址
         * @return 链式调用。
         */
        public Builder clientLocation(String location) {
            this.clientLocation = location;
            return this;
        }

        /**
         * @param enableLog 是否打印日志
         * @return 链式调用。
         */
        @Deprecated
        public Builder enableLog(boolean enableLog) {
            // Deprecated, but build() still copies the value into the config.
            this.enableLog = enableLog;
            return this;
        }

        /**
         * @param environment 设置环境
         * @return 链式调用。
         */
        public Builder environment(@ZMASEnvironmentType int environment) {
            this.environment = environment;
            return this;
        }

        /**
         * @param modules 设置SDK模块
         * @return 链式调用。
         */
        public Builder modules(int modules) {
            this.modules = modules;
            return this;
        }

        /**
         * @param reportNetwork 是否统计接口
         * @return 链式调用。
         */
        public Builder reportNetwork(boolean reportNetwork) {
            this.reportNetwork = reportNetwork;
            return this;
        }
    }
}
