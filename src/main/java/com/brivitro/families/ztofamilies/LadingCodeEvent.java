package com.brivitro.families.ztofamilies;

import java.util.List;

/**
 * Lading (take) codes set by the code rule dialog, for the batch inbound list to apply: to all its
 * entries when updateAll is set, else to the one being edited.
 */
public class LadingCodeEvent {

    public final List<String> takeCodes;

    public final boolean updateAll;

    public LadingCodeEvent(List<String> takeCodes, boolean updateAll) {
        this.takeCodes = takeCodes;
        this.updateAll = updateAll;
    }
}
