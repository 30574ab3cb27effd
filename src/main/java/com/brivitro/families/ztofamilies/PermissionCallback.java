package com.brivitro.families.ztofamilies;

/**
 * The answer to a permission request: accept tells whether it was granted. When the user is sent
 * to the system settings, onOpenSettings is called, and onResumed once the grant is reported after
 * the return.
 */
public interface PermissionCallback {

    void accept(boolean granted);

    default void onOpenSettings() {
    }

    default void onResumed() {
    }
}
