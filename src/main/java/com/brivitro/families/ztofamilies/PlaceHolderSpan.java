package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.text.style.ImageSpan;

/** Shows a placeholder key of an SMS template as its tag picture, so it edits as one piece. */
public class PlaceHolderSpan extends ImageSpan {

    public PlaceHolderSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }
}
