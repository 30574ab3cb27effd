package com.brivitro.families.ztofamilies;

/**
 * A subscriber handed to {@link EventBus#subscribe}: each posted event that it can receive goes to
 * onEvent.
 */
public interface EventSubscriber {

    void onEvent(Object event);

    boolean canReceive();
}
