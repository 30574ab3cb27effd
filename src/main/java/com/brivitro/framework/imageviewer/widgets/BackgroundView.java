package com.brivitro.framework.imageviewer.widgets;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The viewer's backdrop: a colour, or the blend between two colours as a drag goes on. */
public class BackgroundView extends View {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    /** The colour a fraction (0 to 1) of the way from startColor to endColor. */
    public void setProgressColor(Float fraction, int startColor, int endColor) {
        float f = Math.max(0f, Math.min(1f, fraction));
        setBackgroundColor((int) EVALUATOR.evaluate(f, startColor, endColor));
    }
}
