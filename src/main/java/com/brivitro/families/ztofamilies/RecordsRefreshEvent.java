package com.brivitro.families.ztofamilies;

/** Posted when a station's SMS balance and its recharge records have changed. */
public class RecordsRefreshEvent {
}
