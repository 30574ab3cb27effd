package com.brivitro.families.ztofamilies;

/** The activity lifecycle events that RxActivity publishes. */
public enum ActivityLifecycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
