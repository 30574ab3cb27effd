package com.brivitro.families.ztofamilies;

/**
 * What the video page of a camera channel is opened with: the device and channel, live (watchType 2)
 * or played back (1) over a time span or for a bill code (billCodeType picks its query), and the
 * camera vendor ("DH" or "HK") whose player shows it.
 */
public class WatchParams {
    public String deviceName;
    public String deviceSn;
    public String channelSn;
    public String startTime;
    public String endTime;
    public int watchType;
    public String billCode;
    public int billCodeType;
    public String vendor;
}
