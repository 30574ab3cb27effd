/*
 * Stand-in for the video platform SDK's ChannelInfo: a device's channel (its code, name, index,
 * rights, capabilities, state, stream, category and type).
 */
package com.android.business.entity;

public class ChannelInfo extends DataInfo {

    private String chnSncode;
    private String name;
    private int index;
    private int rights;
    private int capability;
    private int state;
    private int streamType;
    private ChannelCategory category;
    private ChannelType type;
    private ChannelCameraInputInfo cameraInputInfo;
    private ChannelVideoInputInfo videoInputInfo;

    public void setChnSncode(String chnSncode) {
        this.chnSncode = chnSncode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRights(int rights) {
        this.rights = rights;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public ChannelCategory getCategory() {
        return category;
    }

    public void setCategory(ChannelCategory category) {
        this.category = category;
    }

    public void setType(ChannelType type) {
        this.type = type;
    }

    public void setCameraInputInfo(ChannelCameraInputInfo cameraInputInfo) {
        this.cameraInputInfo = cameraInputInfo;
    }

    public void setVideoInputInfo(ChannelVideoInputInfo videoInputInfo) {
        this.videoInputInfo = videoInputInfo;
    }

    public enum FormatSdcardResult {
    }

    public enum PtzOperation {
        left, right, down, up, leftDown, rightDown, leftUp, rightUp, focusReduce, focusAdd, zoomAdd, zoomReduce,
        apertureAdd, apertureReduce
    }

    /** A capability bit of a camera. */
    public enum CameraFunction {
        FishEyeFunction(1), EFocus(2), ThermalImage(4), FaceDetection(8), FaceRecognition(16);

        private final int value;

        CameraFunction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CameraType {
        Normal, CameraPtz, HalfSD, Evidence
    }

    public enum ChannelType {
        Camera, PtzCamera, Pic, MixVideoPic, AlarmIn, AlarmOut, Door
    }

    /** What a device's unit is, by the platform's unit type. */
    public enum ChannelCategory {
        videoInputChannel(1), alarmInputChannel(3), alarmOutputChannel(4), doorChannel(7), picInputChannel(-2), mixInputChannel(-3);

        private final int unitType;

        ChannelCategory(int unitType) {
            this.unitType = unitType;
        }

        /** The category of a unit type; null for one that the app does not know. */
        public static ChannelCategory valueOf(int unitType) {
            for (ChannelCategory category : values()) {
                if (category.unitType == unitType) {
                    return category;
                }
            }
            return null;
        }
    }
}
