package com.brivitro.families.ztofamilies;

/** A container whose page can take the back press over, so that back does not close the page. */
public interface BackHandledHost {

    void setBackHandled(boolean backHandled);
}
