/*
 * Singleton entry point for VoIP calling. One of the init methods must run first: it sets the
 * server base URL, stores the user, context and city, configures VoipNetClient and binds the
 * single LingDuManager as provider. verifyBalance requests runtime permissions and, after a
 * one-second throttle, hands the call bean and listener to VoipNetClient.requestCall. makeCall,
 * endCall, setSpeakerOut and setDtmfNo forward to that provider. The app id, token and openId live
 * in static fields of VoipNetClient, so they are shared by every caller in the process.
 */
package com.brivitro.framework.voip;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.silkvoice.core.SilkVoice;
import com.brivitro.families.ztofamilies.PermissionManager;
import com.brivitro.framework.voip.lingdu.LingDuManager;
import com.brivitro.framework.voip.network.VoipNetClient;

import java.io.UnsupportedEncodingException;

import okhttp3.Interceptor;

/**
 * <p/>
 * 全局变量
 */
public class VoipManager {
    public static final int VOIP_LINGDU = 1;
    /**
     * App ids that initZZT and initBH pass to init.
     */
    public static final String APPID_ZZT = "zzt";
    public static final String APPID_BAOHE = "baohe";


    /**
     * Callbacks the provider fires from SDK events and system phone-state changes, so one call can
     * see several in turn, e.g. onLoginForLingduCall, onLoginSuccess, onBeginLingduCall,
     * onCallSuccess, then onCallEnd.
     */
    public interface CallListener {

        /**
         * 拨号成功
         */
        void onCallSuccess();


        /**
         * 灵嘟用户登录成功
         */
        void onLoginSuccess();

        /**
         * 灵嘟用户登录失败
         *
         * @param errorMessage 错误原因
         */
        void onLoginFail(String errorMessage);

        /**
         * 语音接通后，对端接听
         */
        void notifyPeerAccept();

        /**
         * 通话状态变化
         */
        void notifyCallStateChanged(String logCode, String logMessage);

        /**
         * 通话结束
         *
         * @param errorMessage 错误原因
         * @param code         状态码
         */
        void onCallEnd(String errorMessage, String code);

        /**
         * 语音挂断成功
         */
        void onHandUpSuccess();


        /**
         * 通话挂断失败
         *
         * @param errorMessage 错误原因
         */
        void onHandUpFail(String errorMessage);


        /**
         * 已登录，准备发起灵嘟拨号
         */
        void onPreLingduCall(String userId);


        /**
         * 登录灵嘟，并开始灵嘟
         */
        void onLoginForLingduCall(String userId);


        /**
         * 开始灵嘟
         */
        void onBeginLingduCall(String userId);


        /**
         * 切换声音通道
         */
        void notifySpeakerChanged(int type);

        /**
         * Lets the host adjust the SDK's call notification builder; the provider catches anything
         * thrown here.
         */
        void onConfigCallNotification(Notification.Builder builder);

        /**
         * 拨号失败且返回了转移号码时，改走转移号码拨打
         */
        void onExclusiveEscape(String errorMessage, String number, String code);


        /**
         * 来新电话
         */
        void onNewIncomingArrived();

        /**
         * 使用本地转移电话号码拨打
         *
         * @param errorMessage
         * @param number
         * @param code
         */
        void onLocalEscape(String errorMessage, String number, String code);
    }

    /**
     * Set by init and passed to the provider; null until then.
     */
    private Context context;
    /**
     * Created once in the constructor and reused on every init, so a second init reinitializes the
     * same object.
     */
    private LingDuManager lingDu;

    private String mBu;
    private String mPassword;

    /**
     * Null until init reaches changeProvide; the forwarding methods use it without a check, so
     * init must have completed first.
     */
    private BaseVoip provider;

    /**
     * Cleared by makeCall and set by cancelCall; here it is only stored and exposed through
     * isCancelCall.
     */
    private boolean isCancelCall;

    /**
     * Starts at 0, so the first balance check always passes the throttle.
     */
    private long verifyTime;//上次校验的时间戳


    public static final int SPEAK_TYPE_HANDSET = 1;
    public static final int SPEAK_TYPE_HANDS_FREE = 2;
    public static final int SPEAK_TYPE_WIRED = 3;
    public static final int SPEAK_TYPE_BLUETOOTH = 4;


    /**
     * 如果城市信息已知，就记录下来，方便进行数据校验
     */
    private String city;

    /**
     * verifyBalance reports -3, -5 or -8 through onError before any request; the same listener is
     * also handed to VoipNetClient.requestCall for the server's answer.
     */
    public interface VerifyUsageListener {

        void onEnableUse(VoipCallBean callBean);

        void onNoBalance(String message);

        void onError(String errorCode, String msg);
    }


