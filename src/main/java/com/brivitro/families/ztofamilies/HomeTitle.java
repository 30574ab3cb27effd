package com.brivitro.families.ztofamilies;

import android.view.View;

/** A web title layout with a home button (the mini-app look). */
public interface HomeTitle {
    void setHomeClickListener(View.OnClickListener clickListener);

    void setHomeVisibility(int visibility);
}
