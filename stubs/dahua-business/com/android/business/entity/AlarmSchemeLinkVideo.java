/*
 * Stand-in for the video platform SDK's AlarmSchemeLinkVideo: one video of an alarm plan's link: its channel, screen, name and stream.
 */
package com.android.business.entity;

public class AlarmSchemeLinkVideo {
    public String codeChannelId;
    public String strScreenId;
    public String strChannelName;
    public String strStreamType;
}
