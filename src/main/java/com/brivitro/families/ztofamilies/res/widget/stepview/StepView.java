/*
 * Draws a row of numbered step circles, joined by optional lines, with each step's name below,
 * using settings held in an inner State object. The caller gets the State from getState, chains
 * its setters and calls show(), which requests a layout and a redraw; onDraw then reads the State
 * directly. The height is fixed at 64 dp, and the width is split into equal slots, one per step.
 */
package com.brivitro.families.ztofamilies.res.widget.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The step bar at the top of the advert making screens: a numbered circle a step, joined by lines,
 * with the step's name below; the steps up to the current one in the selected colour. Its look and
 * steps are set through its state, and show() draws them.
 */
public class StepView extends View {

    /**
     * One State per view. Because it is an inner class, it can call this view's requestLayout,
     * invalidate and setBackgroundColor.
     */
    private final State state = new State();
    /**
     * Reused for every shape; the colour is set before each draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public State getState() {
        return state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The width follows the parent's measure spec; the height is always 64 dp, for example 192
        // px at density 3.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (64 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Takes the larger of the set count and the number of names: stepCount 3 with 4 names
        // gives 4 steps. Steps past the names get a circle and a number but no label.
        int count = Math.max(state.stepCount, state.stepNames.size());
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 10 * density;
        // Equal slots, with the circle centred in each: a width of 1080 px and 4 steps give 270 px
        // slots and centres at 135, 405, 675 and 945.
        float slot = getWidth() / (float) count;
        float cy = 18 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        for (int i = 0; i < count; i++) {
            float cx = slot * i + slot / 2;
            // currentStep starts at 0, so the first step counts as reached until it is changed; a
            // negative value leaves every step unreached.
            boolean reached = i <= state.currentStep;
            if (state.showLine && i > 0) {
                // The line into a reached step uses doneColor, or selectedColor when doneColor is
                // 0.
                paint.setColor(reached ? (state.doneColor != 0 ? state.doneColor : state.selectedColor) : state.lineColor);
                paint.setStrokeWidth(state.lineWidth * density);
                // Runs from the previous circle's right edge to this circle's left edge, so each
                // line is the slot width minus two radii long.
                canvas.drawLine(cx - slot + radius, cy, cx - radius, cy, paint);
            }
            paint.setColor(reached ? state.selectedColor : state.unselectedColor);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(state.iconColor);
            // The number's baseline sits 4 dp below the centre, which roughly centres the 12 dp
            // text in the circle.
            canvas.drawText(String.valueOf(i + 1), cx, cy + 4 * density, paint);
            if (i < state.stepNames.size()) {
                // The current step's name gets textSelectedColor, earlier ones textColor, and
                // later ones textUnselectedColor.
                paint.setColor(i == state.currentStep ? state.textSelectedColor
                        : reached ? state.textColor : state.textUnselectedColor);
                canvas.drawText(state.stepNames.get(i), cx, cy + radius + 18 * density, paint);
            }
        }
    }

    /** The bar's steps and colours; show() applies them. */
    public class State {
        int currentStep;
        int stepCount;
        int title1;
        int title2;
        int title3;
        int subtitle;
        /**
         * Colours are ARGB ints; these defaults apply until a setter replaces them.
         */
        int lineColor = 0xFFDDDDDD;
        int selectedColor = 0xFF3950C3;
        int unselectedColor = 0xFFBBBBBB;
        int textColor = 0xFF333333;
        int textSelectedColor = 0xFF3950C3;
        int textUnselectedColor = 0xFF999999;
        boolean showLine;
        /**
         * In dp; onDraw multiplies it by density.
         */
        int lineWidth = 2;
        int doneColor;
        int iconColor = 0xFFFFFFFF;
        int circleColor;
        int progressColor;
        boolean animated;
        List<String> stepNames = new ArrayList<>();

        public State setCurrentStep(int step) {
            currentStep = step;
            return this;
        }

        public State setTitle1(int color) {
            title1 = color;
            return this;
        }

        public State setTitle2(int color) {
            title2 = color;
            return this;
        }

        public State setTitle3(int color) {
            title3 = color;
            return this;
        }

        public State setLineColor(int color) {
            lineColor = color;
            return this;
        }

        public State setSubtitle(int color) {
            subtitle = color;
            return this;
        }

        public State setStepCount(int count) {
            stepCount = count;
            return this;
        }

        public State setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public State setUnselectedColor(int color) {
            unselectedColor = color;
            return this;
        }

        public State setTextColor(int color) {
            textColor = color;
            return this;
        }

        public State setTextSelectedColor(int color) {
            textSelectedColor = color;
            return this;
        }

        public State setTextUnselectedColor(int color) {
            textUnselectedColor = color;
            return this;
        }

        public State setShowLine(boolean show) {
            showLine = show;
            return this;
        }

        public State setStepNames(List<String> names) {
            // A null list becomes an empty one. A non-null list is kept by reference, so later
            // changes to it appear at the next draw.
            stepNames = names == null ? new ArrayList<>() : names;
            return this;
        }

        public void show() {
            // requestLayout re-measures the view, and invalidate redraws it with the new state.
            requestLayout();
            invalidate();
        }

        /** The lines between the steps reached. */
        public State setDoneColor(int color) {
            doneColor = color;
            return this;
        }

        /** The lines' width in dp; the lines show when it is above 0. */
        public State setLineWidth(int width) {
            lineWidth = width;
            // Also turns the lines on or off, so a later setShowLine overrides this, and this
            // overrides an earlier one.
            showLine = width > 0;
            return this;
        }

        public State setCircleColor(int color) {
            circleColor = color;
            return this;
        }

        public State setProgressColor(int color) {
            progressColor = color;
            return this;
        }

        /** The bar's background. */
        public State setBackgroundColor(int color) {
            StepView.this.setBackgroundColor(color);
            return this;
        }

        /** The steps' numbers. */
        public State setIconColor(int color) {
            iconColor = color;
            return this;
        }

        public State setAnimated(boolean animate) {
            animated = animate;
            return this;
        }
    }
}
