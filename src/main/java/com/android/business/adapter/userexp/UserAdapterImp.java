/*
 * Handles the user session of a mobile client against a REST gateway: login and logout, sub-system
 * version discovery, menu rights, password changes, map server discovery, app update info and push
 * subscription settings. initEnvironmentInfo must run first, because nearly every method reads
 * mEnvInfo to get the version that is formatted into its request path. Login gets a token either
 * from an RSA-encrypted password or from a refresh token. It stores the token in TokenManager, the
 * environment and the heartbeat, reads the database setting, then starts a heartbeat whose
 * disconnect callback reports to the registered observer. Every request runs synchronously through
 * RetrofitHelperProxy.executeCall, and the login info, login flag and menu rights are kept on the
 * single shared instance.
 */
package com.android.business.adapter.userexp;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.adapter.groupexp.GroupDataAdapterImp;
import com.android.business.adapter.mapexp.MapDataAdapterImp;
import com.android.business.adapter.mapexp.MapDataAdapterWebImpl;
import com.android.business.callback.IMessageCallback;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.common.PushMessageCode;
import com.android.business.entity.AppUpdateInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.UserInfo;
import com.android.business.exception.BusinessException;
import com.android.business.expressSDK.entity.LoginInfo;
import com.android.business.utils.PreferencesHelper;
import com.android.business.utils.RSAUtils;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMConfigGetEmapInfoParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMConfigGetEmapInfoResp;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMUserGetRightUsersParam;
import com.talberel.autonet.dataadapterdaerwen.bean.BRMUserGetRightUsersResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthLoginParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthLoginResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthModifyPWDParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthModifyPWDResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOAuthPublicKeyResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetUserDetailResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMGetUserMenusResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMInstallPackageResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMSubSystemVersionResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOBRMVersionResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVORUNSDbQuerySettingResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressvtalkPhonegetUserSubscribeStatusResp;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressvtalkPhonesetUserDeviceTokenParam;
import com.talberel.autonet.dataadapterdaerwen.bean.ExpressvtalkPhonesetUserSubscribeStatusParam;
import com.talberel.autonet.dataadapterdaerwen.bean.VSLVersionGetVersionResp;
import com.google.gson.JsonObject;
import com.brivitro.families.ztofamilies.TokenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Only one instance exists, created by the nested Instance holder behind a private constructor, so
 * the session state below is shared by every caller of getInstance.
 */
public class UserAdapterImp implements UserAdapterInterface {
    /**
     * Templates containing %s are filled by String.format with a sub-system version read from
     * mEnvInfo, for example getSubVersion("evo-oauth") for the auth paths.
     */
    private static final String URI_LOGIN_URI = "/evo-apigw/evo-oauth/%s/oauth/extend/token";// 登录地址
    private static final String URI_GET_VERSION = "/evo-apigw/videoService/version";
    private static final String URI_GET_PUBLICKEY = "/evo-apigw/evo-oauth/%s/oauth/public-key";
    private static final String URI_GET_Right_Users = "/evo-apigw/admin/API/BRM/User/GetRightUsers";
    private static final String URI_EVO_APP_VERSION = "/evo-apigw/evo-brm/%s/resources-info/get-resource";
    private static final String URI_GET_EMAP_CONFIG = "/evo-apigw/admin/API/BRM/Config/GetEmapInfo";// 地图地址
    /**
     * Takes two values in order: the evo-brm version, then the user id.
     */
    private static final String URI_EVO_USER = "/evo-apigw/evo-brm/%s/user/%s";
    private static final String URI_EVO_VERSION = "/evo-apigw/evo-brm/version";
    private static final String URI_EVO_VERSION_SUB = "/evo-apigw/evo-brm/%s/config/get-version";
    private static final String URI_EVO_PASSWORD_CHANGE="/evo-apigw/evo-oauth/%s/oauth/change/password";
    private static final String URI_LOGOUT = "/evo-apigw/evo-oauth/%s/oauth/logout";
    /**
     * The get and set subscription calls share this same path and differ only in the API method
     * they are sent through.
     */
    private static final String URI_GET_SUBSCRIBE_STATUS = "/evo-apigw/admin/API/vtalk/phone/user/subscribe/status";
    private static final String URI_SET_SUBSCRIBE_STATUS = "/evo-apigw/admin/API/vtalk/phone/user/subscribe/status";
    private static final String URI_SET_DEVICE_TOKEN = "/evo-apigw/admin/API/vtalk/phone/user/device/token";
    private static final String URI_GET_MENU_RIGHT = "/evo-apigw/evo-brm/%s/user/get-menus"; // 获取菜单


