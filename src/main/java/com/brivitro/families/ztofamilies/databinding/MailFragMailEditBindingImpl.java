/*
 * Binds the mail edit layout: the bean's values are copied into edit fields and labels, and clicks
 * on two buttons and three text rows are routed to one ClickHandler. The constructor builds a
 * 31-slot view array: slots 1 to 13 hold tagged views and 14 to 30 hold views found by id. It
 * passes the array to the parent and invalidates everything. Setters set dirty bits 0x1 (handler)
 * or 0x2 (bean). executeBindings clears the bits under the lock and redoes only the listener part
 * (mask 0x5) or the value part (mask 0x6) that changed; the 0x4 all-bit covers both.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MailFragMailEditBindingImpl extends MailFragMailEditBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views take slots 14 to 30, after the root (slot 0) and tagged views (slots 1 to 13).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 14);
        sViewsWithIds.put(R.id.view50, 15);
        sViewsWithIds.put(R.id.view122, 16);
        sViewsWithIds.put(R.id.line13, 17);
        sViewsWithIds.put(R.id.line14, 18);
        sViewsWithIds.put(R.id.line12, 19);
        sViewsWithIds.put(R.id.view123, 20);
        sViewsWithIds.put(R.id.line111, 21);
        sViewsWithIds.put(R.id.line112, 22);
        sViewsWithIds.put(R.id.line1112, 23);
        sViewsWithIds.put(R.id.view68, 24);
        sViewsWithIds.put(R.id.textView41, 25);
        sViewsWithIds.put(R.id.line1111, 26);
        sViewsWithIds.put(R.id.textView11, 27);
        sViewsWithIds.put(R.id.textView111, 28);
        sViewsWithIds.put(R.id.line15, 29);
        sViewsWithIds.put(R.id.textView112, 30);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public com.brivitro.families.ztofamilies.databinding.MailFragMailEditBindingImpl.EditClickListener clickListener;

    public MailFragMailEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length and must stay one above the largest slot, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public MailFragMailEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot numbers; an argument out of order hands the parent a view of
        // the wrong type or role.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[29]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tags used to locate each tagged view, for every view listed here, the root
        // included.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.feeEditText.setTag(null);
        this.sendAddressEdit.setTag(null);
        this.recManEdit.setTag(null);
        this.recManMobileEdit.setTag(null);
        this.newSendAddressEdit.setTag(null);
        this.sendManEdit.setTag(null);
        this.sendManMobileEdit.setTag(null);
        this.weightEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendAddressText.setTag(null);
        this.itemsText.setTag(null);
        this.recAddressText.setTag(null);
        setRootTag(root);
        // Must come last, since the rebind it requests reads every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all-bit, which both the 0x5 and 0x6 masks in executeBindings
                // include.
                mDirtyFlags = 0x4L;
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
        // Ids 8 and 2 match those reported by setHandler and setBean; others return false without
        // changing anything.
        if (8 == variableId) {
            setHandler((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else if (2 == variableId) {
            setBean((com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean Bean) {
        // Null is allowed: the next value pass then leaves the strings null, the numbers 0.0 and
        // the region labels empty.
        this.mBean = Bean;
        synchronized(this) {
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
        synchronized(this) {
            // Reading and clearing together under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler handler = mHandler;
        com.brivitro.families.ztofamilies.databinding.MailFragMailEditBindingImpl.EditClickListener stringResultCodeStringStringNoPickup = null;
        java.lang.String sendAddress = null;
        java.lang.String recAddress = null;
        com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean bean = mBean;
        java.lang.String sendMan = null;
        java.lang.String sendManMobile = null;
        java.lang.String newRecAddress = null;
        java.lang.String recMan = null;
        double userFee = 0.0;
        java.lang.String sendProv = null;
        java.lang.String sendCity = null;
        java.lang.String recManMobile = null;
        java.lang.String sendDist = null;
        java.lang.String recDist = null;
        java.lang.String recProv = null;
        java.lang.String recCity = null;
        double weight = 0.0;
        java.lang.String items = null;
        java.lang.String newSendAddress = null;

        // Example: setBean alone gives 0x2. 0x2 & 0x5 is zero, so the listeners are left as they
        // were, while 0x2 & 0x6 runs the value block.
        if (((dirtyFlags & 0x5L) != 0) && (handler != null)) {
            // read handler::onClick
            com.brivitro.families.ztofamilies.databinding.MailFragMailEditBindingImpl.EditClickListener clickListenerAndroidViewViewOnClickListener = clickListener;
            if (clickListenerAndroidViewViewOnClickListener == null) {
                clickListenerAndroidViewViewOnClickListener = new com.brivitro.families.ztofamilies.databinding.MailFragMailEditBindingImpl.EditClickListener();
                clickListener = clickListenerAndroidViewViewOnClickListener;
            }
            stringResultCodeStringStringNoPickup = clickListenerAndroidViewViewOnClickListener.setValue(handler);
        }
        // All values are read in one pass from the current bean; if it is null, every local keeps
        // its default.
        if (((dirtyFlags & 0x6L) != 0) && (bean != null)) {
            // read bean::recCity
            recCity = bean.getRecCity();
            // read bean::sendCity
            sendCity = bean.getSendCity();
            // read bean::newRecAddress
            newRecAddress = bean.getNewRecAddress();
            // read bean::recMan
            recMan = bean.getRecMan();
            // read bean::userFee
            userFee = bean.getUserFee();
            // read bean::sendMan
            sendMan = bean.getSendMan();
            // read bean::newSendAddress
            newSendAddress = bean.getNewSendAddress();
            // read bean::recManMobile
            recManMobile = bean.getRecManMobile();
            // read bean::sendDist
            sendDist = bean.getSendDist();
            // read bean::recDist
            recDist = bean.getRecDist();
            // read bean::sendProv
            sendProv = bean.getSendProv();
            // read bean::recProv
            recProv = bean.getRecProv();
            // read bean::items
            items = bean.getItems();
            // read bean::sendManMobile
            sendManMobile = bean.getSendManMobile();
            // read bean::weight
            weight = bean.getWeight();
        }
        // Installs the same listener, or null when there is no handler, on all five clickable
        // views, so the handler tells them apart by the view it receives.
        if (((dirtyFlags & 0x5L) != 0)) {
            this.firstButton.setOnClickListener(stringResultCodeStringStringNoPickup);
            this.secondButton.setOnClickListener(stringResultCodeStringStringNoPickup);
            this.sendAddressText.setOnClickListener(stringResultCodeStringStringNoPickup);
            this.itemsText.setOnClickListener(stringResultCodeStringStringNoPickup);
            this.recAddressText.setOnClickListener(stringResultCodeStringStringNoPickup);
        }
        if (((dirtyFlags & 0x6L) != 0)) {
            // regions: province + city + district
            sendAddress = (sendProv == null ? "" : sendProv) + (sendCity == null ? "" : sendCity) + (sendDist == null ? "" : sendDist);
            recAddress = (recProv == null ? "" : recProv) + (recCity == null ? "" : recCity) + (recDist == null ? "" : recDist);

            // Fee and weight are doubles, so a null bean sends 0.0 to the number adapter.
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindNumber(this.feeEditText, userFee);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.sendAddressEdit, newRecAddress);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.recManEdit, recMan);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.recManMobileEdit, recManMobile);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.newSendAddressEdit, newSendAddress);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.sendManEdit, sendMan);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.sendManMobileEdit, sendManMobile);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindNumber(this.weightEdit, weight);
            // The library adapter skips the set when the new text equals the current one, which
            // avoids needless text updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendAddressText, sendAddress);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.itemsText, items);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recAddressText, recAddress);
        }
    }
    // Listener Stub Implementations
    public static class EditClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        public EditClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            // A null result is what clears the views' listeners in executeBindings, so onClick
            // never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view, which may be either button or any of the three text rows.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
