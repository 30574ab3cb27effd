package com.brivitro.families.ztofamilies;

/** What the H5 container's page allows: sharing it to friends, and whether it is a mini app. */
public class ShareOptions {
    public final boolean shared;
    public final boolean miniEnabled;

    public ShareOptions(boolean shared, boolean miniEnabled) {
        this.shared = shared;
        this.miniEnabled = miniEnabled;
    }
}
