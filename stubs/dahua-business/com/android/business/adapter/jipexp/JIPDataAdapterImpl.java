/*
 * Stand-in for the video platform SDK's JIPDataAdapterImpl: its part for patrol tasks, classes and alarms, which this
 * app never reaches; each call that can fail ends with a BusinessException saying the platform
 * part is missing here.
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

public class JIPDataAdapterImpl implements JIPDataAdapterInterface {

    private static final int UNSUPPORTED = 14;
    private static final JIPDataAdapterImpl INSTANCE = new JIPDataAdapterImpl();

    public static JIPDataAdapterImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public JIPUserInfo Login(LoginEntity entity) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "Login is not available here");
    }

    @Override
    public void changeNFCTag(String appUserId, String code, String type) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "changeNFCTag is not available here");
    }

    @Override
    public boolean clearPswd() throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "clearPswd is not available here");
    }

    @Override
    public void dealAlarmInfo(JIPAlarmDealInfo alarmDealInfo) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "dealAlarmInfo is not available here");
    }

    @Override
    public void dealClassInfo(JIPClassMemoInfo classMemoInfo) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "dealClassInfo is not available here");
    }

    @Override
    public JIPAlarmInfo getAlarmDetailInfo(JIPAlarmDetailInfoCondition alarmDetailInfoCondition) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getAlarmDetailInfo is not available here");
    }

    @Override
    public List<JIPAlarmInfo> getAlarmInfos(JIPAlarmInfoCondition alarmInfoCondition, int startIndex, int showSize) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getAlarmInfos is not available here");
    }

    @Override
    public String getCacheUserName() throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getCacheUserName is not available here");
    }

    @Override
    public JIPClassInfo getClassDetailInfo(JIPClassDetailInfoCondition classDetailInfoCondition) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getClassDetailInfo is not available here");
    }

    @Override
    public List<JIPClassInfo> getClassInfos(JIPClassInfoCondition classInfoCondition, int startIndex, int showSize, String rank) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getClassInfos is not available here");
    }

    @Override
    public MenuRightInfo getMenuRightInfo() throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getMenuRightInfo is not available here");
    }

    @Override
    public JIPNfcInfo getNFCDetail(String s) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getNFCDetail is not available here");
    }

    @Override
    public String getUserId(String name) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "getUserId is not available here");
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void patrolNFCTag(String userId, String userName) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "patrolNFCTag is not available here");
    }

    @Override
    public void saveUserNameAndPassWord(String username, String passWord) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "saveUserNameAndPassWord is not available here");
    }

    @Override
    public void unRegisterApp(LoginEntity entity) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "unRegisterApp is not available here");
    }

    @Override
    public void uploadNFCTag(String code, String type) throws BusinessException {
        throw new BusinessException(UNSUPPORTED, "uploadNFCTag is not available here");
    }

}
