/*
 * Draws a month grid for range selection. r paints the highlight shape for a selected day with
 * paint i, which carries a blur mask. s writes each day number with a paint picked from the
 * selection flags and the day's state, and q draws nothing. radius, set in j, sizes every
 * highlight shape.
 */
package com.brivitro.families.ztofamilies.res.widget.calendarview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;
import com.brivitro.families.ztofamilies.CalendarDay;

public class CustomRangeMonthView extends RangeMonthView {

    public int radius;

    public CustomRangeMonthView(Context context) {
        super(context);
        // The layer is switched to software before the blur mask filter is attached to i, so the
        // filter is drawn through the software pipeline.
        setLayerType(LAYER_TYPE_SOFTWARE, i);
        i.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public void j() {
        // Integer division comes first: with q 110 and p 88 the radius is 88 / 11 * 5 = 40, and a
        // smaller side of 95 still gives 8 * 5 = 40.
        radius = (Math.min(q, p) / 11) * 5;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean r(Canvas canvas, CalendarDay calendarDay, int x, int y, boolean selected, boolean isSelectEnd, boolean isSelectStart) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        // Both flags give a band across the whole cell. End only joins a band from the left edge
        // to a centred circle. Start only joins a band from the centre to the right edge, plus the
        // circle. Neither draws the circle alone. Each band is 2 * radius tall and centred on cy.
        if (isSelectEnd) {
            if (isSelectStart) {
                canvas.drawRect(x, cy - radius, x + q, cy + radius, i);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, i);
                canvas.drawCircle(cx, cy, radius, i);
            }
        } else {
            if (isSelectStart) {
                canvas.drawRect(cx, cy - radius, x + q, cy + radius, i);
            }
            canvas.drawCircle(cx, cy, radius, i);
        }
        return false;
    }

    @Override
    public void s(Canvas canvas, CalendarDay calendarDay, int x, int y, boolean selected, boolean isSelectStart) {

        float baselineY = y + r;
        int cx = x + q / 2;

        boolean isInRange = படை(calendarDay);
        boolean isAvailable = !kusipää(calendarDay);

        // A start cell always uses k. Otherwise l marks the current day, and j when selected or b
        // when not marks a current-month day where படை is true and kusipää is false; c covers the
        // rest.
        if (isSelectStart) {
            canvas.drawText(String.valueOf(calendarDay.getDay()), cx, baselineY,
                    k);
        } else if (selected) {
            String day = String.valueOf(calendarDay.getDay());
            Paint textPaint;
            if (calendarDay.isCurrentDay()) {
                textPaint = l;
            }else if(calendarDay.isCurrentMonth() && isInRange && isAvailable){
                textPaint = j;
            } else {
                textPaint = c;
            }
            canvas.drawText(day, cx, baselineY, textPaint);
        } else {
            String day = String.valueOf(calendarDay.getDay());
            Paint textPaint;
            if (calendarDay.isCurrentDay()) {
                textPaint = l;
            } else if(calendarDay.isCurrentMonth() && isInRange && isAvailable){
                textPaint = b;
            } else {
                textPaint = c;
            }
            canvas.drawText(day, cx, baselineY, textPaint);
        }
    }

    @Override
    public void q(Canvas canvas, CalendarDay calendarDay, int x, int y, boolean schemeCount) {

    }
}
