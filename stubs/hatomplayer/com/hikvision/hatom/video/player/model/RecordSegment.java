// Stand-in for a recording's time span on the time bar of the camera vendor's player SDK
// (com.hikvision.hatom), which no registry serves.
package com.hikvision.hatom.video.player.model;

public class RecordSegment {

    public String beginTime;
    public String endTime;

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
