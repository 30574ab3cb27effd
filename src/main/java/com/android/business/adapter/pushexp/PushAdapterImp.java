/*
 * Registers the app's push token with a linkage gateway and reads or sets alarm push
 * subscriptions. initEnvironmentInfo must run before registerDevice, getAlarmSubscribeStatus or
 * setAlarmSubscribeStatus, because each reads the evo-event sub-version from mEnvInfo to fill its
 * URL, and mEnvInfo starts null. The device token lives only in memory on the shared instance, and
 * registerDevice and setDeviceToken both overwrite it.
 */
package com.android.business.adapter.pushexp;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.exception.BusinessException;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOLINKAGEDeviceParam;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOLINKAGESubscribeOrderResp;
import com.talberel.autonet.dataadapterdaerwen.bean.EVOLINKAGESubscribeParam;

import java.util.ArrayList;
import java.util.List;

public class PushAdapterImp implements PushAdapterInterface {
    private String deviceToken;
    private EnvironmentInfo mEnvInfo = null;

    /**
     * Each %s is filled by String.format, the first always with the evo-event version. For
     * example, version "v1" and service code "S" give
     * "/evo-apigw/evo-linkage/v1/app-push/subscribe/order/S".
     */
    private static final String REGISTER_DEVICE_URL = "/evo-apigw/evo-linkage/%s/app-push/device/item";
    private static final String SET_ALARM_SUBSCRIBE_STATUS_URL = "/evo-apigw/evo-linkage/%s/app-push/subscribe";
    private static final String GET_ALARM_SUBSCRIBE_STATUS_URL = "/evo-apigw/evo-linkage/%s/app-push/subscribe/order/%s";

    private static final String DEVICE_TYPE = "6";

    /**
     * Returns the shared instance from the nested Instance holder, typed as the interface.
     */
    public static PushAdapterInterface getInstance() {
        return PushAdapterImp.Instance.instance;
    }

    public static class Instance {
        public static PushAdapterImp instance = new PushAdapterImp();
    }

    /**
     * @param serviceCode
     * @return true-开启，false-关闭
     * @throws BusinessException
     * @title 获取告警接收状态
     */
    @Override
    public boolean getAlarmSubscribeStatus(String serviceCode) throws BusinessException {
        String evoEventVersion = this.mEnvInfo.getSubVersion("evo-event");
        EVOLINKAGESubscribeOrderResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOLINKAGESubscribeOrder(String.format(GET_ALARM_SUBSCRIBE_STATUS_URL, evoEventVersion, serviceCode)));
        // Returns true only when a reply came back and its pushStatus is exactly "true". A null
        // reply yields false rather than an exception.
        return resp != null ? resp.data.pushStatus.equals("true") : false;
    }

    /**
     * @return
     * @desc 获取deviceToken
     */
    @Override
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * @param info
     * @desc 初始化
     */
    @Override
    public void initEnvironmentInfo(EnvironmentInfo info) throws BusinessException {
        this.mEnvInfo = info;
    }

    /**
     * @param token
     * @param clientId
     * @param serverCode
     * @desc 注册设备
     */
    @Override
    public void registerDevice(String token, String clientId, String serverCode) throws BusinessException {
        // The token is stored before the request, so getDeviceToken returns it even if
        // registration then fails.
        this.deviceToken = token;
        String evoEventVersion = this.mEnvInfo.getSubVersion("evo-event");
        // Language is fixed at "zh" and the device type at DEVICE_TYPE, and the reply from the
        // call is discarded.
        EVOLINKAGEDeviceParam param = new EVOLINKAGEDeviceParam(serverCode, clientId, "zh", token, DEVICE_TYPE);
        RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOLINKAGEDevice(String.format(REGISTER_DEVICE_URL, evoEventVersion), param));
    }

    /**
     * @param subscribeId
     * @param isSubscribe
     * @param orgCode
     * @param sourceType
     * @param sourceId
     * @desc 设置告警订阅状态
     */
    @Override
    public void setAlarmSubscribeStatus(String subscribeId, String isSubscribe, String orgCode, String sourceType, String sourceId) throws BusinessException {
        String evoEventVersion = this.mEnvInfo.getSubVersion("evo-event");
        // sourceType and sourceId are joined with a dot and used for both name fields, so "A" and
        // "B" give "A.B".
        EVOLINKAGESubscribeParam.SubsystemBean
                subsystemBean = new EVOLINKAGESubscribeParam.SubsystemBean(3,
                sourceType + "." + sourceId, sourceType + "." + sourceId);
        EVOLINKAGESubscribeParam.ParamBean.MonitorsBean.EventsBean
                eventsBean = new EVOLINKAGESubscribeParam.ParamBean.MonitorsBean.EventsBean(orgCode);
        // The body nests one event carrying orgCode inside one monitor carrying subscribeId, so
        // each list holds exactly one item.
        List<EVOLINKAGESubscribeParam.ParamBean.MonitorsBean.EventsBean> eventsBeanList = new ArrayList<>();
        eventsBeanList.add(eventsBean);
        EVOLINKAGESubscribeParam.ParamBean.MonitorsBean monitorsBean =
                new EVOLINKAGESubscribeParam.ParamBean.MonitorsBean(subscribeId, eventsBeanList);
        List<EVOLINKAGESubscribeParam.ParamBean.MonitorsBean> monitorsBeanList = new ArrayList<>();
        monitorsBeanList.add(monitorsBean);

        // Only the exact lowercase "true" enables the subscription, and "TRUE" or any other text
        // disables it. A null isSubscribe throws NullPointerException before any request is sent.
        EVOLINKAGESubscribeParam.ParamBean paramBean = new EVOLINKAGESubscribeParam.ParamBean(isSubscribe.equals("true"), monitorsBeanList, subsystemBean);
        EVOLINKAGESubscribeParam param = new EVOLINKAGESubscribeParam(paramBean);
        RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().eVOLINKAGESubscribe(String.format(SET_ALARM_SUBSCRIBE_STATUS_URL, evoEventVersion), param));
    }

    /**
     * @param token
     * @desc 设置deviceToken
     */
    @Override
    public void setDeviceToken(String token) {
        // Overwrites the stored token without contacting the server.
        this.deviceToken = token;
    }
}
