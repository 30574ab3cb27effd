/*
 * Keeps a login session alive on a background thread that posts a keepalive request at intervals
 * and, every so often, trades the refresh token for a new access token. start launches the loop
 * thread, and stop clears mIsKeepLive so the loop ends at its next check. setVersion must supply
 * the path versions, and setMagicId, setRefresh_token and initEnvironmentInfo the session data,
 * before the loop needs them. The loop thread and callers share the token, magic id and refresh
 * token, and each new token is pushed into TokenManager, the environment info and, for the magic
 * id, the message adapter. A failed heartbeat or refresh stops the loop and reports its error code
 * to the observer.
 */
package com.android.business.adapter.userexp;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.adapter.messageexp.MessageAdapter;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.exception.BusinessException;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthUpdateSessionParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthUpdateSessionResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMHeartbeatParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMHeartbeatResp;
import com.brivitro.families.ztofamilies.TokenManager;

public class HeartBeatImp implements HeartBeatInterface {

    /**
     * String.format fills the %s in each path with brmVersion or oauthVersion; if setVersion was
     * never called, the text null is inserted.
     */
    public static final String HEART_URL = "/evo-apigw/evo-brm/%s/user/keepalive";
    private final static String HEART_URL_REFRESH = "/evo-apigw/evo-oauth/%s/oauth/extend/refresh/token";
    private volatile String mToken;
    public volatile boolean mIsKeepLive = false;
    private String magicId;
    private String brmVersion;
    private String oauthVersion;

    public KeepLiveNotifyObserver mObserver = null;
    private EnvironmentInfo mEnvInfo;
    /**
     * Pause between loop rounds, in seconds; setDuration stores half of the value it is given.
     */
    private volatile int duration = 10;
    private int keepCount = 0;//距上次刷新token的心跳次数
    private volatile boolean screenOn = true;
    /**
     * Volatile so that a running loop thread sees the replacement made by start.
     */
    private volatile Thread threadEexcute = new Thread(new KeepLiveRunnable(), "HeartBeat");
    private volatile String refresh_token;

    private HeartBeatImp() {
    }

    public static class Instance {
        public static HeartBeatImp instance = new HeartBeatImp();
    }

    public static HeartBeatImp getInstance() {
        return HeartBeatImp.Instance.instance;
    }

    public void initEnvironmentInfo(EnvironmentInfo envInfo) throws BusinessException {
        this.mEnvInfo = envInfo;
    }

    @Override
    public void setObserver(KeepLiveNotifyObserver observer) {
        mObserver = observer;
    }

    private void notifyDisconnect(int errode) {
        if (mObserver != null) {
            mObserver.disconnectNotify(errode);
        }
    }

    @Override
    public void start() {
        mIsKeepLive = true;
        keepCount = 0;
        // A thread that is still alive, for example sleeping after stop, is replaced and exits
        // at its next loop check because it is no longer the current heartbeat thread.
        threadEexcute = new Thread(new KeepLiveRunnable(), "HeartBeat");
        threadEexcute.start();
    }

    @Override
    public void stop() {
        mIsKeepLive = false;
    }

