/*
 * Describes a playback request on top of DirectBaseCameraParam: either a time window with record
 * type and UTC offset, or a list of record files, chosen by isPlayBackByTime. The constructor
 * creates an empty list so addRecordFile works at once.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import com.android.dahua.dhplaycomponent.camera.inner.DirectBaseCameraParam;
import com.brivitro.families.ztofamilies.RecordFile;

import java.util.ArrayList;
import java.util.List;

public class DirectPBCameraParam extends DirectBaseCameraParam {
    /**
     * 录像开始时间
     */
    private int startTime;
    /**
     * 录像结束时间
     */
    private int endTime;
    /**
     * 录像类型
     */
    private int recordType;
    /**
     * 是否按时间回放
     */
    public boolean isPlayBackByTime;
    /**
     * 按文件回放时的录像文件列表
     */
    public List<RecordFile> recordFileList;
    /**
     * 时间回放时，需要设置的偏移量，相对UTC0时的偏移时间（秒）
     */
    private int offsetTime;

    public DirectPBCameraParam() {
        recordFileList = new ArrayList<>();
    }

    /**
     * Appends to the current list; if the public field has been set to null, this throws
     * NullPointerException.
     */
    public void addRecordFile(RecordFile recordFile) {
        this.recordFileList.add(recordFile);
    }

    public int getEndTime() {
        return this.endTime;
    }

    public int getOffsetTime() {
        return this.offsetTime;
    }

    public int getRecordType() {
        return this.recordType;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Seconds from UTC; an eight-hour offset is 8 × 3600 = 28800.
     */
    public void setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
