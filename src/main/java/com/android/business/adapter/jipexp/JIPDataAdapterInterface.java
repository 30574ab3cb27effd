/*
 * Declares the JIP calls: login and app unregistration, the stored user name and password, alarm
 * and class lists and details with their handling, menu rights and NFC tags. Every call throws
 * BusinessException except init. The list queries take a condition object followed by startIndex
 * and showSize, and getClassInfos adds a rank string after those.
 */
package com.android.business.adapter.jipexp;

import android.content.Context;
import com.android.business.entity.MenuRightInfo;
import com.android.business.entity.jip.JIPAlarmDealInfo;
import com.android.business.entity.jip.JIPAlarmDetailInfoCondition;
import com.android.business.entity.jip.JIPAlarmInfo;
import com.android.business.entity.jip.JIPAlarmInfoCondition;
import com.android.business.entity.jip.JIPClassDetailInfoCondition;
import com.android.business.entity.jip.JIPClassInfo;
import com.android.business.entity.jip.JIPClassInfoCondition;
import com.android.business.entity.jip.JIPClassMemoInfo;
import com.android.business.entity.jip.JIPNfcInfo;
import com.android.business.entity.jip.JIPUserInfo;
import com.android.business.entity.jip.LoginEntity;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its jip part.
 */
public interface JIPDataAdapterInterface {

    /**
     * Takes a LoginEntity and returns JIPUserInfo; unRegisterApp takes the same entity type.
     */
    JIPUserInfo Login(LoginEntity entity) throws BusinessException;

    /**
     * changeNFCTag, patrolNFCTag and uploadNFCTag return nothing, so their failure shows only as
     * BusinessException.
     */
    void changeNFCTag(String appUserId, String code, String type) throws BusinessException;

    boolean clearPswd() throws BusinessException;

    void dealAlarmInfo(JIPAlarmDealInfo alarmDealInfo) throws BusinessException;

    void dealClassInfo(JIPClassMemoInfo classMemoInfo) throws BusinessException;

    JIPAlarmInfo getAlarmDetailInfo(JIPAlarmDetailInfoCondition alarmDetailInfoCondition) throws BusinessException;

    /**
     * startIndex and showSize come after the condition object, in the same order as in
     * getClassInfos.
     */
    List<JIPAlarmInfo> getAlarmInfos(JIPAlarmInfoCondition alarmInfoCondition, int startIndex, int showSize) throws BusinessException;

    String getCacheUserName() throws BusinessException;

    JIPClassInfo getClassDetailInfo(JIPClassDetailInfoCondition classDetailInfoCondition) throws BusinessException;

    List<JIPClassInfo> getClassInfos(JIPClassInfoCondition classInfoCondition, int startIndex, int showSize, String rank) throws BusinessException;

    MenuRightInfo getMenuRightInfo() throws BusinessException;

    JIPNfcInfo getNFCDetail(String s) throws BusinessException;

    String getUserId(String name) throws BusinessException;

    /**
     * The only call here that declares no BusinessException and the only one that takes an Android
     * Context.
     */
    void init(Context context);

    void patrolNFCTag(String userId, String userName) throws BusinessException;

    /**
     * Takes the user name and password as two Strings and returns nothing.
     */
    void saveUserNameAndPassWord(String username, String passWord) throws BusinessException;

    void unRegisterApp(LoginEntity entity) throws BusinessException;

    void uploadNFCTag(String code, String type) throws BusinessException;
}
