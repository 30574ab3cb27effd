package com.brivitro.families.ztofamilies;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands one result, such as the file that the image cropper wrote, to the screen that waits for
 * it: a subscriber gets the first posted event that it can receive, and is then let go (or before,
 * by unsubscribe).
 */
public final class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<EventSubscriber> subscribers = new ArrayList<>();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void subscribe(EventSubscriber subscriber) {
        subscribers.add(subscriber);
    }

    public synchronized void unsubscribe(EventSubscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        List<EventSubscriber> receivers = new ArrayList<>();
        synchronized (this) {
            for (EventSubscriber subscriber : new ArrayList<>(subscribers)) {
                if (subscriber.canReceive()) {
                    subscribers.remove(subscriber);
                    receivers.add(subscriber);
                }
            }
        }
        for (EventSubscriber subscriber : receivers) {
            subscriber.onEvent(event);
        }
    }
}
