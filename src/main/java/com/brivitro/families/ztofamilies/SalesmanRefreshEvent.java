package com.brivitro.families.ztofamilies;

/** Posted when a salesman's cooperation changed, so the salesman list loads again. */
public class SalesmanRefreshEvent {
}
