package com.brivitro.families.ztofamilies;

/** Posted when a store link was requested, so the lower-store list loads again. */
public class StoreUpdateEvent {
}
