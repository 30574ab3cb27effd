/*
 * Stand-in for the video platform SDK's DoorPersonDetailInfo: a door's person in detail: name, card, contact, validity, fingerprints and doors.
 */
package com.android.business.entity;

import java.util.List;

public class DoorPersonDetailInfo {
    private String personId;
    private String firstName;
    private String lastName;
    private int gender;
    private int cardType;
    private String departmentId;
    private String email;
    private String telNumber;
    private long initialTime;
    private long expiredTime;
    private int cardNum;
    private int fingerPrints;
    private List<String> doorChannelIds;

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public void setInitialTime(long initialTime) {
        this.initialTime = initialTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public void setFingerPrints(int fingerPrints) {
        this.fingerPrints = fingerPrints;
    }

    public void setDoorChannelIds(List<String> doorChannelIds) {
        this.doorChannelIds = doorChannelIds;
    }
}
