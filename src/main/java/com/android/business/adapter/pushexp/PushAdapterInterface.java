/*
 * Declares the push calls: alarm subscription status, the device token, environment setup and
 * device registration. getDeviceToken and setDeviceToken declare no BusinessException; the rest
 * do.
 */
package com.android.business.adapter.pushexp;

import com.android.business.entity.EnvironmentInfo;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its push part.
 */
public interface PushAdapterInterface {

    boolean getAlarmSubscribeStatus(String serviceCode) throws BusinessException;

    String getDeviceToken();

    void initEnvironmentInfo(EnvironmentInfo info) throws BusinessException;

    void registerDevice(String token, String clientId, String serverCode) throws BusinessException;

    /**
     * Every argument is a String, isSubscribe included.
     */
    void setAlarmSubscribeStatus(String subscribeId, String isSubscribe, String orgCode, String sourceType, String sourceId) throws BusinessException;

    void setDeviceToken(String token);
}
