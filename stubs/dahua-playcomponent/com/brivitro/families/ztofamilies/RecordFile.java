/*
 * Stand-in for the play component's RecordFile: a device's record file that a direct playback camera plays. No caller reads a member of it yet.
 */
package com.brivitro.families.ztofamilies;

public class RecordFile {
}
