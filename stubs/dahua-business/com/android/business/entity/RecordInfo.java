/*
 * Stand-in for the video platform SDK's RecordInfo: one recording of a camera, as the record
 * queries return it.
 */
package com.android.business.entity;

public class RecordInfo {

    public enum RecordResource { All, Platform, Device }

    public enum RecordEventType { All, Manual, Alarm, Motion_Detect, Video_Lost, Video_Shelter, Timer, All_Day, File_Transform, Normal }

    public enum StreamType { All_Type, Main_Type, Assist_Type }

    private long startTime;
    private long endTime;
    private String fileName;
    private String cameraId;
    private long fileLength;
    private RecordResource recordResource = RecordResource.All;
    private RecordEventType eventType = RecordEventType.All;
    private StreamType streamType = StreamType.All_Type;
    private int fileHandle;
    private String diskId;
    private int ssId;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setRecordResource(RecordResource recordResource) {
        this.recordResource = recordResource;
    }

    public void setEventType(RecordEventType eventType) {
        this.eventType = eventType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public void setFileHandle(int fileHandle) {
        this.fileHandle = fileHandle;
    }

    public void setDiskId(String diskId) {
        this.diskId = diskId;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }
}
