/*
 * Installs crash capture for Java crashes, native crashes and ANRs through ZCrash and routes every
 * report to handleCrash. For each crash, handleCrash fills in a CrashDetailInfo, appends the page
 * trace to the tombstone, compresses the tombstone into an archive, stores the info as JSON in
 * AppPreferences under the archive name, deletes the tombstone, and then kills the process. The
 * class is a singleton created through a holder class, and init must run first because the crash
 * path reads mContext. When the remote config's crash() flag is false, init only stores its
 * arguments.
 */
package com.brivitro.framework.zmas.crash.capture;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brivitro.families.ztofamilies.AppPreferences;
import com.brivitro.framework.crash.CrashDetailInfo;
import com.brivitro.framework.crash.CrashTypeEnum;
import com.brivitro.framework.crash.ICrashCallback;
import com.brivitro.framework.crash.TombstoneManager;
import com.brivitro.framework.crash.ZCrash;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.NetworkUtil;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.crash.net.CrashManager;
import com.brivitro.framework.zmas.crash.utils.CrashCollectorUtility;
import com.brivitro.framework.zmas.crash.utils.CrashLogHelper;
import com.brivitro.framework.zmas.crash.utils.DeviceUtils;
import com.brivitro.framework.zmas.log.LogPagePathManager;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.io.File;

public class ZCrashCapture {

    private static final String TAG = ZCrashCapture.class.getName();
    private Context mContext;
    private boolean mDebugMode;
    public static ZCrashCapture mInstance;

    /**
     * Holder idiom: the instance is created when this class is first touched, which the JVM's
     * class initialization makes happen exactly once.
     */
    public static class ZCrashCaptureInstance {
        private static final ZCrashCapture instance = new ZCrashCapture();

        private ZCrashCaptureInstance() {
        }
    }

    /**
     * Null until init has run.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * mInstance is reassigned to the same holder instance on every call.
     */
    public static ZCrashCapture getInstance() {
        mInstance = ZCrashCaptureInstance.instance;
        return mInstance;
    }

    public void init(final Context context, boolean mDebugMode) {
        this.mContext = context;
        this.mDebugMode = mDebugMode;
        // The debug flag is copied before the config check, so it applies even when crash capture
        // is disabled.
        CrashLogHelper.isEnableDebug = mDebugMode;

        boolean crash = ZMASConfigManager.getInstance().crash();
        if (!crash)
            return;

        initZCrashSDK();

        // The app key is read from ZMASManager at this point, after the ZCrash SDK has been
        // initialized.
        CrashManager.getCrashManager(mDebugMode, context, ZMASManager.getInstance().getAppKey()).startWork();

    }

    /**
     * 配置崩溃捕获
     */
    private void initZCrashSDK() {
        // One callback serves Java, native and ANR reports; the type argument tells them apart.
        ICrashCallback crashCallback = new ICrashCallback() {
            @Override
            public void onCrash(CrashTypeEnum type, String crashFilePath, String logcat, CrashDetailInfo info) throws Exception {
                handleCrash(type,crashFilePath,logcat,info);
            }
        };
        ICrashCallback lsCallback = new ICrashCallback() {
            @Override
            public void onCrash(CrashTypeEnum type, String crashFilePath, String logcat, CrashDetailInfo info) throws Exception {

            }
        };

        ZMASManager.logger.debug("[ZMAS_Crash]","ZCrash SDK start init");
        ZCrash.init(mContext, new ZCrash.InitParameters()
                .setAppVersion("0.0.3")

                // Java crash rethrow
                .setJavaRethrow(true)
                // Whitelist (regular expressions) of threads dumped for Java exceptions
                .setJavaDumpAllThreadsWhiteList(new String[]{"^main$", ".*Finalizer.*"})
                // Maximum number of dumped threads for Java exceptions
                .setJavaDumpAllThreadsCountMax(10)

                // Callback handling Java exceptions
                .setJavaCallback(crashCallback)

                // Native crash rethrow
                .setNativeRethrow(true)
                .setNativeLogCountMax(10)
                // Maximum number of dumped threads for Native exceptions
                .setNativeDumpAllThreadsCountMax(10)

                // Callback handling Native exceptions
                .setNativeCallback(crashCallback)

                .setAnrCheckProcessState(false)
                // ANR rethrow
                .setAnrRethrow(true)
                .setAnrLogCountMax(10)

                // Callback handling ANR exceptions
                .setAnrCallback(crashCallback)

                .setPlaceholderCountMax(3)
                .setPlaceholderSizeKb(512)
                .setLogFileMaintainDelayMs(1000));
        ZMASManager.logger.debug("[ZMAS_Crash]","ZCrash SDK end init");

        //遍历已有的tombstone文件
        new Thread(() -> {
            for(File crashFile : TombstoneManager.getAllTombstones()) {
            }
        }).start();
    }

