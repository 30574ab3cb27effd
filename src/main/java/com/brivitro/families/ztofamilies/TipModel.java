package com.brivitro.families.ztofamilies;

/** The click handler that the store-linking page gives its data-bound layout. */
public class TipModel<T> extends ClickHandler<T> {

    public TipModel(ViewClickListener<T> listener) {
        super(listener);
    }
}
