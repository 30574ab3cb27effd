package com.brivitro.framework.zmas.window.api.permission;

/**
 * A permission's status as the window API answers it: by name, or (the microphone's) by number,
 * 1 denied and 2 granted.
 */
public enum ZMASPermissionStatusType {
    GRANTED("granted"),
    DENIED("denied"),
    DENIED_1("1"),
    GRANTED_2("2");

    private final String type;

    ZMASPermissionStatusType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
