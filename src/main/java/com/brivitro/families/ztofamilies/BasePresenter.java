package com.brivitro.families.ztofamilies;

/** A presenter of a screen: the view that it answers. */
public abstract class BasePresenter {

    public final BaseView view;

    public BasePresenter(BaseView view) {
        this.view = view;
    }
}
