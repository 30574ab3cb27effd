/*
 * Builds the calendar dialog binding from an inflated root: mapBindings collects the root and
 * fourteen id-tagged views into a fifteen-slot array, and the second constructor casts each slot
 * to the type its parameter expects. The layout has no variables, so setVariable, onFieldChange
 * and executeBindings do no view work, and dirtyFlags only records whether a pass is outstanding.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BasicDialogChooseCalendarviewBindingImpl extends BasicDialogChooseCalendarviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the array slot it fills; slot 0 is the root ConstraintLayout, so the ids
        // take slots 1 through 14.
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

    public BasicDialogChooseCalendarviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the fourteen registered ids plus the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public BasicDialogChooseCalendarviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by the numbers above, not by view names: headerView gets slot 3 (the
        // view with id divider), footerView gets slot 14 (guilde), titleText gets slot 2
        // (titleText6) and startDateText gets slot 1 (tvHint5). Renumbering the ids above changes
        // which view each parameter receives.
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
