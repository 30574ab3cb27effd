/*
 * Holds the views of a date-range calendar dialog: the constructor receives fifteen views and
 * passes the binding component, root and local field count on to ViewDataBinding.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BasicDialogChooseCalendarviewBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View footerView;

    /**
     * Of the fifteen view arguments, only headerView, rootLayout and footerView are kept as
     * fields. The calendar, guideline, image buttons and text views are accepted but not stored,
     * so callers cannot reach them through this type.
     */
    public BasicDialogChooseCalendarviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.haibin.calendarview.CalendarView calendarView
            , androidx.constraintlayout.widget.Guideline centerGuideline
            , androidx.appcompat.widget.AppCompatImageView clearEndDate
            , androidx.appcompat.widget.AppCompatImageView clearStartDate
            , androidx.appcompat.widget.AppCompatImageView endDateButton
            , androidx.appcompat.widget.AppCompatImageView startDateButton
            , View headerView
            , ConstraintLayout rootLayout
            , View footerView
            , android.widget.TextView titleText
            , android.widget.TextView endDateText
            , android.widget.TextView endDateTitleText
            , android.widget.TextView startDateText
            , android.widget.TextView startDateTitleText
            , android.widget.TextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.rootLayout = rootLayout;
        this.footerView = footerView;
    }
}
