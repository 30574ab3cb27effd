/*
 * Stand-in for the video platform SDK's PtzPrePointInfo: a camera's preset point (its code and
 * name).
 */
package com.android.business.entity;

public class PtzPrePointInfo {

    private int code;
    private String name;

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public enum PtzPrePointOperation {
    }
}
