/*
 * Declares the alarm calls, with no state of their own: link records, an alarm's procedures, the
 * last alarm of a source, FTP server info, link pictures, alarm and type queries, face alarm
 * detail, alarm handling and environment setup. Every call throws BusinessException, so callers
 * meet each failure through that one checked type.
 */
package com.android.business.adapter.alarmexp;

import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmSchemeLinkInfo;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.EnvironmentInfo;
import com.android.business.entity.FtpServerInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its alarm part.
 */
public interface AlarmDataAdapterInterface {

    List<AlarmSchemeLinkInfo> getAllAlarmLinkRecord() throws BusinessException;

    /**
     * Looks up one alarm by its id together with a Long time and returns a single
     * AlarmMessageInfo, not a list.
     */
    AlarmMessageInfo getAlarmProcedures(String alarmId, Long time) throws BusinessException;

    AlarmMessageInfo getLastAlarmBySourceId(String channelId) throws BusinessException;

    FtpServerInfo getFtpServerInfo() throws BusinessException;

    List<String> getAlarmLinkPictures(String guid, Long time) throws BusinessException;

    /**
     * The widest query here: list filters for channel or node ids, types, levels, handle statuses
     * and source types, int switches, a start and end time as longs, a page index and a since
     * value.
     */
    List<AlarmMessageInfo> queryEVOAlarm(List<String> channelOrNodeId, List<String> alarmtype, List<Integer> alarmLevels, String nodeReference, long startTime, long endTime, List<Integer> handleStatus, int alarmStatus, List<Integer> sourceTypeEx, int ignoreAlarm, int once, int pageIndex, long since) throws BusinessException;

    List<AlarmTypeGroupInfo> queryAlarmTypes(String orgCode) throws BusinessException;

    AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(String AlarmCode) throws BusinessException;

    /**
     * Gives back an int result rather than the boolean that the other action calls in these
     * interfaces use.
     */
    int dealAlarm(AlarmConfirmInfo alarmInfo) throws BusinessException;

    void initEnvironmentInfo(EnvironmentInfo envInfo) throws BusinessException;
}
