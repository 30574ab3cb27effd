package com.brivitro.families.ztofamilies;

/** Posted when a staff member was added, changed or deleted, so the staff list loads again. */
public class StaffChangedEvent {
}
