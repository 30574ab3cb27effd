package com.brivitro.framework.zmas.window.api.permission;

/** A permission's status as the window API answers it. */
public enum ZMASPermissionStatusType {
    GRANTED("granted"),
    DENIED("denied");

    private final String type;

    ZMASPermissionStatusType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
