/*
 * Collects one crash report field by field. Each setter stores its argument as given, with no
 * checks, so strings may be null and numbers keep whatever the caller passes. The crash's type,
 * thread, message and stack come first, followed by facts about the app, the user and the device.
 */
package com.brivitro.framework.crash;

/** A crash's details: what the crash SDK read of it, then the app's and the device's state. */
public class CrashDetailInfo {

    private CrashTypeEnum type;
    private String threadName;
    private String crashMessage;
    private String crashStack;
    private String osVersion;
    private String bundleId;
    private String appVersion;
    private String userId;
    private long createTime;
    private String cpu;
    private String model;
    private String rom;
    private String zmasAppKey;
    /**
     * A boolean named isRoot, whose setter is setIsRoot, so the field's full name carries into the
     * method.
     */
    private boolean isRoot;
    /**
     * Memory, SD card and storage each come as an available value and a total value; they are set
     * separately, and nothing here checks that available stays within total.
     */
    private long availableMemory;
    private long totalMemory;
    private long availableSDCard;
    private long totalSDCard;
    private long availableStorage;
    private long totalStorage;
    private String netWork;
    private long useDuration;

    /**
     * Accepts null as well; nothing here rejects a missing type.
     */
    public void setType(CrashTypeEnum type) {
        this.type = type;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setCrashMessage(String crashMessage) {
        this.crashMessage = crashMessage;
    }

    public void setCrashStack(String crashStack) {
        this.crashStack = crashStack;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    public void setZmasAppKey(String zmasAppKey) {
        this.zmasAppKey = zmasAppKey;
    }

    public void setIsRoot(boolean isRoot) {
        this.isRoot = isRoot;
    }

    public void setAvailableMemory(long availableMemory) {
        this.availableMemory = availableMemory;
    }

    public void setTotalMemory(long totalMemory) {
        this.totalMemory = totalMemory;
    }

    public void setAvailableSDCard(long availableSDCard) {
        this.availableSDCard = availableSDCard;
    }

    public void setTotalSDCard(long totalSDCard) {
        this.totalSDCard = totalSDCard;
    }

    public void setAvailableStorage(long availableStorage) {
        this.availableStorage = availableStorage;
    }

    public void setTotalStorage(long totalStorage) {
        this.totalStorage = totalStorage;
    }

    public void setNetWork(String netWork) {
        this.netWork = netWork;
    }

    public void setUseDuration(long useDuration) {
        this.useDuration = useDuration;
    }
}