    /**
     * The order matters: the page trace is appended before compression so that the archive
     * includes it, and the tombstone is deleted only after compression succeeds. Every exception
     * is swallowed, and finally always kills the process, so nothing runs after this callback
     * returns.
     */
    private void handleCrash(CrashTypeEnum type, String crashLogPath, String message, CrashDetailInfo crashDetailInfo) throws Exception {
        try {
            ZMASManager.logger.debug("[ZMAS_Crash]","crashLogPath",crashLogPath);

            CrashDetailInfo mCrashDetailInfo;
            // A fresh object replaces a null argument so that setType and the later setters have
            // something to write to.
            if (crashDetailInfo == null)
                mCrashDetailInfo = new CrashDetailInfo();
            else
                mCrashDetailInfo = crashDetailInfo;
            mCrashDetailInfo.setType(type);
            // Only ANR and native crashes get fields parsed from the log file; for Java crashes
            // the info passed in is used as is.
            if (type == CrashTypeEnum.ANR || type == CrashTypeEnum.NATIVE) {
                mCrashDetailInfo = AnalyseCrashLog.analyseInfoFromLog(mCrashDetailInfo, crashLogPath);
            }


            mCrashDetailInfo = getAllCrashInfo(mCrashDetailInfo);
            //添加lifeCycle到本地tombstone日志
            addPageTraceRecord(crashLogPath);
            //压缩日志并保存日志信息至本地
            compressFileAndSaveInfoToLocal(crashLogPath, mCrashDetailInfo);
            //删除tombstone日志
            deleteCrashLog(crashLogPath);
        }catch (Exception e){
            //异常，忽略
        }finally {
            //结束app
            afterHandleUncaughtException();
        }
    }

    /**
     * 添加pageTraceData记录
     * @param filePath 日志文件路径
     */
    private void addPageTraceRecord(String filePath){
        // With no tombstone path there is nothing to append to.
        if (TextUtils.isEmpty(filePath))
            return;

        String timelines = LogPagePathManager.getInstance().getLifyCycleList();
        StringBuilder userInfoBuilder = new StringBuilder();
        // The timelines text is inserted unquoted, so the section is JSON only if timelines is
        // itself a JSON value; for example "[1,2]" gives {"pageTraceData":[1,2]}. An empty
        // timeline appends an empty section.
        if (!TextUtils.isEmpty(timelines)){
            userInfoBuilder.append("{");
            userInfoBuilder.append("\"pageTraceData\"").append(":").append(timelines);
            userInfoBuilder.append("}");
        }
        TombstoneManager.appendSection(filePath, "Application Stats", userInfoBuilder.toString());
    }

