package com.brivitro.families.ztofamilies;

/** The real-name details' presenter of a page that shows its progress (the certification's first step holds one). */
public class RealNameInfoPresenter {

    public final RealNameInfoView view;

    public RealNameInfoPresenter(RealNameInfoView view) {
        this.view = view;
    }
}
