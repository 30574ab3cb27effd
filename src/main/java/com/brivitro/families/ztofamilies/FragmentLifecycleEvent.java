package com.brivitro.families.ztofamilies;

/** The fragment lifecycle events that RxFragment publishes. */
public enum FragmentLifecycleEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}
