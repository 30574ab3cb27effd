/*
 * Stand-in for the video platform SDK's DoorPersonPiclInfo: a door's person's picture.
 */
package com.android.business.entity;

public class DoorPersonPiclInfo {
    private String personId;
    private String pic;

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
