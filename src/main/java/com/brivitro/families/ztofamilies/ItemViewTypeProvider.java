package com.brivitro.families.ztofamilies;

import java.util.List;

/** Gives a list's row its view type, which the list's adapter inflates as a layout id. */
public interface ItemViewTypeProvider<T> {
    int getViewType(List<T> items, int position);
}
