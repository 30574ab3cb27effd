package com.brivitro.families.ztofamilies;

/**
 * Posted on the app's event bus when the station's details (its name, its pictures) have changed,
 * so that the screens that show them read the current user again.
 */
public class StoreInfoChangedEvent {
}
