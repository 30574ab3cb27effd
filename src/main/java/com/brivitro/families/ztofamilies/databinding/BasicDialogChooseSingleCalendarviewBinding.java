/*
 * Holds the views of a single-date calendar dialog: the constructor is handed fifteen views and
 * forwards the binding component, root and local field count to ViewDataBinding.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BasicDialogChooseSingleCalendarviewBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View footerView;

    /**
     * Of the fifteen views passed in, only headerView, rootLayout and footerView become fields.
     * The calendar, guideline, image buttons and every text view are taken but dropped, so they
     * cannot be reached through this type.
     */
    public BasicDialogChooseSingleCalendarviewBinding(Object _bindingComponent, View _root, int _localFieldCount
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