    /**
     * Filled with the "evo-event" sub-system version in getSqliteConfig.
     */
    private static final String URL_GET_SQLITE_CONFIG="/evo-apigw/evo-runs-adapt/%s/cloud/db/query-setting";

    /**
     * Sent as the client type when menus are requested, and compared with a module status in
     * getSqliteConfig.
     */
    private static final int APP_Client =3 ; // app 客户端标记号

    /**
     * Stays null until initEnvironmentInfo runs. login and getSubSystemVersion return early while
     * it is null, but the other methods dereference it directly.
     */
    private EnvironmentInfo mEnvInfo = null;

    /**
     * Read by hasMenuRight, which uses the first element of the mapped array as the menu-right
     * code to look for.
     */
    private SimpleArrayMap<String, String[]> moduleKeyMap = new SimpleArrayMap<>();
    /**
     * Holds the result of the latest getUserGetMenuRights call, which hasMenuRight consults.
     */
    private MenuRightInfo mMenuRight;

    /**
     * Defaults to 80 and is only stored and returned here.
     */
    private int mWebPort = 80;
    private IMessageCallback mMessageObserver = null;
    /**
     * Replaced on every login call, and null until the first one.
     */
    private LoginInfo mLoginInfo;
    /**
     * Set after a successful login and cleared on logout or on the first forwarded heartbeat
     * disconnect, so the observer hears about a lost session at most once.
     */
    private boolean isLoginSus = false;

    public static class Instance {
        public static UserAdapterImp instance = new UserAdapterImp();
    }

    @Override
    public void setWebPort(int port) {
        mWebPort = port;
    }

    public int getWebPort() {
        return mWebPort;
    }

    public static UserAdapterInterface getInstance() {
        return Instance.instance;
    }

    private UserAdapterImp() {
    }

    @Override
    public void setCallback(IMessageCallback messageObserver) {
        mMessageObserver = messageObserver;
    }

    @Override
    public void undate() {
    }

    @Override
    public String getCallNumber() throws BusinessException {
        // Before any login there is no login info, so an empty string is returned instead of a SIP
        // number.
        if (null == mLoginInfo) {
            return "";
        }
        return mLoginInfo.sipNum;
    }


    @Override
    public String getEncryptPswd() {
        // Expects mLoginInfo to exist, which happens once login has passed its argument checks.
        return mLoginInfo.encryptPswd;
    }

