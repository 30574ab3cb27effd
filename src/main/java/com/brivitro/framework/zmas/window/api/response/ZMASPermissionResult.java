package com.brivitro.framework.zmas.window.api.response;

/** A permission's status (ZMASPermissionStatusType's type). */
public class ZMASPermissionResult {
    public String status;
}
