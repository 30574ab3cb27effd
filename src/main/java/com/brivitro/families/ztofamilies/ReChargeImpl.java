/*
 * Keeps a recharge screen's hint texts, discount texts, promotion header, click listeners and
 * agreement checkbox in step with its variables. Each setter stores its value, sets one dirty bit
 * in mDirtyFlags and requests a rebind. The discounts bean is also observed, so changes to its own
 * fields arrive through onFieldChange and set narrower bits. executeBindings takes the bits,
 * computes only the values whose masks match and then applies them to the views. Bit 0x100 is part
 * of every mask, so invalidateAll refreshes everything.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.business.smsmanagement.mvvm.model.bean.DiscountsAmountsBean;
import com.brivitro.marketdomin.entity.result.smsmanager.SmsReChargeBean;

public class ReChargeImpl extends ReCharge implements CheckedChangeDispatcher.CheckedChangeCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 21 hold views found by id; slots 0 to 11 hold the root and the views whose
        // tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 12);
        sViewsWithIds.put(R.id.discountsBack, 13);
        sViewsWithIds.put(R.id.titleRechargeCount, 14);
        sViewsWithIds.put(R.id.countEdit, 15);
        sViewsWithIds.put(R.id.promotionTitleText, 16);
        sViewsWithIds.put(R.id.rechargeTitle, 17);
        sViewsWithIds.put(R.id.amountEdit, 18);
        sViewsWithIds.put(R.id.titleRechargeAmount, 19);
        sViewsWithIds.put(R.id.titleText3, 20);
        sViewsWithIds.put(R.id.rcView, 21);
    }
    /**
     * Click handler reused across rebinds; it is created on the first bind with a non-null
     * presenter.
     */
    public ReChargeClickHandler mViewModelClickHandlerAndroidViewViewOnClickListener;
    /**
     * Bits are 0x1 for the discounts bean, 0x2 for the original unit price, 0x4 for the presenter,
     * 0x8 for the SMS price, 0x20 for the recharge bean, 0x40 and 0x80 for two bean fields, and
     * 0x100 for a full rebind. The all-ones start value matches every mask.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final SimpleDraweeView mboundView1;
    @NonNull
    public final Space mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;
    @NonNull
    public final RelativeLayout mboundView4;
    /**
     * Built with this binding as its callback and source id 1, and attached to the checkbox only
     * on a full rebind.
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback1;

    public ReChargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ReChargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives the discounts bean observation slot 0. Several views
        // come from id-mapped slots: divider from the headerView slot 12, discountsList from the
        // rcView slot 21 and titleText from the titleText3 slot 20.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[11]
            , (AppCompatCheckBox) bindings[9]
            , (AppCompatEditText) bindings[18]
            , (AppCompatEditText) bindings[15]
            , (AppCompatImageView) bindings[13]
            , (View) bindings[12]
            , (RecyclerView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[19]
            );
        this.confirmButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.agreeText.setTag(null);
        this.discountsAmountText.setTag(null);
        this.presentNumText.setTag(null);
        this.unitPriceHintText.setTag(null);
        this.priceHintText.setTag(null);
        setRootTag(root);
        // This is created before invalidateAll so that the first executeBindings has a listener to
        // attach.
        mCallback1 = new CheckedChangeDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by 0x100 alone, which every mask in
                // executeBindings includes, so every view is refreshed.
                mDirtyFlags = 0x100L;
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
        // Ids 36, 6, 8, 22, 40 and 24 go to their setters, and any other id returns false. A value
        // of the wrong type fails its cast here with a ClassCastException.
        if (36 == variableId) {
            setOriginalUnitPrice((String) variable);
        }
        else if (6 == variableId) {
            setDiscountsBean((DiscountsAmountsBean) variable);
        }
        else if (8 == variableId) {
            setPresenter((ClickHandler) variable);
        }
        else if (22 == variableId) {
            setSmsPrice((String) variable);
        }
        else if (40 == variableId) {
            setAnchorView((View) variable);
        }
        else if (24 == variableId) {
            setRechargeBean((SmsReChargeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOriginalUnitPrice(@Nullable String OriginalUnitPrice) {
        this.mOriginalUnitPrice = OriginalUnitPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setDiscountsBean(@Nullable DiscountsAmountsBean DiscountsBean) {
        // Moves the slot 0 observation from the previous bean to this one, so only changes in the
        // current bean reach onFieldChange.
        updateRegistration(0, DiscountsBean);
        this.mDiscountsBean = DiscountsBean;
        synchronized(this) {
            // Bit 0x1 is in both discount text masks, so a new bean refreshes both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSmsPrice(@Nullable String SmsPrice) {
        this.mSmsPrice = SmsPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setAnchorView(@Nullable View AnchorView) {
        this.mAnchorView = AnchorView;
    }
    @Override
    public void setRechargeBean(@Nullable SmsReChargeBean RechargeBean) {
        this.mRechargeBean = RechargeBean;
        synchronized(this) {
            // 0x20 drives the promotion image, the promotion name and the visibility of the header
            // views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, which holds the discounts bean, is the only slot registered. Any other slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDiscountsBean((DiscountsAmountsBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 dirties the whole bean bit 0x1, which refreshes both derived texts. Id 22 sets
     * 0x40 and id 1 sets 0x80, which refresh only the present-number text (mask 0x141) or the
     * discounts-amount text (mask 0x181). Any other id returns false and causes no rebind.
     */
    public final boolean onChangeDiscountsBean(DiscountsAmountsBean DiscountsBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change made while binding sets new bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String originalUnitPrice = mOriginalUnitPrice;
        String unitPriceHintTextAndroidStringSmsManagementBalanceSmsReChargeSmsOriginalUnitPriceHintOriginalUnitPrice = null;
        String amountDiscountpresentNumTextAndroidStringSmsManagementBalanceSmsReChargePresentedNumAmount = null;
        DiscountsAmountsBean discountsBean = mDiscountsBean;
        ClickHandler presenter = mPresenter;
        String amountDiscountpriceHintTextAndroidStringSmsManagementBalanceSmsReChargeSmsPriceHintSmsPrice = null;
        String smsPrice = mSmsPrice;
        String discountsAmountTextAndroidStringSmsManagementBalanceSmsReChargeDicountsAmountsAmountDiscount = null;
        String amountDiscountamount = null;
        String amountDiscountdiscount = null;
        ReChargeClickHandler presenterAndroidViewViewOnClickListener = null;
        boolean rechargeBeanActivityEffectiveInt1 = false;
        int rechargeBeanActivityEffective = 0;
        SmsReChargeBean rechargeBean = mRechargeBean;
        String rechargeBeanPromotionImgUrl = null;
        int rechargeBeanActivityEffectiveInt1GONE = 0;
        String rechargeBeanPromotionActiveName = null;
        int rechargeBeanActivityEffectiveInt1VISIBLE = 0;

        // The hint is formatted only when the unit price bit or a full rebind is pending. A null
        // price is still passed to getString as the format argument.
        if ((dirtyFlags & 0x102L) != 0) {
            unitPriceHintTextAndroidStringSmsManagementBalanceSmsReChargeSmsOriginalUnitPriceHintOriginalUnitPrice = this.unitPriceHintText.getResources().getString(R.string.sms_management_balance_sms_reCharge_sms_original_unit_price_hint, originalUnitPrice);
        }
        // The outer mask 0x1c1 is the union of the two inner masks, so both lookups are skipped
        // when no bean-related bit is set. For example, flags of 0x40 pass 0x1c1 and 0x141 but
        // fail 0x181, so getDiscount is read and getAmount is not.
        if ((dirtyFlags & 0x1c1L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                // read discountsBean.discount
                amountDiscountdiscount = (discountsBean != null) ? discountsBean.getDiscount() : null;
                amountDiscountpresentNumTextAndroidStringSmsManagementBalanceSmsReChargePresentedNumAmount = this.presentNumText.getResources().getString(R.string.sms_management_balance_sms_reCharge_presented_num, amountDiscountdiscount);
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // read discountsBean.amount
                amountDiscountamount = (discountsBean != null) ? discountsBean.getAmount() : null;
                discountsAmountTextAndroidStringSmsManagementBalanceSmsReChargeDicountsAmountsAmountDiscount = this.discountsAmountText.getResources().getString(R.string.sms_management_balance_sms_reCharge_dicounts_amounts, amountDiscountamount);
            }
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // With a null presenter the listener stays null, so the confirm button and the
            // agreement text lose their click handling.
            if(presenter != null) {
                // read presenter::onClick
                if (mViewModelClickHandlerAndroidViewViewOnClickListener == null) {
                    mViewModelClickHandlerAndroidViewViewOnClickListener = new ReChargeClickHandler();
                }
                presenterAndroidViewViewOnClickListener = mViewModelClickHandlerAndroidViewViewOnClickListener.bind(presenter);
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            amountDiscountpriceHintTextAndroidStringSmsManagementBalanceSmsReChargeSmsPriceHintSmsPrice = this.priceHintText.getResources().getString(R.string.sms_management_balance_sms_reCharge_sms_price_hint, smsPrice);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // A null bean leaves activityEffective at 0, so the plain layout is shown with a null
            // image URL and a null name.
            if (rechargeBean != null) {
                rechargeBeanPromotionImgUrl = rechargeBean.getPromotionImgUrl();
                rechargeBeanPromotionActiveName = rechargeBean.getPromotionActiveName();
                rechargeBeanActivityEffective = rechargeBean.getActivityEffective();
            }
            // read (rechargeBean.activityEffective) == (1)
            rechargeBeanActivityEffectiveInt1 = rechargeBeanActivityEffective == 1;
            if((dirtyFlags & 0x120L) != 0) {
                if(rechargeBeanActivityEffectiveInt1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // promotion views are shown only for an active promotion, the plain header otherwise
            rechargeBeanActivityEffectiveInt1GONE = rechargeBeanActivityEffectiveInt1 ? View.GONE : View.VISIBLE;
            rechargeBeanActivityEffectiveInt1VISIBLE = rechargeBeanActivityEffectiveInt1 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // Views are written only after every value is computed, and each write uses the same
            // mask as its computation, so no view is set from a value left null by a skipped
            // branch.
            TextViewBindingAdapter.setText(this.discountsAmountText, discountsAmountTextAndroidStringSmsManagementBalanceSmsReChargeDicountsAmountsAmountDiscount);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.presentNumText, amountDiscountpresentNumTextAndroidStringSmsManagementBalanceSmsReChargePresentedNumAmount);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.confirmButton.setOnClickListener(presenterAndroidViewViewOnClickListener);
            this.agreeText.setOnClickListener(presenterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mboundView1.setVisibility(rechargeBeanActivityEffectiveInt1VISIBLE);
            // The image is loaded whatever the visibility; with a null bean the URL passed is
            // null.
            ImageLoader.load(this.mboundView1, rechargeBeanPromotionImgUrl);
            this.mboundView2.setVisibility(rechargeBeanActivityEffectiveInt1VISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, rechargeBeanPromotionActiveName);
            this.mboundView3.setVisibility(rechargeBeanActivityEffectiveInt1VISIBLE);
            // mboundView4 always takes the opposite visibility to the three promotion views, so
            // only one of the two groups shows.
            this.mboundView4.setVisibility(rechargeBeanActivityEffectiveInt1GONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The checkbox listener depends on no variable, so it is set only on a full rebind.
            // The null argument installs no attribute-change listener.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, mCallback1, null);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.unitPriceHintText, unitPriceHintTextAndroidStringSmsManagementBalanceSmsReChargeSmsOriginalUnitPriceHintOriginalUnitPrice);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.priceHintText, amountDiscountpriceHintTextAndroidStringSmsManagementBalanceSmsReChargeSmsPriceHintSmsPrice);
        }
    }

    public static class ReChargeClickHandler implements View.OnClickListener{
        public ClickHandler presenter;

        @Override
        public void onClick(View arg0) {
            // Reached only through a listener that bind returned for a non-null presenter.
            presenter.onClick(arg0);
        }

        public ReChargeClickHandler bind(ClickHandler viewModel) {
            this.presenter = viewModel;
            // Returning null for a null presenter lets the result clear a listener when it is
            // assigned.
            return viewModel == null ? null : this;
        }
    }
    /**
     * mPresenter is read at the moment of the change, so a presenter set after binding is used
     * without reattaching the listener. sourceId is not checked because mCallback1 is the only
     * dispatcher created.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // presenter != null
        boolean presenterNull = false;
        // presenter
        ClickHandler presenter = mPresenter;


        presenterNull = (presenter) != (null);
        // Changes made while no presenter is set are dropped.
        if (presenterNull) {


            presenter.onCheckboxChanged(callbackArg_0, callbackArg_1);
        }
    }
}