    @Override
    public MapServerInfo getMapServerInfo(boolean isHttps) throws BusinessException {
        // The request carries the app id, secret, session id and sign from TokenManager, plus the
        // method name and the gateway path inside the data bean.
        BRMConfigGetEmapInfoParam param = new BRMConfigGetEmapInfoParam(
                TokenManager.getInstance().getAppId(),
                TokenManager.getInstance().getAppSecret(),
                TokenManager.getInstance().getSessionId(),
                TokenManager.getInstance().getSign(),
                "BRM.Config.GetEmapInfo",
                new BRMConfigGetEmapInfoParam.DataBean("/evo-apigw/admin/API/BRM/Config/GetEmapInfo")
        );
        BRMConfigGetEmapInfoResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().bRMConfigGetEmapInfo("/evo-apigw/admin/API/BRM/Config/GetEmapInfo", param));
        MapServerInfo info = new MapServerInfo();
        if (null != resp && null != resp.data && !TextUtils.isEmpty(resp.data.addr) && resp.data.addr.contains(":")) {
            info.setIp(resp.data.addr.substring(0, resp.data.addr.indexOf(":")));
            info.setPort(resp.data.addr.substring(resp.data.addr.indexOf(":") + 1));

            String mapServer = info.getIp() + ":" + info.getPort();
            // The native map adapter is selected first, with the scheme chosen by isHttps; the
            // probe query below decides whether it is kept.
            DataAdapterDaErWenImpl.getInstance().setMapAdapterImpl(MapDataAdapterImp.getInstance());
            MapDataAdapterImp.getInstance().setMapServerAddress(isHttps ? "https://" + mapServer : "http://" + mapServer);
            try {
                // Only a BusinessException with errorCode 25 switches to the web map adapter at
                // the same address. Other BusinessException codes are swallowed and the native
                // adapter stays in place.
                DataAdapterDaErWenImpl.getInstance().queryEMapChannel("1000000$1$0$0");
            } catch (BusinessException eunm) {
                // 查询失败时改用 Web 地图
                if (eunm.errorCode == 25) {
                    DataAdapterDaErWenImpl.getInstance().setMapAdapterImpl(MapDataAdapterWebImpl.getInstance());
                    MapDataAdapterWebImpl.getInstance().setMapServerAddress(isHttps ? "https://" + mapServer : "http://" + mapServer);
                }
            }
        }
        return info;
    }

    @Override
    public void getPlatform(UserInfo userInfo) throws BusinessException {

        // The three values are written as extended attributes on the caller's UserInfo; when the
        // response is null, the object is left unchanged.
        VSLVersionGetVersionResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().vSLVersionGetVersion(URI_GET_VERSION));
        if (null != resp) {
            userInfo.setExtandAttributeValue("platform", resp.data.platform);
            userInfo.setExtandAttributeValue("softwareVersion", resp.data.softwareVersion);
            userInfo.setExtandAttributeValue("protocolVersion", resp.data.protocolVersion);
        }
    }


    @Override
    public UserInfo login(String userName, String password, String productId, String deviceType, int type) throws BusinessException {
        // Returns null instead of throwing when the environment is missing, a credential is empty,
        // or the user name is the literal text "null".
        if (null==mEnvInfo||TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)||userName.equals("null")) {
            return null;
        }
        // Versions must be loaded first, because the evo-oauth and evo-brm versions read next
        // build the login paths and configure the heartbeat.
        if(mEnvInfo.isVersionEmpty()){
            getSubSystemVersion(null);
        }
        String authVersion = mEnvInfo.getSubVersion("evo-oauth");
        // Resets the stored access token to empty before any new token is requested.
        updateToken("");
        String systemVersion = mEnvInfo.getSubVersion("evo-brm");
        HeartBeatImp.getInstance().setVersion(systemVersion, authVersion);
        mLoginInfo = new LoginInfo();
        mLoginInfo.userName = userName;
        LoginParaInfo loginParaInfo;
        // Type 0 is a password login. Any other type treats the password argument as a refresh
        // token and hands it to HeartBeatImp.refreshToken.
        if (0 == type) {
            mLoginInfo.password = password;
            // The public key is requested per user name, and the same key is sent back in the
            // login body alongside the RSA-encrypted password.
            EVOAuthPublicKeyResp publicKeyResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOAuthPublicKey(String.format(URI_GET_PUBLICKEY, authVersion),userName));
            // A response without a public key ends the login with BusinessException code 1.
            if (null == publicKeyResp || null == publicKeyResp.data.publicKey) {
                throw new BusinessException(1);
            }
            String pswdStr = RSAUtils.publicEncrypt(password, publicKeyResp.data.publicKey);
            EVOAuthLoginParam evoAuthLoginParam = new EVOAuthLoginParam("password", userName, pswdStr, "app_client", "app_client", publicKeyResp.data.publicKey);
            EVOAuthLoginResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOAuthLogin(String.format(URI_LOGIN_URI, authVersion),evoAuthLoginParam));
            // When the response has no data, server code 28110068 is rethrown as its own
            // BusinessException code, and every other failure becomes code 1.
            if (null == resp || null == resp.data) {
                if (null != resp && Integer.parseInt(resp.getCode()) == 28110068) {
                    throw new BusinessException(28110068);
                }
                throw new BusinessException(1);
            }
            loginParaInfo = new LoginParaInfo();
            loginParaInfo.tokenType = resp.data.token_type;
            loginParaInfo.accessToken = resp.data.access_token;
            loginParaInfo.refreshToken = resp.data.refresh_token;
            loginParaInfo.userId = resp.data.userId;
            loginParaInfo.magicId = resp.data.magicId;
            //保存用户登录数据
            PreferencesHelper.getInstance(mEnvInfo.application).set("USER_PSW_HELP",loginParaInfo.refreshToken);
        } else {
            loginParaInfo = HeartBeatImp.getInstance().refreshToken(password);
            if (null == loginParaInfo) {
                // A failed refresh is reported with 27001000, the same code the heartbeat observer
                // below turns into command 27001007.
                throw new BusinessException(27001000);
            }
        }


        // The token is stored in several places: TokenManager gets the type and token separately,
        // and the environment gets them joined by a space, so type "bearer" with token "abc"
        // becomes "bearer abc". The heartbeat keeps the refresh token.
        TokenManager.getInstance().setToken(loginParaInfo.tokenType, loginParaInfo.accessToken);
        mEnvInfo.setAuthorization(loginParaInfo.tokenType + " " + loginParaInfo.accessToken);
        HeartBeatImp.getInstance().setRefresh_token(loginParaInfo.refreshToken);
        updateToken(loginParaInfo.accessToken);
        UserInfo mUserInfo=new UserInfo();
        mUserInfo.setName(userName);
        mUserInfo.setUserId(loginParaInfo.userId);
        mUserInfo.setMagicId(loginParaInfo.magicId);
        mUserInfo.setRefreshToken(loginParaInfo.refreshToken);
        mLoginInfo.userId = loginParaInfo.userId;
        // The flag is set before the heartbeat starts so that a disconnect reported right away is
        // still forwarded to the observer.
        isLoginSus = true;

        // Database setting failures are swallowed inside initSqliteConfig, so they never make
        // login fail.
        initSqliteConfig();
        // Starts the heartbeat with duration 20, in whatever unit HeartBeatImp.setDuration uses.
        startHeartBeatThread(loginParaInfo.accessToken, loginParaInfo.magicId, 20);
        return mUserInfo;
    }


    /**
     * On a BusinessException the stack trace is printed and mEnvInfo keeps its previous database
     * type.
     */
    private void initSqliteConfig() {
        try {
            int sqliteConfig = getSqliteConfig();
            mEnvInfo.setDbType(sqliteConfig);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean logout() throws BusinessException {
        // The flag is cleared before the heartbeat stops, so any disconnect reported while
        // stopping is not forwarded to the observer.
        isLoginSus = false;
        stopHeartBeatThread();
        String evoAuthVersion = mEnvInfo.getSubVersion("evo-oauth");
        // Any exception from the server logout call is printed and ignored, so the method returns
        // true whether or not that call succeeded.
        try {
            RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOAuthLogout(String.format(URI_LOGOUT, evoAuthVersion)));
        } catch (Exception ec) {
            ec.printStackTrace();
        }
        return true;
    }

    /**
     * Duration, magic id, token and observer are all set before start, so the heartbeat begins
     * with the new session's values.
     */
    private void startHeartBeatThread(String accessToken, String magicId, int duration) {
        HeartBeatImp.getInstance().setDuration(duration);
        HeartBeatImp.getInstance().setMagicId(magicId);
        HeartBeatImp.getInstance().updateToken(accessToken);
        HeartBeatImp.getInstance().setObserver(new HeartBeatInterface.KeepLiveNotifyObserver() {
            @Override
            public void disconnectNotify(int errorCode) {
                // Forwards only while logged in with an observer registered. It sends JSON of the
                // form {"cmd": code}, then clears the flag so later disconnects are dropped.
                if (isLoginSus && null != mMessageObserver) {
                    JsonObject json = new JsonObject();
                    // 27001000: token 刷新失败
                    if (errorCode == 27001000) {
                        json.addProperty("cmd", 27001007);
                    } else {
                        // Every error code other than 27001000 is reported with the
                        // close-connection push command value.
                        json.addProperty("cmd", PushMessageCode.DPSDK_CMD_CMS_CLOSE.getValue());
                    }
                    mMessageObserver.callback(json.toString());
                    isLoginSus = false;
                }
            }
        });
        HeartBeatImp.getInstance().start();
    }

    private void stopHeartBeatThread() {
        HeartBeatImp.getInstance().stop();
    }

    @Override
    public void initEnvironmentInfo(EnvironmentInfo environmentInfo) throws BusinessException {
        // Must be called before login and before the methods that read sub-system versions.
        this.mEnvInfo = environmentInfo;
    }

    private void updateToken(String token) {
        TokenManager.getInstance().setAccessToken(token);
    }


    /**
     * With versions already cached, it only passes the evo-brm version to the group adapter.
     * Otherwise it first fetches the overall evo-brm version, formats it into the sub-version
     * path, and stores every returned entry by systemName. moduleCode is passed through unchanged;
     * login passes null. A missing or empty reply at either step returns without changes.
     */
    @Override
    public void getSubSystemVersion(String moduleCode) throws BusinessException {
        if(null==mEnvInfo){
            return;
        }
        if(!mEnvInfo.isVersionEmpty()){
            String brmVersion = mEnvInfo.getSubVersion("evo-brm");
            GroupDataAdapterImp.getInstance().setBrmVersion(brmVersion);
        }else{
            EVOBRMVersionResp evoBRMVersionResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOBRMVersion(URI_EVO_VERSION));
            if (null != evoBRMVersionResp && null != evoBRMVersionResp.data&&!TextUtils.isEmpty(evoBRMVersionResp.data.version)) {
                String versionMobile = evoBRMVersionResp.data.version;
                EVOBRMSubSystemVersionResp evobrmSubSystemVersionResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOBRMSubSystemVersion(String.format(URI_EVO_VERSION_SUB, versionMobile),moduleCode));
                if (null != evobrmSubSystemVersionResp && null != evobrmSubSystemVersionResp.data && null != evobrmSubSystemVersionResp.data.versionInfo) {
                    for (EVOBRMSubSystemVersionResp.DataBean.VersionInfoBean versionSubBean : evobrmSubSystemVersionResp.data.versionInfo) {
                        mEnvInfo.putSubVersion(versionSubBean.systemName, versionSubBean.version);
                    }
                    String brmVersion = mEnvInfo.getSubVersion("evo-brm");
                    GroupDataAdapterImp.getInstance().setBrmVersion(brmVersion);
                }
            }
        }


    }

    @Override
    public List<String> getUserFunction() throws BusinessException {
        return null;
    }

    @Override
    public MenuRightInfo getUserGetMenuRights() throws BusinessException {
        String brmVersion = mEnvInfo.getSubVersion("evo-brm");
        // Each call replaces mMenuRight with a new object. When the response or its value list is
        // null, the rights stay at the MenuRightInfo default.
        EVOBRMGetUserMenusResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOBRMGetUserMenus(String.format(URI_GET_MENU_RIGHT, brmVersion), APP_Client));
        mMenuRight = new MenuRightInfo();
        if (null != resp) {
            if (null != resp.data && null != resp.data.value) {
                List<String> rights = new ArrayList<>();
                rights.addAll(resp.data.value);
                mMenuRight.setMenuRights(rights);
            }
        }
        return  mMenuRight;

    }

    @Override
    public boolean hasMenuRight(String key) {
        // Returns true when the key has no mapping or menu rights were never loaded. Otherwise it
        // checks whether the first mapped code is in the loaded rights.
        String[] values = moduleKeyMap.get(key);
        if (null != mMenuRight && null != values) {
            return mMenuRight.getMenuRights().contains(values[0]);
        }
        return true;
    }

    @Override
    public String getUserName() {
        // Reads the user name from the current login info, so it expects login to have run.
        return mLoginInfo.userName;

    }

    @Override
    public boolean modifyPWD(String accountName, String userId, String oldPassword, String newPassword) throws BusinessException {
        // Uses the same RSA scheme as login, encrypting both passwords with the one key fetched
        // for accountName. A missing key response gives BusinessException code 1, and any reply
        // other than success "true" gives false.
        String evo_oauth=mEnvInfo.getSubVersion("evo-oauth");

        EVOAuthPublicKeyResp publicKeyResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOAuthPublicKey(String.format(URI_GET_PUBLICKEY, evo_oauth),accountName));
        if(null!=publicKeyResp){
            String publicKey=publicKeyResp.data.publicKey;
            if(null!=publicKey){
                String oldPass = RSAUtils.publicEncrypt(oldPassword, publicKey);
                String newPass =RSAUtils.publicEncrypt(newPassword, publicKey);
                EVOAuthModifyPWDParam evoAuthModifyPWDParam=new EVOAuthModifyPWDParam(userId,accountName,oldPass,newPass,publicKey);
                EVOAuthModifyPWDResp pwdResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOAuthModifyPWD(String.format(URI_EVO_PASSWORD_CHANGE,evo_oauth),evoAuthModifyPWDParam));
                if(null!=pwdResp&&TextUtils.equals(pwdResp.success,"true")){
                    return true;
                }else{
                    return false;
                }
            }else{
                throw new BusinessException(1);
            }
        }else{
            throw new BusinessException(1);
        }
    }

    @Override
    public boolean isInitialPassword(String userId) throws BusinessException {
        String evoRunsVersion = mEnvInfo.getSubVersion("evo-brm");
        // The user-detail path takes the evo-brm version and the user id. The method returns true
        // only when success is "true", data is present and isInitialPassword equals 1; every other
        // case returns false.
        EVOBRMGetUserDetailResp evoBrmGetUserDetailResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOBRMGetUserDetail(String.format(URI_EVO_USER, evoRunsVersion,userId)));
        if(null!=evoBrmGetUserDetailResp&&null!=evoBrmGetUserDetailResp.data&&TextUtils.equals(evoBrmGetUserDetailResp.success,"true")){
            if(evoBrmGetUserDetailResp.data.isInitialPassword==1){
                return true;
            }else {
                return false;
            }
        }else{
            return false;
        }

    }

    @Override
    public List<String> getUsersByResourceId(String resourceId) throws BusinessException {

        // As in getMapServerInfo, the request carries the TokenManager credentials, and the data
        // bean holds the gateway path and the resource id.
        BRMUserGetRightUsersParam brmUserGetRightUsersParam=new BRMUserGetRightUsersParam(TokenManager.getInstance().getAppId(),
                TokenManager.getInstance().getAppSecret(),
                TokenManager.getInstance().getSessionId(),
                TokenManager.getInstance().getSign(),
                "BRM.User.GetRightUsers",
                new BRMUserGetRightUsersParam.DataBean("/evo-apigw/admin/API/BRM/User/GetRightUsers",resourceId));
        BRMUserGetRightUsersResp respBean =RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().bRMUserGetRightUsers(this.URI_GET_Right_Users,brmUserGetRightUsersParam));
        // The users list from the response is returned as received.
        List<String>userGroup= respBean.data.users;
        return userGroup;
    }

    @Override
    public AppUpdateInfo getVersion() throws BusinessException {
        String brmVersion = mEnvInfo.getSubVersion("evo-brm");
        // Asks for the Android install package with arguments 1 and "AndroidPackage". A null
        // response gives null, otherwise the package fields are copied into a new AppUpdateInfo.
        EVOBRMInstallPackageResp evoBrmInstallPackageResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOBRMInstallPackage(String.format(URI_EVO_APP_VERSION, brmVersion), 1, "AndroidPackage"));
        if (null != evoBrmInstallPackageResp) {
            AppUpdateInfo appUpdateInfo = new AppUpdateInfo();
            appUpdateInfo.setChangelog(evoBrmInstallPackageResp.data.changelog);
            appUpdateInfo.setUrl(evoBrmInstallPackageResp.data.url);
            appUpdateInfo.setVersion(evoBrmInstallPackageResp.data.version);
            appUpdateInfo.setMobileRequireVersion(evoBrmInstallPackageResp.data.mobileRequireVersion);
            appUpdateInfo.setFileSize(evoBrmInstallPackageResp.data.fileSize);
            return appUpdateInfo;
        } else {
            return null;
        }
    }

    @Override
    public int getSqliteConfig() throws BusinessException {
        // Uses the "evo-event" version and looks for the first module whose code matches
        // "evo-event" ignoring case. A status equal to APP_Client (3) gives 0, any other status
        // gives 1, so status 2 gives 1. No match or missing data gives 0.
        String runsVersion = mEnvInfo.getSubVersion("evo-event");
        EVORUNSDbQuerySettingResp evoRUNSDbQuerySettingResp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVORUNSDbQuerySetting(String.format(URL_GET_SQLITE_CONFIG,runsVersion)));
        if(null!=evoRUNSDbQuerySettingResp&&null!=evoRUNSDbQuerySettingResp.data&&null!=evoRUNSDbQuerySettingResp.data){
            List<EVORUNSDbQuerySettingResp.DataBean.ModuleListBean> moduleList = evoRUNSDbQuerySettingResp.data.moduleList;
            if(null!=moduleList){
                for(EVORUNSDbQuerySettingResp.DataBean.ModuleListBean bean:moduleList){
                    if("evo-event".equalsIgnoreCase(bean.moduleCode)){
                        return bean.status == APP_Client ? 0:1;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public String getUserSubscribeStatus() throws BusinessException {

        ExpressvtalkPhonegetUserSubscribeStatusResp result = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().expressvtalkPhonegetUserSubscribeStatus(URI_GET_SUBSCRIBE_STATUS));
        // Returns the raw subscribeStatus string from the response.
        return result.data.subscribeStatus;
    }

    @Override
    public void setUserSubscribeStatus(String status) throws BusinessException {
        ExpressvtalkPhonesetUserSubscribeStatusParam expressvtalkPhonesetUserSubscribeStatusParam = new ExpressvtalkPhonesetUserSubscribeStatusParam(status);
        // The response of this call is not used.
        RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().expressvtalkPhonesetUserSubscribeStatus(URI_SET_SUBSCRIBE_STATUS, expressvtalkPhonesetUserSubscribeStatusParam));
    }

    @Override
    public void setUserDeviceToken(String deviceId, String account, String deviceToken) throws BusinessException {
        // The default locale's string form, such as "en_US", is sent along with the device token,
        // account and device id.
        String localId = Locale.getDefault().toString();
        ExpressvtalkPhonesetUserDeviceTokenParam expressvtalkPhonesetUserDeviceTokenParam = new ExpressvtalkPhonesetUserDeviceTokenParam(deviceToken, account, deviceId, localId);
        RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().expressvtalkPhonesetUserDeviceToken(URI_SET_DEVICE_TOKEN, expressvtalkPhonesetUserDeviceTokenParam));
    }
}
