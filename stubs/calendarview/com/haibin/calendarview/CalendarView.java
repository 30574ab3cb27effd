package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

// Stand-in for haibin's CalendarView (com.haibin:calendarview, not served by any registry here):
// the code only places it in its dialogs' layouts and calls none of its members, so it is
// Android's own month calendar, which shows the month and lets a day be picked.
public class CalendarView extends android.widget.CalendarView {

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
