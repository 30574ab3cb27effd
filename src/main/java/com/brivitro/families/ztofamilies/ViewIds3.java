package com.brivitro.families.ztofamilies;

/** The ids of the monitoring library's debug pages' views. */
public final class ViewIds3 {
    public static final int ivBack = R.id.ivBack;
    public static final int tvName = R.id.tvName;
    public static final int tvVersionName = R.id.tvVersionName;
    public static final int tvVersionCode = R.id.tvVersionCode;
    public static final int tvPackageName = R.id.tvPackageName;
    public static final int tvMinSdk = R.id.tvMinSdk;
    public static final int tvMaxSdk = R.id.tvMaxSdk;
    public static final int tvDebug = R.id.tvDebug;
    public static final int tvProcess = R.id.tvProcess;
    public static final int tvInstall = R.id.tvInstall;
    public static final int tvUpdate = R.id.tvUpdate;
    public static final int tvApkPath = R.id.tvApkPath;
    public static final int tvApkSize = R.id.tvApkSize;
    public static final int tvMd5 = R.id.tvMd5;
    public static final int tvSha1 = R.id.tvSha1;
    public static final int tvSha256 = R.id.tvSha256;
    public static final int tvPrivatePath = R.id.tvPrivatePath;
    public static final int tvPermission = R.id.tvPermission;
    public static final int tvModel = R.id.tvModel;
    public static final int tvBrand = R.id.tvBrand;
    public static final int tvProduct = R.id.tvProduct;
    public static final int tvRelease = R.id.tvRelease;
    public static final int tvSdkCode = R.id.tvSdkCode;
    public static final int tvScreenSize = R.id.tvScreenSize;
    public static final int tvCpuType = R.id.tvCpuType;
    public static final int tvManufacturerName = R.id.tvManufacturerName;
    public static final int tvDeviceId = R.id.tvDeviceId;
    public static final int tvNetworkName = R.id.tvNetworkName;
    public static final int tvNetworkType = R.id.tvNetworkType;
    public static final int tvNetworkStatus = R.id.tvNetworkStatus;
    public static final int tvBluetoothStatus = R.id.tvBluetoothStatus;
    public static final int tvBluetoothName = R.id.tvBluetoothName;
    public static final int tvBluetoothMac = R.id.tvBluetoothMac;
    public static final int tvUuid = R.id.tvUuid;
    public static final int tvLanguage = R.id.tvLanguage;
    public static final int tvRomSize = R.id.tvRomSize;
    public static final int tvSdStatus = R.id.tvSdStatus;
    public static final int tvSdSize = R.id.tvSdSize;
    public static final int tvRoot = R.id.tvRoot;
    public static final int tvResult = R.id.tvResult;
    public static final int llDevice = R.id.llDevice;
    public static final int llApp = R.id.llApp;
    public static final int llLog = R.id.llLog;
    public static final int llScan = R.id.llScan;
    public static final int llHz = R.id.llHz;
    public static final int llCPU = R.id.llCPU;
    public static final int llMemory = R.id.llMemory;
    public static final int llBattery = R.id.llBattery;
    public static final int llNet = R.id.llNet;
    public static final int tvTitle = R.id.tvTitle;

    private ViewIds3() {
    }
    public static final int ivClose = R.id.ivClose;
    public static final int etLogContent = R.id.etLogContent;
    public static final int btCatLogInfo = R.id.btCatLogInfo;
    public static final int btCatLogWarn = R.id.btCatLogWarn;
    public static final int btCatLogError = R.id.btCatLogError;
    public static final int btCatCount = R.id.btCatCount;
    public static final int btCatCheck = R.id.btCatCheck;
    public static final int btCatUpload = R.id.btCatUpload;
    public static final int btFileFlush = R.id.btFileFlush;
    public static final int btFileUpload = R.id.btFileUpload;
    public static final int btLogPull = R.id.btLogPull;
    public static final int btCatEnable = R.id.btCatEnable;
    public static final int btFileEnable = R.id.btFileEnable;
    public static final int btBatch = R.id.btBatch;
    public static final int btThreads = R.id.btThreads;
    public static final int btDBClose = R.id.btDBClose;
    public static final int tvOpinionType = R.id.tvOpinionType;
}
