package com.brivitro.families.ztofamilies;

/** Hears how many SMS records the records list found, for the list of this index. */
public interface RecordCountListener {

    void updateNoticeCount(int pageIndex, int count);
}
