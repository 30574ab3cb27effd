/*
 * Stand-in for the video platform SDK's DataInfo: the base of the platform's data entities,
 * which the entities extend; each keeps the platform's id for it.
 */
package com.android.business.entity;

public class DataInfo implements java.io.Serializable {

    private String uuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
