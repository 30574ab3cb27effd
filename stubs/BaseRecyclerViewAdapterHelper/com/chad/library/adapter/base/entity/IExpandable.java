/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's IExpandable (the registry serves only 3.x,
 * whose API differs): an item of an expandable list, open or closed, with the items under it.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** The depth in the list: 0 for a top-level group. */
    int getLevel();
}
