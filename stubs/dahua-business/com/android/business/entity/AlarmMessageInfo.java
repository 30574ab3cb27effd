/*
 * Stand-in for the video platform SDK's AlarmMessageInfo: an alarm message: where and when it came, how it was handled, its pictures and, for a face alarm, the face.
 */
package com.android.business.entity;

import java.util.ArrayList;
import java.util.List;

public class AlarmMessageInfo {
    private String alarmId;
    private long realId;
    private long time;
    private String name;
    private int level;
    private int alarmType;
    private String message;
    private String handleUser;
    private String handleDate;
    private String handleMessage;
    private String handleStatus;
    private String alarmSourceId;
    private String channelId;
    private String deviceId;
    private ReadType readType;
    private AlarmDealwithType dealWith;
    private AlarmEventType eventType;
    private FaceInfo faceInfo;
    private final List<String> picurlArray = new ArrayList<>();

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setRealId(long realId) {
        this.realId = realId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleMessage(String handleMessage) {
        this.handleMessage = handleMessage;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setAlarmSourceId(String alarmSourceId) {
        this.alarmSourceId = alarmSourceId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setReadType(ReadType readType) {
        this.readType = readType;
    }

    public void setDealWith(AlarmDealwithType dealWith) {
        this.dealWith = dealWith;
    }

    public void setEventType(AlarmEventType eventType) {
        this.eventType = eventType;
    }

    public void setFaceInfo(FaceInfo faceInfo) {
        this.faceInfo = faceInfo;
    }

    public List<String> getPicurlArray() {
        return picurlArray;
    }

    public static class FaceInfo {
        private String repositoryName;
        private String similarity;
        private String gender;
        private String time;
        private String personId;
        private String personTypeName;
        private String birthday;
        private String housePhotoUrl;
        private String faceImageUrl;
        private String name;
        private String nationality;

        public void setRepositoryName(String repositoryName) {
            this.repositoryName = repositoryName;
        }

        public void setSimilarity(String similarity) {
            this.similarity = similarity;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setPersonTypeName(String personTypeName) {
            this.personTypeName = personTypeName;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setHousePhotoUrl(String housePhotoUrl) {
            this.housePhotoUrl = housePhotoUrl;
        }

        public void setFaceImageUrl(String faceImageUrl) {
            this.faceImageUrl = faceImageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }
    }

    public enum ReadType {
        Unread, Readed
    }
}
