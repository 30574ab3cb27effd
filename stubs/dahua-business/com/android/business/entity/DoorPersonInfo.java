/*
 * Stand-in for the video platform SDK's DoorPersonInfo: a person of the doors' list.
 */
package com.android.business.entity;

public class DoorPersonInfo {
    private final String personId;
    private final String roomId;
    private final int personType;
    private final String firstName;
    private final String lastName;
    private final String departmentId;
    private final int gender;
    private final int cardType;
    private final String cardNo;
    private final String hasFinger;

    public DoorPersonInfo(String personId, String roomId, int personType, String firstName, String lastName,
                          String departmentId, int gender, int cardType, String cardNo, String hasFinger) {
        this.personId = personId;
        this.roomId = roomId;
        this.personType = personType;
        this.firstName = firstName;
        this.lastName = lastName;
        this.departmentId = departmentId;
        this.gender = gender;
        this.cardType = cardType;
        this.cardNo = cardNo;
        this.hasFinger = hasFinger;
    }
}
