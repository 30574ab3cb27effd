package com.brivitro.families.ztofamilies;

/** Posted on the event bus when a registration that the other companies' mail page lists is done, so that the page reloads on its next resume. */
public class ProblemRegCompleteEvent {
}
