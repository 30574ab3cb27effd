package com.brivitro.families.ztofamilies;

/** The click handler that a screen or dialog gives its data-bound layout. */
public class DialogBinder<T> extends ClickHandler<T> {

    public DialogBinder(ViewClickListener<T> listener) {
        super(listener);
    }
}
