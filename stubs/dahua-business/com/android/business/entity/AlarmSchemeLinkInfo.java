/*
 * Stand-in for the video platform SDK's AlarmSchemeLinkInfo: an alarm plan's linked record: its link, pre-record time and videos.
 */
package com.android.business.entity;

import java.util.List;

public class AlarmSchemeLinkInfo {
    public String linkId;
    public String prerecordTime;
    public List<AlarmSchemeLinkVideo> alarmLinkVideos;
}
