/*
 * Stand-in for the video platform SDK's PltmDictionaryInfo: an entry of a platform dictionary.
 */
package com.android.business.entity;

public class PltmDictionaryInfo {

    private int code;
    private String name;

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
