/*
 * Draws a 240-degree gauge: a grey track, an orange arc in proportion to the score, and the score
 * as centred text. setScore clamps the value and asks for a redraw.
 */
package com.brivitro.families.ztofamilies.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The store index dial: a grey arc of 0 to 100 points, the part up to the score in orange, and the
 * score in its middle.
 */
public class DashboardView extends View {

    public static final int MAX_SCORE = 100;
    public static final int TRACK_COLOR = Color.parseColor("#E5E5E5");
    public static final int SCORE_COLOR = Color.parseColor("#FF9014");

    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int score;

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32 * density);
        textPaint.setColor(SCORE_COLOR);
    }

    public void setScore(int score) {
        // Clamps into 0..MAX_SCORE, so -5 shows as 0 and 150 shows as 100.
        this.score = Math.max(0, Math.min(MAX_SCORE, score));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = arcPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        arcPaint.setColor(TRACK_COLOR);
        // Starting at 150 degrees and sweeping 240 ends at 30 degrees, which leaves a 120-degree
        // opening at the bottom.
        canvas.drawArc(bounds, 150, 240, false, arcPaint);
        arcPaint.setColor(SCORE_COLOR);
        // The filled sweep grows with the score: 75 gives 240*75/100 = 180 degrees. The float
        // literal keeps the division from being truncated.
        canvas.drawArc(bounds, 150, 240f * score / MAX_SCORE, false, arcPaint);
        // Moves the baseline down by a third of the text size so the digits sit near the vertical
        // centre.
        canvas.drawText(String.valueOf(score), getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}
