package com.brivitro.families.ztofamilies;

/** Posted when the station's link to a superior or lower store has changed: a store update, so the lower-store list loads again too. */
public class RelationChangedEvent extends StoreUpdateEvent {
}
