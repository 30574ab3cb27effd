package com.brivitro.families.ztofamilies;

import java.util.List;

/**
 * Lading (take) codes set by the code rule dialog, for the batch inbound list to apply: to all its
 * entries when updateAll is set, else to the one being edited.
 */
public class LadingCodeEvent extends TakeCodeEditEvent {

    public final boolean updateAll;

    /** The new batch inbound page takes it as a TakeCodeEditEvent: the rows change when updateAll is set. */
    public LadingCodeEvent(List<String> takeCodes, boolean updateAll) {
        super(updateAll, takeCodes);
        this.updateAll = updateAll;
    }
}
