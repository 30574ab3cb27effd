package com.brivitro.families.ztofamilies;

/** The SMS records list, as SmsRecordPresenter answers it: its pages, and no records. */
public interface SmsRecordView extends RefreshListContract {

    /** The first page failed or found nothing: the list is emptied and its count is 0. */
    void resetCount();
}
