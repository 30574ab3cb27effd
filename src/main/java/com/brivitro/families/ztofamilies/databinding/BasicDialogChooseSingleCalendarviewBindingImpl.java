/*
 * Creates the single-date calendar binding from an inflated root: mapBindings fills a fifteen-slot
 * array with the root and fourteen views found by id, and the second constructor casts the slots
 * into the base constructor's parameters. With no variables in the layout, the binding pass does
 * no view work, and dirtyFlags only tells hasPendingBindings whether a pass is still owed.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BasicDialogChooseSingleCalendarviewBindingImpl extends BasicDialogChooseSingleCalendarviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 through 14, because slot 0 is kept for the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHint5, 1);
        sViewsWithIds.put(R.id.titleText6, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.centerGuideline, 4);
        sViewsWithIds.put(R.id.endDateButton, 5);
        sViewsWithIds.put(R.id.startDateButton, 6);
        sViewsWithIds.put(R.id.startDateTitleText, 7);
        sViewsWithIds.put(R.id.summaryText2, 8);
        sViewsWithIds.put(R.id.clearEndDate, 9);
        sViewsWithIds.put(R.id.clearStartDate, 10);
        sViewsWithIds.put(R.id.endDateText, 11);
        sViewsWithIds.put(R.id.endDateTitleText, 12);
        sViewsWithIds.put(R.id.calendarView, 13);
        sViewsWithIds.put(R.id.guilde, 14);
    }

    // non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    public BasicDialogChooseSingleCalendarviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: fourteen ids plus the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public BasicDialogChooseSingleCalendarviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers, not the names, decide the wiring: headerView is slot 3 (id divider),
        // footerView is slot 14 (guilde), titleText is slot 2 (titleText6) and summaryText is slot
        // 8 (summaryText2). Changing a number above moves a different view into that parameter.
        super(bindingComponent, root, 0
                , (com.haibin.calendarview.CalendarView) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
