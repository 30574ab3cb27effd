package com.brivitro.framework.zmas.window.api.permission;

import com.brivitro.families.ztofamilies.PermissionCallback;

/** Hears whether the permissions asked for were granted (accept). */
public interface PermissionListener extends PermissionCallback {
}
