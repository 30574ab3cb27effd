package com.brivitro.families.ztofamilies;

/**
 * One permission's answer: granted, or denied; when denied, whether the system would still explain
 * it to the user (asking again can show its dialog), otherwise only the settings can grant it.
 */
public class PermissionResult {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
