/*
 * Stand-in for the video platform SDK's AlarmDealwithType: how an alarm was dealt with, by the platform's bit value (1 unhandled, 2 handling, 4 handled, 8 ignored, 16 misreport).
 */
package com.android.business.entity;

public enum AlarmDealwithType {
    Unhandled(1), Handling(2), Handled(4), Ignored(8), Misreport(16);

    private final int value;

    AlarmDealwithType(int value) {
        this.value = value;
    }

    /** The type of a value; an unknown one counts as unhandled. */
    public static AlarmDealwithType getValue(int value) {
        for (AlarmDealwithType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Unhandled;
    }
}
