/*
 * Fills a mail detail layout from a MailInfoResultBean and routes its button and back clicks to
 * one ClickHandler. Construction gathers 31 views into an array: 23 tagged views and 8 views found
 * by id. setHandler sets dirty bit 0x1 and setBean sets 0x2, and each requests a rebind;
 * invalidateAll sets 0x4, which stands for both. executeBindings clears the bits under the lock.
 * It rebinds listeners only when the handler or all-bit is set, and text only when the bean or
 * all-bit is set, so changing one variable never redoes the other's work.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MailFragMailDetailBindingImpl extends MailFragMailDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id take slots 23 to 30, after the root (slot 0) and the tagged views (slots
     * 1 to 22).
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 23);
        sViewsWithIds.put(R.id.view50, 24);
        sViewsWithIds.put(R.id.view121, 25);
        sViewsWithIds.put(R.id.view122, 26);
        sViewsWithIds.put(com.huawei.hms.scankit.R.id.line, 27);
        sViewsWithIds.put(R.id.view123, 28);
        sViewsWithIds.put(butterknife.R.id.line1, 29);
        sViewsWithIds.put(R.id.view124, 30);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public com.brivitro.families.ztofamilies.databinding.MailFragMailDetailBindingImpl.DetailClickListener mClickHandlerSetHandlerAndroidViewViewOnClickListener;

    public MailFragMailDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size. It must stay above the highest slot, 30, from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public MailFragMailDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers above; reordering these arguments assigns views to
        // the wrong fields in the parent class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ScrollView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags that were used to find these tagged views during mapping.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.buttonLayout.setTag(null);
        this.backView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.statusDescText.setTag(null);
        this.sendAddressText.setTag(null);
        this.billCodeText.setTag(null);
        this.uniqueCodeText.setTag(null);
        this.typeText.setTag(null);
        this.failReasonText.setTag(null);
        this.itemsText.setTag(null);
        this.sendManText.setTag(null);
        this.orderCodeText.setTag(null);
        this.gmtCreatorText.setTag(null);
        this.sendManMobileText.setTag(null);
        this.userFeeText.setTag(null);
        this.recAddressText.setTag(null);
        this.recManText.setTag(null);
        this.recManMobileText.setTag(null);
        this.weightText.setTag(null);
        setRootTag(root);
        // Must follow all field assignments, since the requested rebind touches every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone means "rebind everything". It is matched by both the 0x5 listener mask
                // and the 0x6 bean mask.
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
        // Ids 8 and 2 match the ids passed to notifyPropertyChanged by setHandler and setBean. Any
        // other id returns false.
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
        // A null handler is accepted; the next rebind then installs null listeners on all four
        // clickable views.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean Bean) {
        // A null bean is accepted. The next rebind then passes default values to every text
        // adapter: null strings, 0.0 for fee and weight, and empty addresses.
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
            // Snapshot and reset under the lock, so calls to setHandler or setBean made during
            // this pass leave their bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler handler = this.mHandler;
        com.brivitro.families.ztofamilies.databinding.MailFragMailDetailBindingImpl.DetailClickListener stringResultCodeStringStringNoPickup = null;
        java.lang.String sendAddress = null;
        com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean bean = this.mBean;
        java.lang.String billCode = null;
        java.lang.String sendMan = null;
        java.lang.String orderCode = null;
        java.lang.String gmtCreator = null;
        java.lang.String sendManMobile = null;
        java.lang.String failReason = null;
        java.lang.String recAddress = null;
        java.lang.String newRecAddress = null;
        java.lang.String recMan = null;
        double userFee = 0.0;
        java.lang.String sendProv = null;
        java.lang.String sendCity = null;
        java.lang.String printStatus = null;
        java.lang.String recManMobile = null;
        java.lang.String sendDist = null;
        java.lang.String recDist = null;
        java.lang.String recProv = null;
        java.lang.String recCity = null;
        double weight = 0.0;
        java.lang.String items = null;
        java.lang.String uniqueCode = null;
        java.lang.String newSendAddress = null;

        // Example: with only setHandler called, the snapshot is 0x1. 0x1 & 0x5 is nonzero, so this
        // block runs, and 0x1 & 0x6 is zero, so the bean block is skipped.
        if (((dirtyFlags & 0x5L) != 0) && (handler != null)) {
            // read handler::onClick
            com.brivitro.families.ztofamilies.databinding.MailFragMailDetailBindingImpl.DetailClickListener presenterSetHandlerAndroidViewViewOnClickListener = mClickHandlerSetHandlerAndroidViewViewOnClickListener;
            if (presenterSetHandlerAndroidViewViewOnClickListener == null) {
                presenterSetHandlerAndroidViewViewOnClickListener = new com.brivitro.families.ztofamilies.databinding.MailFragMailDetailBindingImpl.DetailClickListener();
                mClickHandlerSetHandlerAndroidViewViewOnClickListener = presenterSetHandlerAndroidViewViewOnClickListener;
            }
            // The cached listener is re-pointed at the current handler rather than replaced. The
            // four views therefore share a single listener instance across rebinds.
            stringResultCodeStringStringNoPickup = presenterSetHandlerAndroidViewViewOnClickListener.setValue(handler);
        }
        // All bean getters are read together so that the adapter calls below see values from one
        // snapshot of the bean. When the bean is null the locals keep their defaults.
        if (((dirtyFlags & 0x6L) != 0) && (bean != null)) {
            // read bean::recCity
            recCity = bean.getRecCity();
            // read bean::orderCode
            orderCode = bean.getOrderCode();
            // read bean::sendCity
            sendCity = bean.getSendCity();
            // read bean::newRecAddress
            newRecAddress = bean.getNewRecAddress();
            // read bean::failReason
            failReason = bean.getFailReason();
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
            // read bean::gmtCreator
            gmtCreator = bean.getGmtCreator();
            // read bean::sendDist
            sendDist = bean.getSendDist();
            // read bean::printStatus
            printStatus = bean.getPrintStatus();
            // read bean::recDist
            recDist = bean.getRecDist();
            // read bean::sendProv
            sendProv = bean.getSendProv();
            // read bean::recProv
            recProv = bean.getRecProv();
            // read bean::billCode
            billCode = bean.getBillCode();
            // read bean::items
            items = bean.getItems();
            // read bean::uniqueCode
            uniqueCode = bean.getUniqueCode();
            // read bean::sendManMobile
            sendManMobile = bean.getSendManMobile();
            // read bean::weight
            weight = bean.getWeight();
        }
        // The same listener goes to all four views, so the handler must tell them apart by the
        // view passed to onClick.
        if (((dirtyFlags & 0x5L) != 0)) {
            this.firstButton.setOnClickListener(stringResultCodeStringStringNoPickup);
            this.secondButton.setOnClickListener(stringResultCodeStringStringNoPickup);
            this.thirdButton.setOnClickListener(stringResultCodeStringStringNoPickup);
            this.backView.setOnClickListener(stringResultCodeStringStringNoPickup);
        }
        if (((dirtyFlags & 0x6L) != 0)) {
            // full addresses: province + city + district + street
            sendAddress = (sendProv == null ? "" : sendProv) + (sendCity == null ? "" : sendCity) + (sendDist == null ? "" : sendDist) + (newSendAddress == null ? "" : newSendAddress);
            recAddress = (recProv == null ? "" : recProv) + (recCity == null ? "" : recCity) + (recDist == null ? "" : recDist) + (newRecAddress == null ? "" : newRecAddress);

            // The whole bean, which may be null, goes to the first button's adapter. The second
            // button, third button and button row depend only on printStatus.
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindFirstButton(this.firstButton, bean);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindSecondButton(this.secondButton, printStatus);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindThirdButton(this.thirdButton, printStatus);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindButtonLayout(this.buttonLayout, printStatus);
            // statusText and statusDescText are both fed the whole bean through the same adapter.
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindStatus(this.statusText, bean);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindStatus(this.statusDescText, bean);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.sendAddressText, sendAddress);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindBillCode(this.billCodeText, billCode);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindUniqueCode(this.uniqueCodeText, uniqueCode);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindType(this.typeText, bean);
            // The fail reason is bound together with printStatus, so a change in either one
            // reaches this view on the next bean rebind.
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindFailReason(this.failReasonText, failReason, printStatus);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindItems(this.itemsText, items);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.sendManText, sendMan);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindOrderCode(this.orderCodeText, orderCode);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindCreateTime(this.gmtCreatorText, gmtCreator);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.sendManMobileText, sendManMobile);
            // Fee and weight are primitive doubles, so a null bean reaches these adapters as 0.0
            // rather than null.
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindUserFee(this.userFeeText, userFee);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.recAddressText, recAddress);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.recManText, recMan);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindText(this.recManMobileText, recManMobile);
            com.brivitro.families.ztofamilies.CourierBindingAdapters.bindWeight(this.weightText, weight);
        }
    }
    // Listener Stub Implementations
    public static class DetailClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        public DetailClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            // A null result tells executeBindings to clear the views' listeners, so onClick runs
            // only while value is set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates with the tapped view; it could be any of the two buttons, the third button
            // or the back view.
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
