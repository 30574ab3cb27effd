/*
 * Stand-in for the video platform play component's play states: what a play window reports to its
 * PlayerListener about its stream.
 */
package com.brivitro.families.ztofamilies;

public enum PlayerState {
    eStreamStartRequest, eStreamPlayed, ePlayFirstFrame, ePlayEnd, eNetworkaAbort, ePlayFailed,
    eBadFile, eStatusUnknow, ePlayOver, eSeekSuccess, eSeekFailed, eSeekCrossBorder
}
