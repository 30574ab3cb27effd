/*
 * Stand-in for the video platform SDK's AlarmEventType: whether an alarm starts or ends, by the platform's status (1 start, 2 stop).
 */
package com.android.business.entity;

public enum AlarmEventType {
    Unknown(0), Start(1), Stop(2);

    private final int value;

    AlarmEventType(int value) {
        this.value = value;
    }

    public static AlarmEventType getValue(int value) {
        for (AlarmEventType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return Unknown;
    }
}
