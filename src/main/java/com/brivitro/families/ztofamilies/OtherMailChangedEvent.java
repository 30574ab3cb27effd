package com.brivitro.families.ztofamilies;

/** Posted on the event bus when the station's account with another express company was saved, for the pages that list those accounts. */
public class OtherMailChangedEvent extends ProblemRegCompleteEvent {
}
