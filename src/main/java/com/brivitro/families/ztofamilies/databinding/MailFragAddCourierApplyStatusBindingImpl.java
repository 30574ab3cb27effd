/*
 * Binds a courier's application status to a screen of info items, texts and images. setModel,
 * setCourier and setStatusCode each store a value, set one bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and runs only the blocks whose mask
 * matches. Courier fields fill the items and texts through CourierBindingAdapters, and the status
 * code sets each item's mode. The ClickHandler is wrapped in one reused OnClickListenerImpl
 * attached to five views. mDirtyFlags is the shared state and is only touched under
 * synchronized(this).
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.CourierBindingAdapters;
import com.brivitro.families.ztofamilies.business.mail.widget.MailCourierInfoItem;
import com.brivitro.marketdomin.entity.result.mail.MailCourierBean;

public class MailFragAddCourierApplyStatusBindingImpl extends MailFragAddCourierApplyStatusBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives fixed array slots 15–19 to views with ids but no binding expressions, so mapBindings
     * knows where to store them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.statusHeight ends up in bindings[15], which the constructor passes as
        // the sixth view argument to super.
        sViewsWithIds.put(R.id.statusHeight, 15);
        sViewsWithIds.put(R.id.view50, 16);
        sViewsWithIds.put(R.id.bottomDivider2, 17);
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.bottomDivider5, 19);
    }
    /**
     * Root layout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Created lazily on the first pass with a non-null model, then reused, so later rebinds only
     * swap its handler.
     */
    public OnClickListenerImpl clickListener;

    public MailFragAddCourierApplyStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, covering slots 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public MailFragAddCourierApplyStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not in slot order. A
        // localFieldCount of 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[19]
            , (View) bindings[18]
            , (View) bindings[17]
            , (View) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (View) bindings[15]
            , (MailCourierInfoItem) bindings[7]
            , (MailCourierInfoItem) bindings[11]
            , (MailCourierInfoItem) bindings[12]
            , (MailCourierInfoItem) bindings[10]
            , (MailCourierInfoItem) bindings[8]
            , (MailCourierInfoItem) bindings[13]
            , (MailCourierInfoItem) bindings[9]
            , (ScrollView) bindings[16]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the tag each bound view carried in the layout so mapBindings could find it.
        this.bottomDivider.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.senderInfoItem.setTag(null);
        this.receiverInfoItem.setTag(null);
        this.weightInfoItem.setTag(null);
        this.sizeInfoItem.setTag(null);
        this.feeInfoItem.setTag(null);
        this.timeInfoItem.setTag(null);
        this.remarkInfoItem.setTag(null);
        this.arrowImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind; the constructor's field assignments must come before this.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is part of every mask tested in executeBindings
                // (0x9, 0xa, 0xc), so the next pass refreshes every bound view.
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
            setModel((ClickHandler) variable);
        }
        else if (2 == variableId) {
            setCourier((MailCourierBean) variable);
        }
        else if (27 == variableId) {
            setStatusCode((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ClickHandler Model) {
        this.mModel = Model;
        synchronized(this) {
            // The value is stored before the bit is set, so a pass that sees bit 0x1 reads the new
            // handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCourier(@Nullable MailCourierBean Courier) {
        this.mCourier = Courier;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setStatusCode(@Nullable Integer StatusCode) {
        this.mStatusCode = StatusCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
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
        ClickHandler model = mModel;
        MailCourierBean courier = mCourier;
        Integer statusCode = mStatusCode;
        String courierAdminName = null;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        int courierAuditStatus = 0;
        String courierExpressName = null;
        int statusCodeUnbox = 0;
        String courierGmtTerminal = null;
        String courierGmtApprove = null;
        String courierGmtCreated = null;
        String courierFailReason = null;
        String courierDepotName = null;
        int courierDayCount = 0;
        int courierAccountWay = 0;

        // 0xa is the courier bit 0x2 plus the invalidateAll bit 0x8. With a null courier the
        // locals keep null and 0, and those defaults are passed on to the adapters below.
        if ((dirtyFlags & 0xaL) != 0) {

                if (courier != null) {
                    // read courier.auditStatus
                    courierAuditStatus = courier.getAuditStatus();
                    // read courier.expressName
                    courierExpressName = courier.getExpressName();
                    // read courier.adminName
                    courierAdminName = courier.getAdminName();
                    // read courier.gmtTerminal
                    courierGmtTerminal = courier.getGmtTerminal();
                    // read courier.gmtApprove
                    courierGmtApprove = courier.getGmtApprove();
                    // read courier.gmtCreated
                    courierGmtCreated = courier.getGmtCreated();
                    // read courier.failReason
                    courierFailReason = courier.getFailReason();
                    // read courier.depotName
                    courierDepotName = courier.getDepotName();
                    // read courier.dayCount
                    courierDayCount = courier.getDayCount();
                    // read courier.accountWay
                    courierAccountWay = courier.getAccountWay();
                }
        }
        // safeUnbox turns a null statusCode into 0, so the mode adapters always get an int.
        if ((dirtyFlags & 0xcL) != 0) {

                // read ViewDataBinding.safeUnbox(statusCode)
                statusCodeUnbox = ViewDataBinding.safeUnbox(statusCode);
        }
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null model the listener stays null, and the block below removes click
                    // handling from all five views.
                    if (model != null) {
                        // read (model) != null ? (model::onClick) : null
                        modelOnClickAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(model);
                    }
            }
        if ((dirtyFlags & 0x9L) != 0) {

            this.bottomDivider.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.logoImage.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.arrowImage.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.footerText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        // Example: setStatusCode(2) alone leaves dirtyFlags at 0x4. Only this block runs, because
        // 0x4 & 0xa and 0x4 & 0x9 are both 0.
        if ((dirtyFlags & 0xcL) != 0) {

            CourierBindingAdapters.bindItemMode(this.senderInfoItem, statusCodeUnbox);
            CourierBindingAdapters.bindItemMode(this.receiverInfoItem, statusCodeUnbox);
            CourierBindingAdapters.bindItemMode(this.weightInfoItem, statusCodeUnbox);
            // The size and remark items get the selectable mode adapter; the other items use
            // bindItemMode.
            CourierBindingAdapters.bindSelectableItemMode(this.sizeInfoItem, statusCodeUnbox);
            CourierBindingAdapters.bindItemMode(this.feeInfoItem, statusCodeUnbox);
            CourierBindingAdapters.bindItemMode(this.timeInfoItem, statusCodeUnbox);
            CourierBindingAdapters.bindSelectableItemMode(this.remarkInfoItem, statusCodeUnbox);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            CourierBindingAdapters.bindStatusItemText(this.senderInfoItem, courierAdminName);
            CourierBindingAdapters.bindStatusItemText(this.receiverInfoItem, courierGmtCreated);
            CourierBindingAdapters.bindStatusItemText(this.weightInfoItem, courierGmtApprove);
            CourierBindingAdapters.bindStatusAccountWay(this.sizeInfoItem, courierAccountWay);
            CourierBindingAdapters.bindStatusItemText(this.feeInfoItem, courierDepotName);
            CourierBindingAdapters.bindStatusItemText(this.timeInfoItem, courierGmtTerminal);
            CourierBindingAdapters.bindStatusDayCount(this.remarkInfoItem, courierDayCount);
            // The whole courier, possibly null, is passed here; the other adapters get only single
            // fields.
            CourierBindingAdapters.bindCourierTitle(this.titleText, courier);
            CourierBindingAdapters.bindAuditStatus(this.subtitleText, courierAuditStatus);
            CourierBindingAdapters.bindFailReason(this.hintText, courierFailReason);
            TextViewBindingAdapter.setText(this.footerText, courierExpressName);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll reduces it to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): courier
        flag 2 (0x4L): statusCode
        flag 3 (0x8L): invalidateAll
    flag mapping end*/

    // Forwards clicks to the handler; setValue returns null when no handler is given.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Dereferenced in onClick without a null check. It is attached to views only after
         * setValue returned this, which happens only for a non-null handler.
         */
        public ClickHandler value;

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }

        /**
         * Returns the instance so executeBindings can create or reuse the listener and assign it
         * in one expression.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
