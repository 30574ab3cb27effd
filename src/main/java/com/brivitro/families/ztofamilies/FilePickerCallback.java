package com.brivitro.families.ztofamilies;

/** The window API's file picker listener (ZMASFilePicker): the file picker's answer. */
public interface FilePickerCallback extends FilePickerResultCallback {
}
