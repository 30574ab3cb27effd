package com.brivitro.families.ztofamilies;

/** Hears a row's cancel button: the row's position and its waybill picture record. */
public interface ItemActionListener {

    void onItemAction(int position, ExpressWaybillRecord record);
}
