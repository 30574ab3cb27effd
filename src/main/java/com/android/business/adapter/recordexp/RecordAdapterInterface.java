/*
 * Declares the three record queries, each for a channel and each throwing BusinessException.
 */
package com.android.business.adapter.recordexp;

import com.android.business.entity.RecordInfo;
import java.util.List;
import com.android.business.exception.BusinessException;

/**
 * What the platform data adapter hands on to its record part.
 */
public interface RecordAdapterInterface {

    List<RecordInfo> QueryAlarmRecord(String channelId) throws BusinessException;

    /**
     * Returns one String, not a list, for a channel, record source, event type and a time given in
     * seconds.
     */
    String QueryRecordDate(String channelId, RecordInfo.RecordResource recordSource, RecordInfo.RecordEventType recordEventType, long dateTimeSecond) throws BusinessException;

    /**
     * Takes a start and end time as longs plus a stream type and returns a list of RecordInfo.
     */
    List<RecordInfo> queryRecord(String cameraID, RecordInfo.RecordResource mRecordResource, RecordInfo.RecordEventType mRecordEventType, long mStartTime, long mEndTime, RecordInfo.StreamType mStreamType) throws BusinessException;
}