    /**
     * Sends one keepalive that carries the magic id. When the server answers unsuccessfully with
     * code 27001007, it tries a refresh with the stored refresh token, and a BusinessException
     * from that refresh propagates to the loop and stops it. Other failure answers and null
     * replies are ignored here.
     */
    private void send() throws BusinessException {
        EVOBRMHeartbeatParam param = new EVOBRMHeartbeatParam(magicId, 3);
        EVOBRMHeartbeatResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOBRMHeartbeat(String.format(HEART_URL, brmVersion), param));
        if (resp != null && TextUtils.equals(resp.success, "false") && TextUtils.equals(resp.code, "27001007")) {
            refreshToken("");
        }
    }

    /**
     * Also writes the token into the environment info once initEnvironmentInfo has been called.
     */
    public void updateToken(String token) {
        mToken = token;
        if (mEnvInfo != null) {
            mEnvInfo.setRestToken(mToken);
        }
    }

    public String getToken() {
        return mToken;
    }

    public String getMagicId() {
        return magicId;
    }

    /**
     * Trades a refresh token for new tokens; an empty or null argument falls back to the stored
     * refresh_token. It returns null on a null reply, notifies the observer and returns null on
     * code 27001000, and throws BusinessException for any other failure. On success it replaces
     * the refresh and access tokens, passes them to TokenManager and returns them in a
     * LoginParaInfo.
     */
    public LoginParaInfo refreshToken(String refreshToken) throws BusinessException {
        String oldRFToken = TextUtils.isEmpty(refreshToken) ? refresh_token : refreshToken;
        LoginParaInfo loginParaInfo = new LoginParaInfo();
        EVOAuthUpdateSessionParam evoAuthUpdateSessionParam = new EVOAuthUpdateSessionParam("refresh_token", "app_client", "app_client", oldRFToken);

        EVOAuthUpdateSessionResp evoAuthUpdateSessionResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOAuthUpdateSession(String.format(HEART_URL_REFRESH, oauthVersion), evoAuthUpdateSessionParam));

        if (evoAuthUpdateSessionResp == null) {
            return null;
        }
        if (TextUtils.equals("true", evoAuthUpdateSessionResp.success)) {
            setRefresh_token(evoAuthUpdateSessionResp.data.refresh_token);
            updateToken(evoAuthUpdateSessionResp.data.access_token);
            TokenManager.getInstance().setTokenInfo(evoAuthUpdateSessionResp.data.token_type, getToken());
            TokenManager.getInstance().setToken(getToken());
            // The magic id is replaced, and handed to MessageAdapter, only when the reply carries
            // a non-empty one; the returned LoginParaInfo still holds the reply's value.
            if (evoAuthUpdateSessionResp.data.magicId != null && !evoAuthUpdateSessionResp.data.magicId.equals("")) {
                setMagicId(evoAuthUpdateSessionResp.data.magicId);
                MessageAdapter.getInstance().setMagicId(magicId);
            }

            loginParaInfo.tokenType = evoAuthUpdateSessionResp.data.token_type;
            loginParaInfo.accessToken = evoAuthUpdateSessionResp.data.access_token;
            loginParaInfo.refreshToken = evoAuthUpdateSessionResp.data.refresh_token;
            loginParaInfo.userId = evoAuthUpdateSessionResp.data.userId;
            loginParaInfo.magicId = evoAuthUpdateSessionResp.data.magicId;

        } else if (TextUtils.equals("false", evoAuthUpdateSessionResp.success) && TextUtils.equals(evoAuthUpdateSessionResp.code, "27001000")) {
            notifyDisconnect(27001000);
            return null;
        } else {
            int errorCode = 1;
            try {
                errorCode = Integer.parseInt(evoAuthUpdateSessionResp.code);
            } catch (NumberFormatException e) {
                // A missing or non-numeric code is reported as error 1, so the heartbeat loop
                // still stops and tells the observer.
            }
            throw new BusinessException(errorCode, evoAuthUpdateSessionResp.errMsg);
        }
        return loginParaInfo;
    }

    /**
     * 设置心跳间隔
     * 单位秒
     * 实际取传入值的一半
     */
    public void setDuration(int second) {


        // Integer division: 30 gives 15 seconds, and 1 gives 0, so the loop then calls
        // Thread.sleep(0).
        duration = second / 2;
    }

    public void setMagicId(String magicId) {
        this.magicId = magicId;
    }

    /**
     * 获取当前设置的时间
     */
    public int getDuration() {

        return duration;
    }

    /**
     * 中断当前sleep
     */
    public void interruptSleep() {
        // Interrupts only a running loop. An interrupt during the screen-on sleep resets keepCount
        // and starts the next round at once; one during the screen-off sleep is caught there and
        // only ends that sleep.
        if (threadEexcute != null && !threadEexcute.isInterrupted() && mIsKeepLive) {
            try {
                threadEexcute.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 设置前台还是后台
     * true 为前台
     */
    public void setScreenOn(boolean screenOn) {
        // Turning the screen off interrupts the current sleep, so the next round takes the
        // wake-lock branch without waiting out the full interval.
        if (screenOn) {
            this.screenOn = screenOn;
        } else {
            this.screenOn = screenOn;
            if (!this.screenOn) {
                interruptSleep();
            }
        }
    }

    public  void setVersion(String brmVersion, String oauthVersion){
        this.brmVersion = brmVersion;
        this.oauthVersion = oauthVersion;
    }

    public void setRefresh_token(String mRefresh_token) {
        refresh_token = mRefresh_token;
    }

    public class KeepLiveRunnable implements Runnable {

        @Override
        public void run() {

            while (mIsKeepLive && threadEexcute == Thread.currentThread()) {
                try {
                    // 取得PowerManager对象
                    if (!screenOn) {
                        // In the screen-off branch, a partial wake lock keeps the CPU running
                        // through the send and the sleep. This branch reads mEnvInfo.application,
                        // so initEnvironmentInfo must have been called first. keepCount is not
                        // advanced here, so no token refresh is scheduled while the screen is off.
                        PowerManager pm =
                                (PowerManager) mEnvInfo.application.getSystemService(Context.POWER_SERVICE);

                        // 取得PowerManager.WakeLock对象
                        PowerManager.WakeLock mWakeLock =
                                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "heart");

                        // 保持CPU运行
                        mWakeLock.acquire();
                        // Each exit path releases the lock. A BusinessException stops the loop and
                        // reports its code, while a RuntimeException is rethrown and ends the
                        // thread without notifying the observer.
                        try {
                            send();
                        } catch (BusinessException e1) {
                            e1.printStackTrace();
                            keepCount = 0;
                            mIsKeepLive = false;
                            notifyDisconnect(e1.errorCode);
                            //释放锁
                            mWakeLock.release();
                            break;
                        } catch (RuntimeException e1) {
                            //释放锁
                            mWakeLock.release();
                            throw e1;
                        }

                        try {
                            // Exceptions here, an interrupt included, are only logged, and the
                            // finally block releases the lock after the sleep in every case.
                            Thread.sleep(duration * 1000);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        } finally {
                            //释放锁
                            mWakeLock.release();
                        }
                    } else {
                        // keepCount is 0 to 15 before each send, so 16 heartbeats go out, and then
                        // the next round refreshes the token and resets the count. With a duration
                        // of 15, a refresh happens about every 17 × 15 = 255 seconds.
                        if (keepCount <= 15) {
                            try {
                                keepCount++;
                                send();
                            } catch (BusinessException e) {
                                e.printStackTrace();
                                keepCount = 0;
                                mIsKeepLive = false;
                                notifyDisconnect(e.errorCode);
                                break;
                            }
                        } else {
                            keepCount = 0;
                            try {
                                refreshToken(refresh_token);
                            } catch (BusinessException e) {
                                e.printStackTrace();
                                keepCount = 0;
                                mIsKeepLive = false;
                                notifyDisconnect(e.errorCode);
                                break;
                            }
                        }

                    }

                    // Only the screen-on path sleeps here, since the screen-off path has already
                    // slept. If the screen came back on during that sleep, this round sleeps
                    // again.
                    if (screenOn) {
                        Thread.sleep(duration * 1000);
                    }
                } catch (InterruptedException e) {
                    keepCount = 0;
                    e.printStackTrace();
                }
            }
        }
    }
}
