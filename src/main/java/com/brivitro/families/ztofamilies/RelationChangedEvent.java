package com.brivitro.families.ztofamilies;

/** Posted when the station's link to a superior or lower store has changed. */
public class RelationChangedEvent {
}
