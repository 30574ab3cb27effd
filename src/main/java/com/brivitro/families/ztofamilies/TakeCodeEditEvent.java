package com.brivitro.families.ztofamilies;

import java.util.List;

/** The take codes given again to the waiting batch rows, oldest first; changed when they differ. */
public class TakeCodeEditEvent {

    public final boolean changed;
    public final List<String> takeCodes;

    public TakeCodeEditEvent(boolean changed, List<String> takeCodes) {
        this.changed = changed;
        this.takeCodes = takeCodes;
    }
}
