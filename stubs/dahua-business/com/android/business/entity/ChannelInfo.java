/*
 * Stand-in for the video platform SDK's ChannelInfo: a platform entity that the data adapter's methods name, with no members that the app reads.
 */
package com.android.business.entity;

public class ChannelInfo extends DataInfo {

    public enum FormatSdcardResult {
    }

    public enum PtzOperation {
    }
}
