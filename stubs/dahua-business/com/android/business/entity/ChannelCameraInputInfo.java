/*
 * Stand-in for the video platform SDK's ChannelCameraInputInfo: what a channel's camera input is (its camera type).
 */
package com.android.business.entity;

public class ChannelCameraInputInfo {

    private ChannelInfo.CameraType cameraType;

    public void setCameraType(ChannelInfo.CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
