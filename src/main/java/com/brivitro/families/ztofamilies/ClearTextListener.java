package com.brivitro.families.ztofamilies;

/** Asked before a clear button empties its field: true when the listener handled the clear. */
public interface ClearTextListener {

    boolean onClearText();
}
