package com.brivitro.families.ztofamilies;

import android.content.Context;

/** What the registration guide's component provides: the guide as the presenter's view, and its context. */
public class RegistGuideModule {

    public final BaseView view;
    public final Context context;

    public RegistGuideModule(BaseView view, Context context) {
        this.view = view;
        this.context = context;
    }
}
