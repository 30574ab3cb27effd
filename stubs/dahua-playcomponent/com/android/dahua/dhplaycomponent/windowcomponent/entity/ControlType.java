/*
 * Stand-in for the video platform play component's ControlType: the controls a play window shows
 * over its picture, as reported to the window listener when one is tapped.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public enum ControlType {
    Control_Reflash
}
