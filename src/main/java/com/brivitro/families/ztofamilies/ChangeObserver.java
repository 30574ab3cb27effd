package com.brivitro.families.ztofamilies;

import androidx.lifecycle.Observer;

/** One observer for all of a page's live data: onChanged tells the values apart by their type. */
public interface ChangeObserver extends Observer<Object> {
}
