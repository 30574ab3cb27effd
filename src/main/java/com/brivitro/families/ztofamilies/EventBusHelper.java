package com.brivitro.families.ztofamilies;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus (greenrobot's default bus), under both of the names its callers use. */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
