/*
 * Turns record queries for a camera channel into requests to the record service, and turns the
 * replies into RecordInfo lists. Each public query builds a parameter object from the session,
 * user id, session id and device version held by TokenManager, plus a method name and request
 * data. It sends the object through the shared mobile API with RetrofitHelperProxy.executeCall and
 * throws BusinessException(1) when that call yields null. Numeric string codes in replies are
 * mapped onto RecordInfo enums, and enums passed in are mapped back to codes. The adapter keeps no
 * per-call state, and callers reach one shared instance through getInstance.
 */
package com.android.business.adapter.recordexp;

import android.text.TextUtils;

import com.android.business.adapter.DataAdapterDaErWenImpl;
import com.android.business.client.RetrofitHelperProxy;
import com.android.business.entity.RecordInfo;
import com.android.business.exception.BusinessException;
import com.android.business.utils.TimeDataHelper;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordGetAlarmRecordsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordGetAlarmRecordsResp;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordGetChannelMonthRecordStatusParam;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordGetChannelMonthRecordStatusResp;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordQueryRecordsParam;
import com.talberel.autonet.dataadapterdaerwen.bean.SSRecordQueryRecordsResp;
import com.brivitro.families.ztofamilies.TokenManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecordAdapterImpl implements RecordAdapterInterface {

    /**
     * Each path is used twice per call: once as the Retrofit request path and once inside the
     * request's data bean.
     */
    private final String URI_QUERY_RECORD = "/evo-apigw/admin/API/SS/Record/QueryRecords";
    private final String URI_QUERY_RECORD_MASK = "/evo-apigw/admin/API/SS/Record/GetChannelMonthRecordStatus";
    private final String URI_QUERY_ALARM_RECORD = "/evo-apigw/admin/API/SS/Record/GetAlarmRecords";

    /**
     * Holder class: the shared instance is created when Instance is first initialized, which the
     * JVM does once, on first use through getInstance.
     */
    public static class Instance {
        public static RecordAdapterImpl instance = new RecordAdapterImpl();
    }

    /**
     * Builds one RecordInfo from the string fields of a queried record. Times, stream id and ss id
     * are parsed as numbers, so a non-numeric value throws NumberFormatException. The camera id
     * comes from channelId, which queryRecord fills with the camera id it was asked for rather
     * than a value from the reply.
     */
    private RecordInfo convertRecordResultToBean(String startTime, String endTime,
                                                 String fileName, int fileLength,
                                                 String recordSource, String recordType, String streamId, String channelId,
                                                 String diskId, String ssId) {
        RecordInfo result = new RecordInfo();
        result.setStartTime(Long.parseLong(startTime));
        result.setEndTime(Long.parseLong(endTime));
        result.setFileName(fileName);
        result.setCameraId(channelId);
        result.setFileLength(fileLength);
        // Source code 3 gives Platform and 2 gives Device; any other value, including 1 or null,
        // stays All.
        RecordInfo.RecordResource recordResource =
                RecordInfo.RecordResource.All;
        if (TextUtils.equals(recordSource, "3")) {
            recordResource = RecordInfo.RecordResource.Platform;
        }
        if (TextUtils.equals(recordSource, "2")) {
            recordResource = RecordInfo.RecordResource.Device;
        }
        result.setRecordResource(recordResource);

        // Type codes 1 to 8 each pick one event type, and any other value keeps All; for example
        // "5" yields Video_Shelter.
        RecordInfo.RecordEventType recordEventType = RecordInfo.RecordEventType.All;

        if (TextUtils.equals(recordType, "1")) {
            recordEventType = RecordInfo.RecordEventType.Manual;
        }
        if (TextUtils.equals(recordType, "2")) {
            recordEventType = RecordInfo.RecordEventType.Alarm;
        }
        if (TextUtils.equals(recordType, "3")) {
            recordEventType = RecordInfo.RecordEventType.Motion_Detect;
        }
        if (TextUtils.equals(recordType, "4")) {
            recordEventType = RecordInfo.RecordEventType.Video_Lost;
        }
        if (TextUtils.equals(recordType, "5")) {
            recordEventType = RecordInfo.RecordEventType.Video_Shelter;
        }
        if (TextUtils.equals(recordType, "6")) {
            recordEventType = RecordInfo.RecordEventType.Timer;
        }
        if (TextUtils.equals(recordType, "7")) {
            recordEventType = RecordInfo.RecordEventType.All_Day;
        }
        if (TextUtils.equals(recordType, "8")) {
            recordEventType = RecordInfo.RecordEventType.File_Transform;
        }
        result.setEventType(recordEventType);
        // The stream id string is stored as the file handle; Integer.valueOf throws on a
        // non-numeric or null id.
        result.setFileHandle(Integer.valueOf(streamId));
        result.setDiskId(diskId);
        result.setSsId(Integer.valueOf(ssId));

        return result;
    }

    public static RecordAdapterInterface getInstance() {
        return RecordAdapterImpl.Instance.instance;
    }

    @Override
    public List<RecordInfo> QueryAlarmRecord(String channelId) throws BusinessException {
        SSRecordGetAlarmRecordsParam alarmRecordParam = new SSRecordGetAlarmRecordsParam(TokenManager.getInstance().getSession(), TokenManager.getInstance().getUserId(),
                TokenManager.getInstance().getSessionId(), TokenManager.getInstance().getDeviceMainVer(), "SS.Record.GetAlarmRecords",
                new SSRecordGetAlarmRecordsParam.DataBean(URI_QUERY_ALARM_RECORD, channelId));
        SSRecordGetAlarmRecordsResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().sSRecordGetAlarmRecords(URI_QUERY_ALARM_RECORD, alarmRecordParam));
        if (resp == null) {
            throw new BusinessException(1);
        } else {
            List<RecordInfo> results = new ArrayList<>();
            for (SSRecordGetAlarmRecordsResp.DataBean.RecordsBean record : resp.data.records) {
                RecordInfo recordbean = new RecordInfo();
                recordbean.setStartTime(Long.parseLong(record.startTime));
                recordbean.setEndTime(Long.parseLong(record.endTime));
                recordbean.setFileName(record.recordName);
                recordbean.setFileLength(Long.parseLong(record.fileLength));

                RecordInfo.RecordEventType eventtype = RecordInfo.RecordEventType.All;
                RecordInfo.RecordResource recordResource = RecordInfo.RecordResource.All;
                RecordInfo.StreamType streamType = RecordInfo.StreamType.All_Type;
                // Source code 1 and any unknown value both end as All; only 2 and 3 change it.
                switch (Integer.valueOf(record.recordSource)) {
                    case 1:
                        recordResource = RecordInfo.RecordResource.All;
                        break;
                    case 2:
                        recordResource = RecordInfo.RecordResource.Device;
                        break;
                    case 3:
                        recordResource = RecordInfo.RecordResource.Platform;
                        break;
                }
                recordbean.setRecordResource(recordResource);

                // Code 8 falls into default here, so it stays All rather than File_Transform.
                switch (Integer.valueOf(record.recordType)) {
                    case 1:
                        eventtype = RecordInfo.RecordEventType.Manual;
                        break;
                    case 2:
                        eventtype = RecordInfo.RecordEventType.Alarm;
                        break;
                    case 3:
                        eventtype = RecordInfo.RecordEventType.Motion_Detect;
                        break;
                    case 4:
                        eventtype = RecordInfo.RecordEventType.Video_Lost;
                        break;
                    case 5:
                        eventtype = RecordInfo.RecordEventType.Video_Shelter;
                        break;
                    case 6:
                        eventtype = RecordInfo.RecordEventType.Timer;
                        break;
                    case 7:
                        eventtype = RecordInfo.RecordEventType.All_Day;
                        break;
                    default:
                        break;
                }
                recordbean.setEventType(eventtype);

                // The stream id selects the stream type (0 all, 1 main, 2 assist, any other value
                // keeps All_Type) and, further down, also becomes the file handle.
                switch (Integer.valueOf(record.streamId)) {
                    case 0:
                        streamType = RecordInfo.StreamType.All_Type;
                        break;
                    case 1:
                        streamType = RecordInfo.StreamType.Main_Type;
                        break;
                    case 2:
                        streamType = RecordInfo.StreamType.Assist_Type;
                        break;
                }
                recordbean.setStreamType(streamType);
                recordbean.setSsId(Integer.valueOf(record.ssId));
                recordbean.setDiskId(record.diskId);
                recordbean.setFileHandle(Integer.valueOf(record.streamId));
                recordbean.setStreamType(streamType);
                recordbean.setCameraId(record.channelId);
                results.add(recordbean);
            }
            return results;
        }
    }

    @Override
    public String QueryRecordDate(String channelId, RecordInfo.RecordResource recordSource, RecordInfo.RecordEventType recordEventType, long dateTimeSecond) throws BusinessException {
        String recordSourceStr = "1";
        if (recordSource == RecordInfo.RecordResource.Device) {recordSourceStr = "2";};
        if (recordSource == RecordInfo.RecordResource.Platform) {recordSourceStr = "3";};
        // dateTimeSecond is in seconds while the helper takes milliseconds, hence the factor 1000.
        // Dashes are removed and the first six characters kept, which gives the year and month
        // digits when the helper returns a year-month-day string with a four-digit year.
        String yearAndMonth = TimeDataHelper.getDateYMD(dateTimeSecond * 1000).replace("-", "").substring(0, 6);
        SSRecordGetChannelMonthRecordStatusParam sSRecordQueryRecordsParam = new SSRecordGetChannelMonthRecordStatusParam(TokenManager.getInstance().getSession(), TokenManager.getInstance().getUserId(), TokenManager.getInstance().getSessionId(), TokenManager.getInstance().getDeviceMainVer(), "SS.Record.GetChannelMonthRecordStatus",
                new SSRecordGetChannelMonthRecordStatusParam.DataBean(URI_QUERY_RECORD_MASK, recordSourceStr, channelId, yearAndMonth));
        SSRecordGetChannelMonthRecordStatusResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().sSRecordGetChannelMonthRecordStatus(URI_QUERY_RECORD_MASK, sSRecordQueryRecordsParam));
        if (resp == null) {
            throw new BusinessException(1);
        } else {
            return resp.data.days;
        }

    }

    @Override
    public List<RecordInfo> queryRecord(String cameraID, RecordInfo.RecordResource mRecordResource,
                                        RecordInfo.RecordEventType mRecordEventType, long mStartTime, long mEndTime,
                                        RecordInfo.StreamType mStreamType) throws BusinessException {
        String streamID = "";
        // The stream type becomes code 0, 1 or 2.
        switch (mStreamType) {
            case All_Type:
                streamID = "0";
                break;
            case Main_Type:
                streamID = "1";
                break;
            case Assist_Type:
                streamID = "2";
                break;
        }
        String mResourceID = "";
        // The source becomes 1 for All, 2 for Device and 3 for Platform, the same codes
        // QueryRecordDate sends.
        switch (mRecordResource) {
            case All:
                mResourceID = "1";
                break;
            case Device:
                mResourceID = "2";
                break;
            case Platform:
                mResourceID = "3";
                break;
        }
        String mType = "";
        // Only Manual, Alarm, Motion_Detect, Normal and All set a code (1, 2, 3, 7 and 0).
        // Video_Lost, Video_Shelter, Timer and File_Transform leave mType as an empty string.
        // Normal is sent as 7, which convertRecordResultToBean reads back as All_Day.
        switch (mRecordEventType) {
            case Manual:
                mType = "1";
                break;
            case Alarm:
                mType = "2";
                break;
            case Motion_Detect:
                mType = "3";
                break;
            case Video_Lost:
                break;
            case Video_Shelter:
                break;
            case Timer:
                break;
            case Normal:
                mType = "7";
                break;
            case File_Transform:
                break;
            case All:
                mType = "0";
                break;
        }

        SSRecordQueryRecordsParam ssRecordQueryRecordsParam = new SSRecordQueryRecordsParam(TokenManager.getInstance().getSession(), TokenManager.getInstance().getUserId(),
                TokenManager.getInstance().getSessionId(), TokenManager.getInstance().getDeviceMainVer(), "SS.Record.QueryRecords",
                new SSRecordQueryRecordsParam.DataBean(URI_QUERY_RECORD, cameraID, "" + mStartTime,
                        "" + mEndTime, mResourceID, mType, "", "", streamID, "", ""));

        SSRecordQueryRecordsResp resp = RetrofitHelperProxy.executeCall(DataAdapterDaErWenImpl.getInstance().getiMobileApi().sSRecordQueryRecords(URI_QUERY_RECORD, ssRecordQueryRecordsParam));
        if (resp == null) {
            throw new BusinessException(1);
        } else {
            List<RecordInfo> results = new ArrayList<>();
            for (SSRecordQueryRecordsResp.DataBean.RecordsBean recordsBean : resp.data.records) {
                // fileLength is parsed as an int here, so a value beyond the int range throws
                // NumberFormatException.
                results.add(convertRecordResultToBean(recordsBean.startTime, recordsBean.endTime,
                        recordsBean.recordName, Integer.parseInt(recordsBean.fileLength), recordsBean.recordSource,
                        recordsBean.recordType, recordsBean.streamId, cameraID, recordsBean.diskId, recordsBean.ssId));
            }
            // Sorting is done locally, so the order of the result does not depend on the order the
            // server sends.
            Collections.sort(results, new MyRecordComparator());
            return results;
        }
    }

    /**
     * Orders records by ascending start time from the sign of the long difference, so large
     * millisecond values keep their sign, as they might not after a cast to int. For example,
     * start times 2000 and 1500 give a flag of 500 and a result of 1. If either record is null,
     * the result is -1.
     */
    public class MyRecordComparator implements Comparator<RecordInfo> {

        @Override
        public int compare(RecordInfo o1, RecordInfo o2) {
            int result = -1;
            if (o1 != null && o2 != null) {
                long flag = o1.getStartTime() - o2.getStartTime();
                if (flag == 0) {
                    result = 0;
                } else if (flag > 0) {
                    result = 1;
                }
            }
            return result;
        }
    }

}
