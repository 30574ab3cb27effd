package com.brivitro.families.ztofamilies;

/** The click handler that a page binds to its layout: each click goes to the page's onViewClick. */
public class ViewClickHandler<T> extends ClickHandler<T> {

    public ViewClickHandler(ViewClickListener<T> listener) {
        super(listener);
    }
}
