package com.brivitro.families.ztofamilies;

/**
 * Posted on the event bus once a courier application has been submitted, so that the courier list
 * reloads on its next resume.
 */
public class ApplySuccessEvent {
}
