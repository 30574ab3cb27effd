/*
 * Declares the door calls: elevator and door commands, person and department lookups, person
 * pictures, access logs, the global-open setting and door alarms. Every call throws
 * BusinessException. The list queries page either by pageNo and pageSize or by pageIndex and
 * pageSize. setGlobalOpen returns nothing, so its failure shows only as the exception.
 */
package com.android.business.adapter.doorexp;

import com.android.business.entity.AccessControlLogInfo;
import com.android.business.entity.DoorDepartmentInfo;
import com.android.business.entity.DoorPersonDetailInfo;
import com.android.business.entity.DoorPersonInfo;
import com.android.business.entity.DoorPersonPiclInfo;
import com.android.business.entity.DoorQueryAlarmInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its door part.
 */
public interface DoorAdapterInterface {

    boolean callElevator(String elevatorId) throws BusinessException;

    boolean deleteDoorPeople(List<String> person) throws BusinessException;

    /**
     * Takes thirteen arguments, most of them Strings, the start and end times included; channelIDs
     * is the only list, and pageNo with pageSize page the log.
     */
    List<AccessControlLogInfo> expressloggetAccessControlLog(int pageNo, int pageSize, String keyword, List<String> channelIDs, String startTime, String endTime, String mainAlarmCode, String viceAlarmCode, String inOut, String firstName, String lastName, String cardNo, String personId) throws BusinessException;

    List<DoorDepartmentInfo> getDoorDepartment(String parentId) throws BusinessException;

    DoorPersonDetailInfo getDoorPeopleDetail(String personId) throws BusinessException;

    List<DoorPersonInfo> getDoorPeopleList(int pageNo, int pageSize) throws BusinessException;

    List<DoorPersonPiclInfo> getDoorPersonPicList(int pageNo, int pageSize, List<String> personIDs) throws BusinessException;

    String getGloblalOpen() throws BusinessException;

    /**
     * Takes the channels to act on and an action given as a String.
     */
    void setGlobalOpen(List<String> channels, String action) throws BusinessException;

    List<String> getGloblalChannels() throws BusinessException;

    List<String> getVideoIds(String channelId) throws BusinessException;

    /**
     * Unlike the access log, this query takes its time range as longs, startDate and endDate, and
     * takes its type and status filters as lists of strings.
     */
    List<DoorQueryAlarmInfo> queryDoorAlarm(String channelId, List<String> alarmType, List<String> handleStatus, long startDate, long endDate, int pageIndex, int pageSize) throws BusinessException;

    /**
     * handleStatus is an int here, while queryDoorAlarm takes handle statuses as strings;
     * alarmfile is a list of strings sent with the handling.
     */
    boolean handleDoorAlarm(String alarmId, String handleUser, int handleStatus, String handleMessage, List<String> alarmfile) throws BusinessException;

    /**
     * cmd is an int command for one channel, given with a start and end time as longs.
     */
    boolean setDoorCmd(String channelId, int cmd, long startTime, long endTime) throws BusinessException;
}
