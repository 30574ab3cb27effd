/*
 * Declares the PTZ calls: moving the camera, positioning, handling preset points and reading a
 * channel's status. All of them but queryChannelStatus throw BusinessException.
 */
package com.android.business.adapter.ptzexp;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its ptz part.
 */
public interface PtzAdapterInterface {

    /**
     * Takes the channel both as an int number and as an id string, together with a stop flag.
     */
    int operatePTZ(ChannelInfo.PtzOperation operation, int channelNo, String channelId, boolean stop) throws BusinessException;

    void operateSitPostion(String channelCode, String stepX, String stepY, String deviceId, String zoom) throws BusinessException;

    int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation status, String code, int number, String pointName, String channelId) throws BusinessException;

    List<PtzPrePointInfo> queryPtzPrePoints(String code) throws BusinessException;

    /**
     * Declares no BusinessException, so it reports only through its int result.
     */
    int queryChannelStatus(String deviceCode, int channelCode);
}
