package com.brivitro.families.ztofamilies;

/** Posted on the event bus when the station's notice balances changed (a transfer went through), for the transfer page to load them again. */
public class BalanceRefreshEvent {
}
