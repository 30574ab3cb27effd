package com.brivitro.families.ztofamilies;

/** Posted once a complaint work order was answered, transferred or handed to a manager: its lists load again. */
public class ComplaintStatusEvent {
}
