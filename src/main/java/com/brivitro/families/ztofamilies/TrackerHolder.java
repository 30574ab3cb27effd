package com.brivitro.families.ztofamilies;

/** Holds the app's event tracker for the pages that count their clicks. */
public final class TrackerHolder {

    public static final TrackerHolder INSTANCE = new TrackerHolder();

    private TrackerHolder() {
    }

    public EventTracker getTracker() {
        return EventTracker.getInstance();
    }
}
