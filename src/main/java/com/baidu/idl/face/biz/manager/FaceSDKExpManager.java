/*
 * Runs the face collection flow. start first refills the platform SDK's shared default liveness
 * list. It then builds FaceConfig thresholds from a stored quality level and initializes the
 * platform SDK with a license. On success, the init callback opens either a liveness or a plain
 * detection activity for result. The singleton's only state is whether the last initialization
 * succeeded. Config must be applied before initialize, which initLicense enforces by returning
 * early when config fails.
 */
package com.baidu.idl.face.biz.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.baidu.idl.face.biz.FaceDetectExpActivity;
import com.baidu.idl.face.biz.FaceLivenessExpActivity;
import com.baidu.idl.face.biz.model.QualityConfig;
import com.baidu.idl.face.biz.utils.SharedPreferencesUtil;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceEnvironment;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;

import java.util.List;

/**
 * 人脸识别入口类，SDK初始化，提供系统入口。
 */

public class FaceSDKExpManager {

    /**
     * Request code used when the success callback launches collection; callers match it in
     * onActivityResult to read the collection result.
     */
    public static final int FACE_REQUEST_CODE = 292;
    private static final String TAG = FaceSDKExpManager.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile FaceSDKExpManager instance;
    /**
     * Written only by the init callbacks: true after initSuccess and false after initFailure.
     */
    private boolean mIsInitSuccess;

    private FaceSDKExpManager() {
    }

    /**
     * 活体动作类型
     */
    private void addActionLive() {
        // Edits the SDK's static list in place rather than a copy. Clearing first keeps repeated
        // start calls from piling up duplicates, so the list always ends with exactly these six
        // actions in this order.
        List<LivenessTypeEnum> livenessTypeDefaultList = FaceEnvironment.livenessTypeDefaultList;
        livenessTypeDefaultList.clear();
        livenessTypeDefaultList.add(LivenessTypeEnum.Eye);
        livenessTypeDefaultList.add(LivenessTypeEnum.Mouth);
        livenessTypeDefaultList.add(LivenessTypeEnum.HeadRight);
        livenessTypeDefaultList.add(LivenessTypeEnum.HeadLeft);
        livenessTypeDefaultList.add(LivenessTypeEnum.HeadUp);
        livenessTypeDefaultList.add(LivenessTypeEnum.HeadDown);
    }

    public static FaceSDKExpManager getInstance() {
        // Checked once without the lock for speed and again inside it, so two threads racing here
        // still create only one instance.
        if (instance == null) {
            synchronized (FaceSDKManager.class) {
                if (instance == null) {
                    instance = new FaceSDKExpManager();
                }
            }
        }
        return instance;
    }


    /**
     * 释放资源
     */
    public void release() {
        FaceSDKManager.getInstance().release();
    }

    /**
     * 唤起人脸SDK
     */
    public void start(final Activity activity) {
        // The action list is refilled before initLicense runs, so it is ready before the SDK is
        // configured and initialized.
        addActionLive();
        initLicense(activity);
    }

