package com.brivitro.families.ztofamilies;

/** Posted on the event bus when mail orders changed (printed, cancelled, deleted, edited), for the mail list to count its tabs again. */
public class MailListRefreshEvent {
}
