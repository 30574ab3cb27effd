/*
 * Declares the user calls: login and logout, platform and environment setup, menu rights and
 * functions, password checks and changes, the app version, and subscription status and device
 * token. Most of them throw BusinessException; setWebPort, setCallback, undate, getEncryptPswd,
 * hasMenuRight and getUserName declare none.
 */
package com.android.business.adapter.userexp;

import com.android.business.callback.IMessageCallback;
import com.android.business.entity.AppUpdateInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.MapServerInfo;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.UserInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its user part.
 */
public interface UserAdapterInterface {

    void setWebPort(int port);

    void setCallback(IMessageCallback messageObserver);

    void undate();

    String getCallNumber() throws BusinessException;

    String getEncryptPswd();

    /**
     * The caller chooses isHttps, and the call returns one MapServerInfo.
     */
    MapServerInfo getMapServerInfo(boolean isHttps) throws BusinessException;

    void getPlatform(UserInfo userInfo) throws BusinessException;

    /**
     * Takes four Strings and an int type and returns the UserInfo.
     */
    UserInfo login(String userName, String password, String productId, String deviceType, int type) throws BusinessException;

    boolean logout() throws BusinessException;

    void initEnvironmentInfo(EnvironmentInfo environmentInfo) throws BusinessException;

    void getSubSystemVersion(String moduleCode) throws BusinessException;

    List<String> getUserFunction() throws BusinessException;

    MenuRightInfo getUserGetMenuRights() throws BusinessException;

    /**
     * Answers by key without throwing, while getUserGetMenuRights returns the whole MenuRightInfo
     * and may throw BusinessException.
     */
    boolean hasMenuRight(String key);

    String getUserName();

    boolean modifyPWD(String accountName, String userId, String oldPassword, String newPassword) throws BusinessException;

    boolean isInitialPassword(String userId) throws BusinessException;

    List<String> getUsersByResourceId(String resourceId) throws BusinessException;

    AppUpdateInfo getVersion() throws BusinessException;

    int getSqliteConfig() throws BusinessException;

    /**
     * The status is a String both ways: returned here and taken by setUserSubscribeStatus.
     */
    String getUserSubscribeStatus() throws BusinessException;

    void setUserSubscribeStatus(String status) throws BusinessException;

    void setUserDeviceToken(String deviceId, String account, String deviceToken) throws BusinessException;
}
