/*
 * Stand-in for the video platform play component's DPSRecordFile: one recorded file that a
 * playback camera can be given; the app names it only as the type of that list.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

public class DPSRecordFile {
}
