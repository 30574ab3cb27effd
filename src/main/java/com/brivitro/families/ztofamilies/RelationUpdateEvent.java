package com.brivitro.families.ztofamilies;

/** Posted once a monitor device is bound to the store: the monitor list reloads. */
public class RelationUpdateEvent {
}
