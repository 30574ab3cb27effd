package com.brivitro.families.ztofamilies;

/** Posted on the event bus when mail orders changed state, for each open mail list page and detail to load again. */
public class OrdersStatusEvent {
}
