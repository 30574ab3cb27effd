/*
 * Binds a salesman detail screen: it forwards clicks on three views to a ClickHandler and fills
 * texts and button visibility from a SalesmanResult. setViewModel and setSalesmanResult each store
 * their value, set their own dirty bit and request a rebind, while invalidateAll sets a third bit
 * that means refresh everything. executeBindings takes the bits and tests mask 0x5 for the click
 * wiring and 0x6 for the data part. As a result a new result leaves the listeners alone, and a new
 * handler does not rebind the texts. Status values 0 and 1 decide which action views show.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ClickHandler;

public class AccountFragSalesmanInfoDetailBindingImpl extends AccountFragSalesmanInfoDetailBinding {

    /**
     * The layout has no included layouts, so the include table is null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps 21 view ids to slots 19 through 39 of the array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 19);
        sViewsWithIds.put(R.id.view50, 20);
        sViewsWithIds.put(R.id.view51, 21);
        sViewsWithIds.put(R.id.view52, 22);
        sViewsWithIds.put(R.id.view53, 23);
        sViewsWithIds.put(R.id.view56, 24);
        sViewsWithIds.put(R.id.view57, 25);
        sViewsWithIds.put(R.id.view58, 26);
        sViewsWithIds.put(R.id.view65, 27);
        sViewsWithIds.put(R.id.view66, 28);
        sViewsWithIds.put(R.id.view67, 29);
        sViewsWithIds.put(R.id.view68, 30);
        sViewsWithIds.put(R.id.view69, 31);
        sViewsWithIds.put(R.id.view60, 32);
        sViewsWithIds.put(R.id.view70, 33);
        sViewsWithIds.put(R.id.view71, 34);
        sViewsWithIds.put(R.id.view72, 35);
        sViewsWithIds.put(R.id.view73, 36);
        sViewsWithIds.put(R.id.view74, 37);
        sViewsWithIds.put(R.id.view75, 38);
        sViewsWithIds.put(R.id.view64, 39);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public ClickListener mViewModelClickAndroidViewViewOnClickListener;

    public AccountFragSalesmanInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the slot array length and must stay above the highest slot read in the array
        // constructor, 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order exactly; a view of the right
     * type in the wrong position would compile and receive another view's data.
     */
    public AccountFragSalesmanInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[39]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.ScrollView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[32]
            );
        // Clears the marker tags that mapBindings used to find the views that receive bindings
        // below; the root from slot 0 is read in the middle of these calls, which is fine because
        // each call touches only its own view.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.hintText.setTag(null);
        this.gmtCreatedLabelText.setTag(null);
        this.approveTimeLabelText.setTag(null);
        this.terminalTimeLabelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceSumText.setTag(null);
        this.priceText.setTag(null);
        this.reviewDateText.setTag(null);
        this.reviewDateTitleText.setTag(null);
        this.reviewRemarkText.setTag(null);
        this.reviewingTimeTitleText.setTag(null);
        this.reviewingTimeText.setTag(null);
        this.salesmanNameText.setTag(null);
        this.salesmanPhoneText.setTag(null);
        this.serialNumberText.setTag(null);
        this.statusValueText.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starting with bit 0x4 makes the first pass run both the click part (0x5) and the data
        // part (0x6) before either setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces mDirtyFlags, which starts as all ones from its initializer, with the
                // single full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change not yet taken by executeBindings; the lock matches the one
            // the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to the handler and id 2 to the result, matching the ids each setter passes to
        // notifyPropertyChanged; other ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else if (2 == variableId) {
            setSalesmanResult((com.brivitro.marketdomin.entity.result.account.SalesmanResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSalesmanResult(@Nullable com.brivitro.marketdomin.entity.result.account.SalesmanResult SalesmanResult) {
        // Only bit 0x2 is set, so the next pass rebinds texts and visibility (0x2 & 0x6 is
        // nonzero) but leaves the click listeners as they are (0x2 & 0x5 is 0).
        this.mSalesmanResult = SalesmanResult;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a setter racing with this pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler ViewModel = mViewModel;
        com.brivitro.marketdomin.entity.result.account.SalesmanResult SalesmanResult = mSalesmanResult;
        // These defaults are what the views receive when the result is null: every string stays
        // null and the status stays 0.
        int SalesmanResultStatusZeroViewVISIBLEViewGONE = 0;
        java.lang.String stringFormatSalesmanResultSinglePriceComZtoFamiliesRPriceValue = null;
        java.lang.String SalesmanResultSinglePrice = null;
        java.lang.String SalesmanResultGmtCreated = null;
        int SalesmanResultStatusOneViewVISIBLEViewINVISIBLE = 0;
        java.lang.String SalesmanResultExpressCompanyName = null;
        java.lang.String SalesmanResultTerminalTime = null;
        java.lang.String SalesmanResultCourierCompanyName = null;
        ClickListener viewModelClickAndroidViewViewOnClickListener = null;
        java.lang.String SalesmanResultApproveTime = null;
        int SalesmanResultStatus = 0;
        java.lang.String SalesmanResultExpressMobile = null;
        java.lang.String SalesmanResultExpressName = null;
        boolean SalesmanResultStatusOne = false;
        boolean SalesmanResultStatusZero = false;

        // 0x5 is the handler bit plus the full-refresh bit; after construction 0x4 & 0x5 is
        // nonzero, so the listener is resolved, and with no handler it stays null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel::onClick((apiCompat)android.view.View)
                    viewModelClickAndroidViewViewOnClickListener = (((mViewModelClickAndroidViewViewOnClickListener == null) ? (mViewModelClickAndroidViewViewOnClickListener = new ClickListener()) : mViewModelClickAndroidViewViewOnClickListener).setValue(ViewModel));
                }
        }
        // 0x6 is the result bit plus the full-refresh bit; everything in this block runs even when
        // the result is null, using the defaults above.
        if ((dirtyFlags & 0x6L) != 0) {



                // When the result is null none of the getters run, so the status test below sees 0
                // and treats the screen like a status-0 record.
                if (SalesmanResult != null) {
                    // read SalesmanResult.expressName
                    SalesmanResultExpressName = SalesmanResult.getExpressName();
                    // read SalesmanResult.singlePrice
                    SalesmanResultSinglePrice = SalesmanResult.getSinglePrice();
                    // read SalesmanResult.terminalTime
                    SalesmanResultTerminalTime = SalesmanResult.getTerminalTime();
                    // read SalesmanResult.gmtCreated
                    SalesmanResultGmtCreated = SalesmanResult.getGmtCreated();
                    // read SalesmanResult.courierCompanyName
                    SalesmanResultCourierCompanyName = SalesmanResult.getCourierCompanyName();
                    // read SalesmanResult.approveTime
                    SalesmanResultApproveTime = SalesmanResult.getApproveTime();
                    // read SalesmanResult.expressMobile
                    SalesmanResultExpressMobile = SalesmanResult.getExpressMobile();
                    // read SalesmanResult.expressCompanyName
                    SalesmanResultExpressCompanyName = SalesmanResult.getExpressCompanyName();
                    // read SalesmanResult.status
                    SalesmanResultStatus = SalesmanResult.getStatus();
                }


                // format SalesmanResult.singlePrice with the price template
                stringFormatSalesmanResultSinglePriceComZtoFamiliesRPriceValue = java.lang.String.format(titleText.getResources().getString(R.string.account_salesman_info_price_value), SalesmanResultSinglePrice);
            // read SalesmanResult.status == 0
            SalesmanResultStatusZero = SalesmanResultStatus == 0;
            // read SalesmanResult.status == 1
            SalesmanResultStatusOne = SalesmanResultStatus == 1;
            // The bits set here go only into the local copy and record which side of each status
            // test was taken, as listed in the flag mapping at the end of the class; bit 0x40
            // marks status 0 and 0x20 any other value.
            if((dirtyFlags & 0x6L) != 0) {
                if(SalesmanResultStatusZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Likewise bit 0x10 marks status 1 and 0x8 any other value.
            if((dirtyFlags & 0x6L) != 0) {
                if(SalesmanResultStatusOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read SalesmanResult.status == 0 ? View.VISIBLE:View.GONE
            SalesmanResultStatusZeroViewVISIBLEViewGONE = ((SalesmanResultStatusZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read SalesmanResult.status == 1 ? View.VISIBLE:View.INVISIBLE
            SalesmanResultStatusOneViewVISIBLEViewINVISIBLE = ((SalesmanResultStatusOne) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Click wiring runs after setViewModel or invalidateAll, but not after setSalesmanResult
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // All three views share one listener; a null handler passes null and detaches it from
            // them.
            this.cancelButton.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.confirmButton.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.hintText.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
        }
        // The data part runs after setSalesmanResult or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility by status: with 1 the cancel button is VISIBLE while confirm and hint are
            // GONE; with 0 confirm and hint are VISIBLE and cancel is INVISIBLE, so it still takes
            // its space; with any other value, e.g. 2, cancel is INVISIBLE and the other two are
            // GONE.
            this.cancelButton.setVisibility(SalesmanResultStatusOneViewVISIBLEViewINVISIBLE);
            this.confirmButton.setVisibility(SalesmanResultStatusZeroViewVISIBLEViewGONE);
            this.hintText.setVisibility(SalesmanResultStatusZeroViewVISIBLEViewGONE);
            // The static adapter receives the view and the raw string, which is null when no
            // result is set.
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindText(this.gmtCreatedLabelText, SalesmanResultGmtCreated);
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindText(this.approveTimeLabelText, SalesmanResultApproveTime);
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindText(this.terminalTimeLabelText, SalesmanResultTerminalTime);
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindText(this.priceSumText, SalesmanResultGmtCreated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, SalesmanResultGmtCreated);
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindText(this.priceText, SalesmanResultGmtCreated);
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindText(this.reviewDateText, SalesmanResultApproveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDateTitleText, SalesmanResultApproveTime);
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindText(this.reviewDateTitleText, SalesmanResultApproveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewRemarkText, SalesmanResultExpressCompanyName);
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindText(this.reviewingTimeTitleText, SalesmanResultTerminalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewingTimeText, SalesmanResultTerminalTime);
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindText(this.reviewingTimeText, SalesmanResultTerminalTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesmanNameText, SalesmanResultCourierCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesmanPhoneText, SalesmanResultExpressMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberText, SalesmanResultExpressName);
            // The price template is read from titleText's resources and singlePrice is substituted
            // by String.format; the format call runs even when the result is null, with a null
            // argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringFormatSalesmanResultSinglePriceComZtoFamiliesRPriceValue);
            // The int status goes to the static adapter unchanged; with a null result it is 0.
            com.brivitro.families.ztofamilies.StoreBindingAdapter.bindStatus(this.statusValueText, SalesmanResultStatus);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * Receives the forwarded clicks; executeBindings only ever stores a non-null handler here.
         */
        public ClickHandler value;
        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener.
         */
        public ClickListener setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The handler receives the clicked view itself, which is how it tells the cancel
            // button, confirm button and hint apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): salesmanResult
        flag 2 (0x4L): null
        flag 3 (0x8L): salesmanResult.status != 1
        flag 4 (0x10L): salesmanResult.status == 1
        flag 5 (0x20L): salesmanResult.status != 0
        flag 6 (0x40L): salesmanResult.status == 0
    flag mapping end*/
}
