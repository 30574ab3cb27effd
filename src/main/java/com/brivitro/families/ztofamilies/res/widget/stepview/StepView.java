package com.brivitro.families.ztofamilies.res.widget.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The step bar at the top of the advert making screens. The screens that set its steps (its
 * state) are not in the build yet; until then it is a plain bar that takes its place.
 */
public class StepView extends View {

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
