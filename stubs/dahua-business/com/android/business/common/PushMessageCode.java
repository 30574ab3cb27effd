/*
 * Stand-in for the video platform SDK's PushMessageCode: the commands of the platform's pushed
 * messages that the app sends to its message callback (the control server closing the session).
 */
package com.android.business.common;

public enum PushMessageCode {
    DPSDK_CMD_CMS_CLOSE(27001001);

    private final int value;

    PushMessageCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