    private VoipManager() {
        lingDu = new LingDuManager();
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static VoipManager instance = new VoipManager();
    private String userId;

    public static VoipManager getInstance() {
        return instance;
    }


    /**
     * 拨号接口
     *
     * @param callBean 拨号必备要素
     * @param listener 语音拨号业务监听类
     */
    public void makeCall(VoipCallBean callBean, CallListener listener) {
        // Clear the flag so a cancel from an earlier attempt does not carry into this call.
        isCancelCall = false;
        provider.makeCall(callBean, listener);
    }


    /**
     * 根据业务请求服务器去判断当前用户账户是否因为余额导致的语音不可用
     */
    public void verifyBalance(Activity activity, final VoipCallBean callBean, final VerifyUsageListener listener) {
        // All six permissions are requested together; the callback receives one combined granted
        // flag.
        PermissionManager.getInstance().requestPermissions(activity, new PermissionManager.PermissionListener() {
            @Override
            public void onPermissionResult(boolean isGranted) {
                if (isGranted) {
                    if (TextUtils.isEmpty(callBean.getCallerNum())) {
                        listener.onError("-3", "请加入主叫人号码");
                        return;
                    }
                    // Throttle example: a request sent at 5000 ms sets verifyTime to about 5000; a
                    // second tap at 5800 ms gives 800, not over 1000, so it gets -5 instead of
                    // another request.
                    if (System.currentTimeMillis() - verifyTime > 1000) {
                        VoipNetClient.requestCall(callBean, listener);
                        // Stamped only after a request is sent, so rejected taps do not extend the
                        // wait.
                        verifyTime = System.currentTimeMillis();
                    } else {
                        listener.onError("-5", "请稍后拨打...");
                    }
                } else {
                    listener.onError("-8", "权限申请失败");
                }

            }
        }, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE);
    }

    public void endCall() {
        provider.endCall();
    }


    /**
     * 切换通话音频通道
     *
     * @param out
     */
    public void setSpeakerOut(boolean out) {
        provider.setSpeakerOut(out);
    }


    /**
     * 发送DTMF
     *
     * @param pwd
     */
    public void setDtmfNo(String pwd) {
        provider.setDtmf(pwd);
    }

    public Context getContext() {
        return context;
    }

    /**
     * 取消本次拨号行为
     */
    public void cancelCall() {
        isCancelCall = true;
    }

    public boolean isCancelCall() {
        return isCancelCall;
    }

    public String getmBu() {
        return mBu;
    }

    public void setmBu(String mBu) {
        this.mBu = mBu;
    }

    public String getmPassword() {
        return mPassword;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    /**
     * An empty or null appId keeps the previous VoipNetClient.appId.
     */
    public void updateAppId(String appId) {
        if (!TextUtils.isEmpty(appId)) {
            VoipNetClient.appId = appId;
        }
    }

    /**
     * These are static fields, so every later VoipNetClient request uses these values.
     */
    public void updateSSO(String token, String openId) {
        VoipNetClient.openId = openId;
        VoipNetClient.token = token;
    }

    public void updateSSO(String token) {
        VoipNetClient.token = token;
    }

    public void initBH(Context context, Interceptor interceptor, String userId, String city, boolean isOnline, boolean isDebug) {
        init(context, interceptor, APPID_BAOHE, userId, city, isOnline, isDebug);

    }

    public void initZZT(Context context, String user, String city, boolean isOnline) {
        init(context, null, APPID_ZZT, user, city, isOnline, isOnline);
    }

    public void initWithBu(Context context, String appId, String mBu, String user, String city, String mPassword, boolean isOnline, boolean isDebug) {
        // An empty user stores nothing; otherwise the id becomes mBu and user joined by an
        // underscore, e.g. "a1" and "100" give "a1_100".
        if (TextUtils.isEmpty(user)) {
            return;
        }
        this.mBu = mBu;
        this.mPassword = mPassword;
        init(context, null, appId, mBu + "_" + user, city, isOnline, isDebug);
    }

    /**
     * context, userId and city must be stored before changeProvide, because the provider is
     * initialized from those fields.
     */
    public void init(Context context, Interceptor interceptor, String appId, String user, String city, boolean isOnline, boolean isDeBug) {
        try {
            // 切换到开发或者生产环境
            if (isOnline) {
                VoipNetClient.BASE_URL = "https://voip-open.provider.example/";
            } else {
                VoipNetClient.BASE_URL = "https://voip-test.provider.example/";
            }
            this.userId = user;
            this.context = context;
            try {
                // A null city throws NullPointerException here, which only the outer catch
                // handles, so VoipNetClient.init and changeProvide are skipped and no provider is
                // set.
                this.city = new String(city.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            VoipNetClient.init(interceptor, appId, isOnline, isDeBug);
            changeProvide(VOIP_LINGDU);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public VoipManager updateUser(String user) {
        try {
            // Only a non-empty id that differs from the current one triggers a change.
            if (!TextUtils.isEmpty(user) && !user.equals(this.userId)) {
                this.userId = user;
                if (provider != null) {
                    // Marking the provider logged out and logging the SDK out makes the next
                    // makeCall log in again with the new id.
                    provider.isLogin = false;
                    provider.userId = user;
                    SilkVoice.getInstance().logout();
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        // Returns the singleton for chaining.
        return this;
    }

    /**
     * 切换语音服务提供商
     *
     * @param provide 提供商
     */
    private void changeProvide(int provide) {
        // Whatever provide holds, lingDu becomes the provider and is initialized with the fields
        // init stored.
        this.provider = lingDu;
        // 默认走灵嘟
        provider.init(context, userId, city);
    }

    public String getUserId() {
        return userId;
    }
}
