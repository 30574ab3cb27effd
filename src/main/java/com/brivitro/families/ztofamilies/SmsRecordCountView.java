package com.brivitro.families.ztofamilies;

/** The notice records page, as its records list tells it the count it found. */
public interface SmsRecordCountView extends RecordCountListener {
}