    /**
     * 初始化license
     */
    private void initLicense(final Activity activity) {
        final Context context = activity.getApplicationContext();
        // If building the config fails, the user gets a toast and initialize is never called, so
        // neither callback fires.
        if (!setFaceConfig(context)) {
            showToast(context, "初始化失败,请重试");
            return;
        }
        FaceSDKManager.getInstance().initialize(context,
                "YOUR_LICENSE_ID",
                "idl-license.face-android",
                new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        // On success the callback goes straight into collection with
                        // FACE_REQUEST_CODE, using the Activity captured from start.
                        mIsInitSuccess = true;
                        startCollect(activity, FACE_REQUEST_CODE);
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        Log.e(TAG, "初始化失败 = " + errCode + " " + errMsg);
                        mIsInitSuccess = false;
                        // The failure toast is posted through runOnUiThread because Toast needs a
                        // Looper thread, and the callback is not guaranteed to arrive on the main
                        // thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(context, "初始化失败！请重试");
                            }
                        });
                    }
                });
    }

    /**
     * 配置相关参数
     */
    private boolean setFaceConfig(Context context) {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // The stored value is cast to int, with -1 as the default when nothing was saved. For
        // example, with no saved quality_save the value is -1, and the next line swaps in
        // FaceHelper.qualityLevel.
        int qualityValue = (int) new SharedPreferencesUtil(context).getSharedPreference("quality_save", -1);
        if (qualityValue == -1) {
            qualityValue = FaceHelper.qualityLevel; // 未存储时使用默认等级
        }

        QualityConfigManager cManager = QualityConfigManager.getInstance();
        // Loads thresholds for the chosen level. A null result from getConfig makes this method
        // return false, which aborts initLicense.
        cManager.readQualityFile(context.getApplicationContext(), qualityValue);
        QualityConfig qualityConfig = cManager.getConfig();
        if (qualityConfig == null) {
            return false;
        }

        // 设置模糊度阈值
        config.setBlurnessValue(qualityConfig.getBlur());
        // 设置最小光照阈值
        config.setBrightnessValue(qualityConfig.getMinIllum());
        // 设置最大光照阈值
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum());
        // 设置左眼遮挡阈值
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
        // 设置右眼遮挡阈值
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
        // 设置鼻子遮挡阈值
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
        // 设置嘴巴遮挡阈值
        config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
        // 设置左脸颊遮挡阈值
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
        // 设置右脸颊遮挡阈值
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
        // 设置下颚遮挡阈值
        config.setOcclusionChinValue(qualityConfig.getChinOcclusion());
        // 设置人脸pitch角度阈值
        config.setHeadPitchValue(qualityConfig.getPitch());
        // 设置人脸yaw角度阈值
        config.setHeadYawValue(qualityConfig.getYaw());
        // 设置人脸roll角度阈值
        config.setHeadRollValue(qualityConfig.getRoll());

        // 设置可检测的最小人脸阈值
        config.setMinFaceSize(200);
        // 设置可检测到人脸的阈值
        config.setNotFaceValue(0.6f);
        // 设置闭眼阈值
        config.setEyeClosedValue(0.7f);
        // 设置缓存图片数量
        config.setCacheImageNum(3);
        // 设置活体动作，通过设置list，LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,
        // LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown, LivenessTypeEunm.HeadLeft,
        // LivenessTypeEunm.HeadRight
        config.setLivenessTypeList(FaceHelper.livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(FaceHelper.isLivenessRandom);
        // 设置随机动作数量
        config.setLivenessRandomCount(3);
        // 设置开启提示音
        config.setSound(FaceHelper.isOpenSound);
        // 原图缩放系数
        config.setScale(1.0f);
        // 抠图高
        config.setCropHeight(640);
        // 抠图宽
        config.setCropWidth(480);
        // 抠图放大倍数
        config.setEnlargeRatio(1.5f);
        // 检测超时
        config.setTimeDetectModule(15000);
        // 检测的人脸超过imageWidth * faceFarRatio, SDK返回FACE_FAR
        config.setFaceFarRatio(0.4f);
        // 检测的人脸小于imageWidth * faceClosedRatio,SDK返回FACE_CLOSED
        config.setFaceClosedRatio(1f);
        // The edited config is set back on the SDK. This happens only when every quality threshold
        // above was applied, so the SDK never gets a half-filled config from this path.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    /**
     * 启动人脸采集页面
     */
    public void startCollect(Activity activity, int faceRequestCode) {
        Intent intent;
        // FaceHelper.isActionLive decides between the action-liveness screen and the plain
        // detection screen. Both are started with the same request code.
        if (FaceHelper.isActionLive) {
            intent = new Intent(activity, FaceLivenessExpActivity.class);
        } else {
            intent = new Intent(activity, FaceDetectExpActivity.class);
        }
        activity.startActivityForResult(intent, faceRequestCode, null);
    }

    private void showToast(Context context, String msg) {
        // The toast is created with empty text and the message is set afterwards via setText
        // before showing.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }
}
