/*
 * Draws a month grid for single selection. o paints a blurred circle of radius for the selected
 * day and returns true. p writes each day number with a paint picked from the selection flags and
 * the day's state, and n draws nothing.
 */
package com.brivitro.families.ztofamilies.res.widget.calendarview;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;
import com.brivitro.families.ztofamilies.CalendarDay;

public class CustomSingleMonthView extends MonthView {

    public int radius;

    public CustomSingleMonthView(Context context) {
        super(context);
        // Software layer first, then the blur mask on i, so the filter is drawn through the
        // software pipeline.
        setLayerType(LAYER_TYPE_SOFTWARE, i);
        i.setMaskFilter(new BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public void j() {
        // Integer division first: a smaller side of 88 gives 88 / 11 * 5 = 40.
        radius = (Math.min(q, p) / 11) * 5;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void n(Canvas canvas, CalendarDay calendarDay, int x, int y) {

    }

    @Override
    public boolean o(Canvas canvas, CalendarDay calendarDay, int x, int y, boolean hasScheme) {
        int cx = x +  q / 2;
        int cy = y + p / 2;
        canvas.drawCircle(cx, cy, radius, i);
        return true;
    }

    @Override
    public void p(Canvas canvas, CalendarDay calendarDay, int x, int y, boolean selected, boolean isSelectStart) {
        float baselineY = y + r;
        int cx = x + q / 2;
        boolean isInRange = படை(calendarDay);
        boolean isAvailable = !kusipää(calendarDay);
        // Same paint choice as the range view: k for a start cell and l for the current day. A
        // current-month day where படை is true and kusipää is false gets j when selected or b when
        // not, and c covers the rest.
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
}
