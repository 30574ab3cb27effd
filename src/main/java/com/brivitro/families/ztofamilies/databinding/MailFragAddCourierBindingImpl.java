/*
 * Implements the add-courier binding. setPresenter, setSelectMode and setCourier each store a
 * value, set one dirty bit and request a rebind. executeBindings then reads and clears the bits
 * and runs only the matching update blocks. A select mode of 0, or null unboxed to 0, shows
 * checkBox, titleText and labelG, and any other value sets them to GONE; the same unboxed value
 * sets the mode of the info items and of labels C–E. Courier fields fill the items, and the
 * presenter is wrapped in one reused listener attached to seven views.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.CourierBindingAdapters;
import com.brivitro.families.ztofamilies.business.mail.widget.MailCourierInfoItem;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;

public class MailFragAddCourierBindingImpl extends MailFragAddCourierBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives fixed slots 21–34 to views with ids but no expressions. Both the base-class fields
        // and unused constructor arguments are filled from these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusHeight, 21);
        sViewsWithIds.put(R.id.view50, 22);
        sViewsWithIds.put(R.id.spacerRight, 23);
        sViewsWithIds.put(R.id.logoImage2, 24);
        sViewsWithIds.put(R.id.labelH, 25);
        sViewsWithIds.put(R.id.bottomDivider2, 26);
        sViewsWithIds.put(R.id.banner, 27);
        sViewsWithIds.put(R.id.itemPeriod, 28);
        sViewsWithIds.put(R.id.bottomDivider5, 29);
        sViewsWithIds.put(R.id.guilde, 30);
        sViewsWithIds.put(R.id.dividerTop2, 31);
        sViewsWithIds.put(R.id.labelA, 32);
        sViewsWithIds.put(R.id.guidelineMiddle, 33);
        sViewsWithIds.put(R.id.spacer, 34);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    public OnClickListenerImpl clickListener;

    public MailFragAddCourierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the length of the bindings array, slots 0 through 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public MailFragAddCourierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, slot 16 is the CheckBox and
        // slot 18 becomes titleText. Any change to the slot table above must be mirrored here.
        super(bindingComponent, root, 0
            , (View) bindings[31]
            , (View) bindings[29]
            , (View) bindings[23]
            , (View) bindings[27]
            , (View) bindings[26]
            , (CheckBox) bindings[16]
            , (AppCompatImageView) bindings[24]
            , (View) bindings[21]
            , (MailCourierInfoItem) bindings[7]
            , (MailCourierInfoItem) bindings[8]
            , (MailCourierInfoItem) bindings[15]
            , (MailCourierInfoItem) bindings[13]
            , (MailCourierInfoItem) bindings[9]
            , (MailCourierInfoItem) bindings[28]
            , (MailCourierInfoItem) bindings[11]
            , (MailCourierInfoItem) bindings[4]
            , (MailCourierInfoItem) bindings[2]
            , (MailCourierInfoItem) bindings[14]
            , (MailCourierInfoItem) bindings[3]
            , (MailCourierInfoItem) bindings[10]
            , (MailCourierInfoItem) bindings[5]
            , (Guideline) bindings[33]
            , (Space) bindings[34]
            , (Space) bindings[30]
            , (ScrollView) bindings[22]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[17]
            );
        // Clears the layout tags used to locate bound views. Only views that carry expressions
        // appear here.
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemAdminName.setTag(null);
        this.itemAdminMobile.setTag(null);
        this.itemAccountWay.setTag(null);
        this.itemDepot.setTag(null);
        this.itemIdentify.setTag(null);
        this.itemAdminAddress.setTag(null);
        this.itemExpressCode.setTag(null);
        this.itemExpress.setTag(null);
        this.itemDayCount.setTag(null);
        this.itemExpressMobile.setTag(null);
        this.itemExpressName.setTag(null);
        this.itemSiteName.setTag(null);
        this.titleText.setTag(null);
        this.labelB.setTag(null);
        this.labelC.setTag(null);
        this.labelD.setTag(null);
        this.labelE.setTag(null);
        this.labelF.setTag(null);
        this.labelG.setTag(null);
        setRootTag(root);
        // Schedules the first full pass once every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. Every mask in executeBindings (0x9, 0xa,
                // 0xc) contains 0x8, so all blocks run on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setPresenter((ClickHandler) variable);
        }
        else if (27 == variableId) {
            setSelectMode((Integer) variable);
        }
        else if (2 == variableId) {
            setCourier((MailCourierBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSelectMode(@Nullable Integer SelectMode) {
        this.mSelectMode = SelectMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setCourier(@Nullable MailCourierBean Courier) {
        this.mCourier = Courier;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectModeClassIsSelect = false;
        ClickHandler presenter = mPresenter;
        int selectModeUnbox = 0;
        Integer selectMode = mSelectMode;
        MailCourierBean courier = mCourier;
        int selectModeInt0View0Visible = 0;
        String courierAdminAddress = null;
        String courierSiteName = null;
        String courierAdminName = null;
        int courierDayCount = 0;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;
        String courierExpressCode = null;
        String courierExpressMobile = null;
        String courierAdminMobile = null;
        String courierDepotName = null;
        String courierExpressName = null;
        int courierAccountWay = 0;
        String courierIdentifyCode = null;

        // Example: selectMode null unboxes to 0, so selectModeClassIsSelect is true and the three
        // views are VISIBLE. selectMode 1 gives false and GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                // read ViewDataBinding.safeUnbox(selectMode)
                selectModeUnbox = ViewDataBinding.safeUnbox(selectMode);
                // read ViewDataBinding.safeUnbox(selectMode) == 0
                selectModeClassIsSelect = (selectModeUnbox) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                // Records in the local flags which branch of the visibility choice was taken,
                // matching bits 0x10 and 0x20 in the mapping below.
                if(selectModeClassIsSelect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ViewDataBinding.safeUnbox(selectMode) == 0 ? View.VISIBLE : View.GONE
                selectModeInt0View0Visible = ((selectModeClassIsSelect) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc is the courier bit 0x4 plus invalidateAll. A null courier leaves nulls and zeros,
        // which the adapters below receive as they are.
        if ((dirtyFlags & 0xcL) != 0) {

                if (courier != null) {
                    // read courier.expressName
                    courierExpressName = courier.getExpressName();
                    // read courier.adminAddress
                    courierAdminAddress = courier.getAdminAddress();
                    // read courier.adminName
                    courierAdminName = courier.getAdminName();
                    // read courier.dayCount
                    courierDayCount = courier.getDayCount();
                    // read courier.siteName
                    courierSiteName = courier.getSiteName();
                    // read courier.expressMobile
                    courierExpressMobile = courier.getExpressMobile();
                    // read courier.identifyCode
                    courierIdentifyCode = courier.getIdentifyCode();
                    // read courier.depotName
                    courierDepotName = courier.getDepotName();
                    // read courier.expressCode
                    courierExpressCode = courier.getExpressCode();
                    // read courier.accountWay
                    courierAccountWay = courier.getAccountWay();
                    // read courier.adminMobile
                    courierAdminMobile = courier.getAdminMobile();
                }
        }
            if ((dirtyFlags & 0x9L) != 0) {

                    // A null presenter leaves the listener null, and the last block clears click
                    // handling on all seven views.
                    if (presenter != null) {
                        // read (presenter) != null ? (presenter::onClick) : null
                        presenterOnClickAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(presenter);
                    }
            }
        // checkBox, titleText and labelG share one visibility value. itemAccountWay, itemDayCount
        // and itemExpressName get the selectable mode instead of bindItemMode.
        if ((dirtyFlags & 0xaL) != 0) {

            this.checkBox.setVisibility(selectModeInt0View0Visible);
            CourierBindingAdapters.bindItemMode(this.itemAdminName, selectModeUnbox);
            CourierBindingAdapters.bindItemMode(this.itemAdminMobile, selectModeUnbox);
            CourierBindingAdapters.bindSelectableItemMode(this.itemAccountWay, selectModeUnbox);
            CourierBindingAdapters.bindItemMode(this.itemDepot, selectModeUnbox);
            CourierBindingAdapters.bindItemMode(this.itemIdentify, selectModeUnbox);
            CourierBindingAdapters.bindItemMode(this.itemAdminAddress, selectModeUnbox);
            CourierBindingAdapters.bindItemMode(this.itemExpressCode, selectModeUnbox);
            CourierBindingAdapters.bindItemMode(this.itemExpress, selectModeUnbox);
            CourierBindingAdapters.bindSelectableItemMode(this.itemDayCount, selectModeUnbox);
            CourierBindingAdapters.bindItemMode(this.itemExpressMobile, selectModeUnbox);
            CourierBindingAdapters.bindSelectableItemMode(this.itemExpressName, selectModeUnbox);
            CourierBindingAdapters.bindItemMode(this.itemSiteName, selectModeUnbox);
            this.titleText.setVisibility(selectModeInt0View0Visible);
            CourierBindingAdapters.bindLabelMode(this.labelC, selectModeUnbox);
            CourierBindingAdapters.bindLabelMode(this.labelD, selectModeUnbox);
            CourierBindingAdapters.bindLabelMode(this.labelE, selectModeUnbox);
            this.labelG.setVisibility(selectModeInt0View0Visible);
        }
        // itemExpress shows courierExpressName as text, while itemExpressName receives the whole
        // courier object through bindCourierItem.
        if ((dirtyFlags & 0xcL) != 0) {

            CourierBindingAdapters.bindItemText(this.itemAdminName, courierAdminName);
            CourierBindingAdapters.bindItemText(this.itemAdminMobile, courierAdminMobile);
            CourierBindingAdapters.bindAccountWay(this.itemAccountWay, courierAccountWay);
            CourierBindingAdapters.bindItemText(this.itemDepot, courierDepotName);
            CourierBindingAdapters.bindItemText(this.itemIdentify, courierIdentifyCode);
            CourierBindingAdapters.bindItemText(this.itemAdminAddress, courierAdminAddress);
            CourierBindingAdapters.bindItemText(this.itemExpressCode, courierExpressCode);
            CourierBindingAdapters.bindItemText(this.itemExpress, courierExpressName);
            CourierBindingAdapters.bindDayCount(this.itemDayCount, courierDayCount);
            CourierBindingAdapters.bindItemText(this.itemExpressMobile, courierExpressMobile);
            CourierBindingAdapters.bindCourierItem(this.itemExpressName, courier);
            CourierBindingAdapters.bindItemText(this.itemSiteName, courierSiteName);
        }
        // titleText is clickable here even when select mode hides it, because visibility and
        // listeners are driven by separate bits.
        if ((dirtyFlags & 0x9L) != 0) {

            this.itemAccountWay.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.itemDayCount.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.itemExpressName.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.labelB.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.labelF.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.labelG.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x8 before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): selectMode
        flag 2 (0x4L): courier
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): selectMode == 0 ? VISIBLE : GONE, false branch
        flag 5 (0x20L): selectMode == 0 ? VISIBLE : GONE, true branch
    flag mapping end*/

    // Forwards clicks to the handler; setValue returns null when no handler is given.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Never null while attached. setValue returns null for a null handler, so no view ever
         * gets a listener whose onClick would dereference null.
         */
        public ClickHandler value;

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }

        /**
         * The returned value is what executeBindings assigns to the views, so for a null handler
         * the views get null.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
