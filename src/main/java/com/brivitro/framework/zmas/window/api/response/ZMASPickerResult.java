package com.brivitro.framework.zmas.window.api.response;

/** A picker's answer: cancelled, or what was selected (the date picker's formatted date). */
public class ZMASPickerResult {
    public boolean isCancel;
    public Object select;
}
