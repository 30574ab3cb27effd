/*
 * Stand-in for the play component's RtspExtInfo: the extra parameters of an RTSP connection (RTSP talk and cameras). No caller reads a member of it yet.
 */
package com.brivitro.families.ztofamilies;

public class RtspExtInfo {
}