    /**
     * 异常处理完成，结束app
     */
    private void afterHandleUncaughtException() {
        // System.exit(1) runs only if the process is still alive after killProcess.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * 压缩文件并保存至本地localstore
     */
    private void compressFileAndSaveInfoToLocal(String crashLogPath, CrashDetailInfo mCrashDetailInfo) {
        try {
            // A null directory returns without saving or throwing, so handleCrash still goes on to
            // delete the tombstone.
            File crashFilePath = CrashCollectorUtility.getExternalDir(mContext);
            if(crashFilePath==null)return;
            if(!crashFilePath.exists()){
                // mkdir creates only the last directory level, and its result is not checked.
                crashFilePath.mkdir();
            }
            ZMASManager.logger.debug("[ZMAS_Crash]","crash file path",crashFilePath.getPath());

            // The millisecond timestamp is both the archive name and the AppPreferences key, so two
            // crashes in the same millisecond collide.
            String fileName = ""+System.currentTimeMillis();
            //开启文件压缩处理
            File logCatFilePath = new File(crashLogPath);
            // A missing log file is replaced by an empty one, so GipZip is always given an
            // existing file.
            if (!logCatFilePath.exists()) {
                logCatFilePath.createNewFile();
            }

            // The info is stored only when GipZip reports success, so every preferences key
            // written here names an archive in crashFilePath.
            boolean isSuccess = CrashCollectorUtility.GipZip(crashFilePath.getPath(),
                    logCatFilePath, fileName);
            if (isSuccess) {
                //存起来
                AppPreferences.getInstance().put(fileName,GsonUtil.toJson(mCrashDetailInfo));
            }
        }catch (Exception e){
            e.printStackTrace();
            // Wrapping the exception makes handleCrash's catch skip deleteCrashLog, so the
            // tombstone stays on disk when compression fails.
            throw new RuntimeException(e);
        }
    }

    /**
     * 删除tombstone日志
     */
    private void deleteCrashLog(String crashFilePath) {
        TombstoneManager.deleteTombstone(crashFilePath);
    }


    private String getLifeCycleList() {
        return "";
    }

    /**
     * 获取崩溃信息
     */
    private CrashDetailInfo getAllCrashInfo(CrashDetailInfo crashDetailInfo) {
        // A null argument is returned unchanged.
        if (crashDetailInfo == null) {
            return crashDetailInfo;
        }
        // One timestamp serves both createTime and the use duration, so the two agree.
        long crashTime = System.currentTimeMillis();//崩溃时间戳（毫秒）
        // Produces text such as "Android 13, level33", with no space after "level".
        crashDetailInfo.setOsVersion("Android " + Build.VERSION.RELEASE + ", level" + Build.VERSION.SDK_INT);
        crashDetailInfo.setBundleId(mContext.getPackageName());
        crashDetailInfo.setAppVersion(DeviceUtils.getInstance(mContext).getAppVersionName());
        crashDetailInfo.setUserId(ZMASManager.getInstance().getUserId());
        crashDetailInfo.setCreateTime(crashTime);
        crashDetailInfo.setCpu(Build.CPU_ABI);
        crashDetailInfo.setModel(Build.BRAND + "/" + Build.MODEL);
        String mRomInfo = DeviceUtils.getRomInfo();
        // Manufacturer "acme" with ROM info "12.5" gives "acme/12.5"; when the ROM info is empty,
        // the result is just "acme".
        crashDetailInfo.setRom(Build.MANUFACTURER + (TextUtils.isEmpty(mRomInfo) ? "" : "/" + mRomInfo));
        crashDetailInfo.setAppVersion(DeviceUtils.getInstance(mContext).getAppVersionName());
        crashDetailInfo.setZmasAppKey(ZMASManager.getInstance().getAppKey());
        crashDetailInfo.setIsRoot(DeviceUtils.isRoot());
        crashDetailInfo.setAvailableMemory(DeviceUtils.getInstance(mContext).getAvailableMemory());
        crashDetailInfo.setTotalMemory(DeviceUtils.getInstance(mContext).getTotalMemorySize());
        crashDetailInfo.setAvailableSDCard(DeviceUtils.getInstance(mContext).getAvailableExternalMemorySize());
        crashDetailInfo.setTotalSDCard(DeviceUtils.getInstance(mContext).getTotalExternalMemorySize());
        crashDetailInfo.setAvailableStorage(DeviceUtils.getInstance(mContext).getAvailableInternalMemorySize());
        crashDetailInfo.setTotalStorage(DeviceUtils.getInstance(mContext).getTotalInternalMemorySize());
        crashDetailInfo.setNetWork(NetworkUtil.getNetworkState());
        // Seconds between the app start time recorded by CatManager and crashTime.
        crashDetailInfo.setUseDuration(CrashCollectorUtility.getTimeDifferenceBySecond(CatManager.getInstance().getStartAppTime(), crashTime));
        return crashDetailInfo;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }


}
