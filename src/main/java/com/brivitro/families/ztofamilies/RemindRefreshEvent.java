package com.brivitro.families.ztofamilies;

/** A recipient's reminders were sent: the reminder list reloads when it shows again. */
public class RemindRefreshEvent {
}
