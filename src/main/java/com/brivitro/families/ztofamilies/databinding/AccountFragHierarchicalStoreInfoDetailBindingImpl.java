/*
 * Binds a subordinate store record and a click handler to the store detail screen. On a rebind,
 * executeBindings reads the record's dates, status, mobile and depot fields and pushes them into
 * views through StoreBindingAdapter and TextViewBindingAdapter. Three views get fixed
 * ClickDispatcher callbacks numbered 1 to 3, and handleClick, the ClickDispatcher.Listener method,
 * switches on those numbers, reading the current handler and record at click time. Dirty bits 0x1
 * (model), 0x2 (record) and 0x4 (full refresh) decide which parts a rebind redoes.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivitro.families.ztofamilies.ClickDispatcher;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.StoreBindingAdapter;
import com.brivitro.marketdomin.entity.result.account.SubordinateStoreBean;

public class AccountFragHierarchicalStoreInfoDetailBindingImpl extends AccountFragHierarchicalStoreInfoDetailBinding implements ClickDispatcher.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 12 to 27 come from ids here; slots 0 to 11 are tagged views, matching the twelve
        // tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 12);
        sViewsWithIds.put(R.id.view50, 13);
        sViewsWithIds.put(R.id.view51, 14);
        sViewsWithIds.put(R.id.view52, 15);
        sViewsWithIds.put(R.id.view53, 16);
        sViewsWithIds.put(R.id.view54, 17);
        sViewsWithIds.put(R.id.view55, 18);
        sViewsWithIds.put(R.id.view56, 19);
        sViewsWithIds.put(R.id.view57, 20);
        sViewsWithIds.put(R.id.view58, 21);
        sViewsWithIds.put(R.id.view59, 22);
        sViewsWithIds.put(R.id.view60, 23);
        sViewsWithIds.put(R.id.view61, 24);
        sViewsWithIds.put(R.id.view62, 25);
        sViewsWithIds.put(R.id.view63, 26);
        sViewsWithIds.put(R.id.view64, 27);
    }

    /**
     * Bits: 0x1 model, 0x2 store record, 0x4 full refresh; the constructor's invalidateAll
     * overwrites the starting value.
     */
    public long mDirtyFlags = -1;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Callbacks are built once in the constructor and never replaced, so they only need attaching
     * on a full refresh.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public AccountFragHierarchicalStoreInfoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots hold indices 0 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public AccountFragHierarchicalStoreInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor's parameters; slot 0 is not passed
        // and is read separately as rootLayout.
        super(bindingComponent, root, 0
                , (View) bindings[27]
                , (Button) bindings[10]
                , (Button) bindings[11]
                , (Button) bindings[9]
                , (ConstraintLayout) bindings[14]
                , (View) bindings[12]
                , (View) bindings[25]
                , (View) bindings[7]
                , (View) bindings[18]
                , (View) bindings[20]
                , (ScrollView) bindings[13]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[15]
                , (View) bindings[16]
                , (View) bindings[23]
        );
        // The number given to each dispatcher is the case handleClick runs: 1 for storeTime, 2 for
        // deleteButton and 3 for storeButton, through mCallback2, mCallback3 and mCallback4 below.
        this.mCallback4 = new ClickDispatcher(this, 3);
        this.mCallback2 = new ClickDispatcher(this, 1);
        this.mCallback3 = new ClickDispatcher(this, 2);
        // Clears the binding tags on the views that were found by tag.
        this.deleteButton.setTag(null);
        this.storeButton.setTag(null);
        this.storeTime.setTag(null);
        this.auditDateText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.applyDateText.setTag(null);
        this.auditTimeText.setTag(null);
        this.dateText.setTag(null);
        this.leaderText.setTag(null);
        this.staffLevelText.setTag(null);
        this.staffNameText.setTag(null);
        this.storeNameText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first rebind attaches callbacks and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches the click callbacks, so it must be set at least
            // once before any click reaches handleClick.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 sets the handler and id 2 the store record; any other id returns false.
        if (8 == variableId) {
            setModel((ClickHandler) variable);
        } else if (2 == variableId) {
            setStoreBean((SubordinateStoreBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ClickHandler Model) {
        this.mModel = Model;
        synchronized (this) {
            // The handler bit is tracked, yet executeBindings binds nothing from it alone, since
            // handleClick reads mModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setStoreBean(@Nullable SubordinateStoreBean StoreBean) {
        this.mStoreBean = StoreBean;
        synchronized (this) {
            // The record bit falls under the 0x6 mask, so a new record refreshes every text view
            // and button adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a bit set by a concurrent
            // setter is kept for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0 and null remain when the record is null, so the adapters below get
        // zero dates and status, null text, and a null record for the buttons.
        int storeBeanStatus = 0;
        SubordinateStoreBean storeBean = mStoreBean;
        long storeBeanApplyDate = 0;
        String storeBeanMobile = null;
        String storeBeanDepotCode = null;
        String storeBeanDepotName = null;
        long storeBeanAuditDate = 0;

        // 0x6 covers a new record or a full refresh; e.g. flags 0x1 after only setModel give 0x1 &
        // 0x6 = 0, so no getters run.
        if ((dirtyFlags & 0x6L) != 0) {
                if (storeBean != null) {
                    storeBeanApplyDate = storeBean.getApplyDate();
                    storeBeanDepotName = storeBean.getDepotName();
                    storeBeanAuditDate = storeBean.getAuditDate();
                    storeBeanStatus = storeBean.getStatus();
                    storeBeanMobile = storeBean.getMobile();
                    storeBeanDepotCode = storeBean.getDepotCode();
                }
        }
        // Runs only on a full refresh; a new record alone does not reattach the final callbacks.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(mCallback3);
            this.storeButton.setOnClickListener(mCallback4);
            this.storeTime.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The button adapters take the whole record, which may be null; the other views get
            // single fields.
            StoreBindingAdapter.bindDeleteButton(this.deleteButton, storeBean);
            StoreBindingAdapter.bindStoreButton(this.storeButton, storeBean);
            StoreBindingAdapter.bindEditButton(this.storeTime, storeBean);
            // The audit date feeds three views through bindDate, while the apply date goes through
            // bindTime.
            StoreBindingAdapter.bindDate(this.auditDateText, storeBeanAuditDate);
            StoreBindingAdapter.bindTime(this.applyDateText, storeBeanApplyDate);
            StoreBindingAdapter.bindDate(this.auditTimeText, storeBeanAuditDate);
            StoreBindingAdapter.bindDate(this.dateText, storeBeanAuditDate);
            // Depot code, mobile and depot name go in as plain text, and the status goes through
            // bindStatus as an int.
            TextViewBindingAdapter.setText(this.leaderText, storeBeanDepotCode);
            StoreBindingAdapter.bindStatus(this.staffLevelText, storeBeanStatus);
            TextViewBindingAdapter.setText(this.staffNameText, storeBeanMobile);
            TextViewBindingAdapter.setText(this.storeNameText, storeBeanDepotName);
        }
    }

    /**
     * All three cases read the current mModel and mStoreBean, so the latest values apply without a
     * rebind, and call onItemClick with the clicked view and the record, which may be null; a null
     * handler makes the click do nothing.
     */
    @Override
    public final void handleClick(int type, View v) {
        // Any other type number matches no case and does nothing.
        switch(type) {
            // Matches the dispatcher numbered 1, the one attached to storeTime.
            case 1: {
                SubordinateStoreBean storeBean = mStoreBean;
                // model != null
                boolean modelJavaLangObjectNull1 = false;
                ClickHandler model = mModel;

                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {
                    model.onItemClick(v, storeBean);
                }
                break;
            }
            // Matches the dispatcher numbered 2, the one attached to deleteButton.
            case 2: {
                SubordinateStoreBean storeBean = mStoreBean;
                // model != null
                boolean modelJavaLangObjectNull = false;
                ClickHandler model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onItemClick(v, storeBean);
                }
                break;
            }
            // Matches the dispatcher numbered 3, the one attached to storeButton.
            case 3: {
                SubordinateStoreBean storeBean = mStoreBean;
                // model != null
                boolean modelJavaLangObjectNull2 = false;
                ClickHandler model = mModel;

                modelJavaLangObjectNull2 = (model) != (null);
                if (modelJavaLangObjectNull2) {
                    model.onItemClick(v, storeBean);
                }
                break;
            }
        }
    }
}
