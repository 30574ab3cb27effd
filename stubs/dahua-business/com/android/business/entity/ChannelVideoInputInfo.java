/*
 * Stand-in for the video platform SDK's ChannelVideoInputInfo: what a channel's video input is (its camera type).
 */
package com.android.business.entity;

public class ChannelVideoInputInfo {

    private ChannelInfo.CameraType cameraType;

    public void setCameraType(ChannelInfo.CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
