/*
 * Keeps six text views and six LiveData strings of a RegistViewModel in step in both directions.
 * setViewModel stores the model, marks it dirty and requests a rebind; executeBindings then takes
 * and clears the dirty flags under the lock, re-registers an observer on each affected LiveData in
 * slots 0 to 5, reads its value and writes it into the matching view. When a LiveData changes,
 * onFieldChange routes its slot to one handler that sets that field's bit, so the next pass
 * refreshes only that view. Typing goes the other way through text watchers, installed on a full
 * rebind, whose listeners write the text back into the LiveData.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import butterknife.R;

import com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel;

/**
 * Two-way text bindings between six views and six LiveData strings of RegistViewModel. Dirty bits:
 * 0x1 contactPhone, 0x2 remark, 0x4 contactName, 0x8 storeLabel, 0x10 storeName, 0x20 region,
 * 0x40 view model replaced, 0x80 full rebind.
 */
public class FragmentRegistInfoBindingImpl extends FragmentRegistInfoBinding {
    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 7 to 31 of the array mapBindings fills; the lower slots hold the root
     * and the six views the constructor untags.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Copies confirmPasswordEdit's text into remark. The edit is dropped while no view model is set or
     * remark is null.
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the watcher executeBindings installs on confirmPasswordEdit, once per text
        // change.
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.confirmPasswordEdit);
            final RegistViewModel mViewModel = FragmentRegistInfoBindingImpl.this.mViewModel;
            // n2 works as a flag: it becomes 1 only when the view model is set, and again below
            // only when its LiveData is non-null; n is just the zero it falls back to.
            final int n = 0;
            int n2;
            if (mViewModel != null) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            if (n2 != 0) {
                final MutableLiveData<String> street = mViewModel.remark;
                n2 = n;
                if (street != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    // setValue is LiveData's main-thread setter, and text watchers run on the UI
                    // thread. The new value comes back through slot 1 as bit 0x2, and the next
                    // pass's setText finds the edit already holds it and leaves it alone.
                    street.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies phoneEdit's text into contactPhone. The edit is dropped when the view model or
     * contactPhone is null.
     */
    public InverseBindingListener confirmInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.phoneEdit);
            final RegistViewModel mViewModel = FragmentRegistInfoBindingImpl.this.mViewModel;
            final int n = 0;
            int n2;
            if (mViewModel != null) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            if (n2 != 0) {
                final MutableLiveData<String> contactPhone = mViewModel.contactPhone;
                n2 = n;
                if (contactPhone != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    // Feeds back through slot 0 as bit 0x1, so only phoneEdit is refreshed on the
                    // next pass.
                    contactPhone.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies nameEdit's text into contactName, with the same null rules.
     */
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.nameEdit);
            final RegistViewModel mViewModel = FragmentRegistInfoBindingImpl.this.mViewModel;
            final int n = 0;
            int n2;
            if (mViewModel != null) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            if (n2 != 0) {
                final MutableLiveData<String> managerName = mViewModel.contactName;
                n2 = n;
                if (managerName != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    // Returns through slot 2 as bit 0x4, refreshing nameEdit only.
                    managerName.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies emailEdit's text into storeName, with the same null rules.
     */
    public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.emailEdit);
            final RegistViewModel mViewModel = FragmentRegistInfoBindingImpl.this.mViewModel;
            final int n = 0;
            int n2;
            if (mViewModel != null) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            if (n2 != 0) {
                final MutableLiveData<String> storeName = mViewModel.storeName;
                n2 = n;
                if (storeName != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    // Returns through slot 4 as bit 0x10, refreshing emailEdit only.
                    storeName.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies loginText's text into region, with the same null rules.
     */
    public InverseBindingListener agreementTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.loginText);
            final RegistViewModel mViewModel = FragmentRegistInfoBindingImpl.this.mViewModel;
            final int n = 0;
            int n2;
            if (mViewModel != null) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            if (n2 != 0) {
                final MutableLiveData<String> cityName = mViewModel.region;
                n2 = n;
                if (cityName != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    // Returns through slot 5 as bit 0x20, refreshing loginText only.
                    cityName.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies submitText's text into storeLabel, with the same null rules.
     */
    public InverseBindingListener protocolTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.submitText);
            final RegistViewModel mViewModel = FragmentRegistInfoBindingImpl.this.mViewModel;
            final int n = 0;
            int n2;
            if (mViewModel != null) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            if (n2 != 0) {
                final MutableLiveData<String> storeLabel = mViewModel.storeLabel;
                n2 = n;
                if (storeLabel != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    // Returns through slot 3 as bit 0x8, refreshing submitText only.
                    storeLabel.setValue(castToString);
                }
            }
        }
    };
    /**
     * Pending-work bits as listed on the class; every access after the constructor is made under
     * this object's lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    
    static {
        // Slot numbers continue after the seven lower entries; 25 ids take slots 7 through 31.
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.logoImage, 7);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.clear_email_icon, 8);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.passwordEdit, 9);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.line1, 10);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.send_code_text, 11);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.phoneTitle, 12);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.clear_name_icon, 13);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.clear_phone_icon, 14);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.time_picker_finish_time_text, 15);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.profileTitle, 16);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.union_product_name, 17);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.error_text, 18);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.locationText, 19);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.sendCodeText, 20);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.agreementWeb, 21);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.separatorFour, 22);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.customerPositionEdit, 23);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.separatorSixth, 24);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.line3, 25);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.separatorSeven, 26);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.separatorEight, 27);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.parentRelative, 28);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.errorText, 29);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.NO_DEBUG, 30);
        // This key is a literal int rather than an R.id constant; it takes slot 31, the last of
        // the 32.
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297527, 31);
    }
    
    public FragmentRegistInfoBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // 32 is the array size: the root, six bound views and the 25 indexed views (1 + 6 + 25).
        this(component, root, mapBindings(component, root, 32, FragmentRegistInfoBindingImpl.includedLayouts, FragmentRegistInfoBindingImpl.viewIdIndex));
    }
    
    public FragmentRegistInfoBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 6 is the number of local observable fields, one per LiveData registration slot 0 to 5.
        // Each slot's view is cast to the type the base constructor expects, and the nulls fill
        // parameters that get no slot here.
        super(dataBindingComponent, view, 6, (AppCompatTextView)array[19], (AppCompatEditText)array[2], (View)array[10], (View)array[25], null, null, (WebView)array[21], (AppCompatImageView)array[7], (AppCompatEditText)array[9], null, (AppCompatEditText)array[6], (AppCompatEditText)array[1], (AppCompatEditText)array[4], (AppCompatImageView)array[17], null, (AppCompatImageView)array[14], null, null, null, (AppCompatImageView)array[8], null, (AppCompatImageView)array[18], null, (TextView)array[11], (TextView)array[15], (TextView)array[13], (View)array[12], (View)array[16], (View)array[20], (View)array[22], (View)array[23], (View)array[24], (View)array[26], (View)array[27], null, null, null, null, null, null, null, (AppCompatTextView)array[5], (AppCompatTextView)array[3]);
        // All bits set, then replaced by invalidateAll below with 0x80, so the first
        // executeBindings is a full rebind: every mask includes 0x80, so all six fields are
        // registered and written and the six watchers installed.
        this.mDirtyFlags = -1L;
        // Bound views' tags are cleared once mapBindings has placed them in the array.
        this.confirmPasswordEdit.setTag((Object)null);
        this.phoneEdit.setTag((Object)null);
        this.nameEdit.setTag((Object)null);
        this.emailEdit.setTag((Object)null);
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.loginText.setTag((Object)null);
        this.submitText.setTag((Object)null);
        // Tags the root with this binding so it can be found again from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Registration 4 (storeName) sets bit 0x10 when the field id is 0; returning true tells the
     * base class to schedule a rebind, while any other id returns false and leaves the flags
     * alone.
     */
    public final boolean onFieldFourChanged(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Registration 1 (remark) sets bit 0x2, and only for field id 0.
     */
    public final boolean onFieldOneChanged(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Registration 3 (storeLabel) sets bit 0x8, again only for field id 0.
     */
    public final boolean onFieldThreeChanged(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Registration 2 (contactName) sets bit 0x4, and only for field id 0.
     */
    public final boolean onFieldTwoChanged(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Registration 0 (contactPhone) sets bit 0x1, again only for field id 0.
     */
    public final boolean onFieldZeroChanged(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Registration 5 (region) sets bit 0x20, and only for field id 0.
     */
    public final boolean onFieldFiveChanged(final MutableLiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        // The flags are copied and cleared in one locked step, so a bit set after this point is
        // kept for the following pass instead of being wiped by this one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once, so every field in this pass comes from the same instance.
        final RegistViewModel mViewModel = this.mViewModel;
        String contactPhoneValue;
        String streetValue;
        String managerNameValue;
        String storeLabelValue;
        String storeNameValue;
        String cityNameValue;
        // 0xFF covers all eight bits; with none set, every value stays null and none of the later
        // checks passes, so no view is touched.
        if ((mDirtyFlags & 0xFFL) != 0x0L) {
            // Each mask is the field's own bit plus 0x40 and 0x80. For example flags 0x1 (only
            // contactPhone changed) match 0xC1 but none of the other five masks, so just phoneEdit
            // is rewritten; flags 0x40 after setViewModel match all six.
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                MutableLiveData<String> contactPhone;
                if (mViewModel != null) {
                    contactPhone = mViewModel.contactPhone;
                }
                else {
                    contactPhone = null;
                }
                // Moves slot 0's observer to the current LiveData, or drops it when that is null,
                // so a replaced view model stops driving this view.
                this.updateLiveDataRegistration(0, contactPhone);
                // A missing view model or LiveData leaves the value null, and that null is still
                // written to the view below.
                if (contactPhone != null) {
                    contactPhoneValue = contactPhone.getValue();
                }
                else {
                    contactPhoneValue = null;
                }
            }
            else {
                contactPhoneValue = null;
            }
            if ((mDirtyFlags & 0xC2L) != 0x0L) {
                MutableLiveData<String> street;
                if (mViewModel != null) {
                    street = mViewModel.remark;
                }
                else {
                    street = null;
                }
                // Slot 1 follows remark; the same register-then-read order applies to each of the
                // six blocks.
                this.updateLiveDataRegistration(1, street);
                if (street != null) {
                    streetValue = street.getValue();
                }
                else {
                    streetValue = null;
                }
            }
            else {
                streetValue = null;
            }
            if ((mDirtyFlags & 0xC4L) != 0x0L) {
                MutableLiveData<String> managerName;
                if (mViewModel != null) {
                    managerName = mViewModel.contactName;
                }
                else {
                    managerName = null;
                }
                this.updateLiveDataRegistration(2, managerName);
                if (managerName != null) {
                    managerNameValue = managerName.getValue();
                }
                else {
                    managerNameValue = null;
                }
            }
            else {
                managerNameValue = null;
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                MutableLiveData<String> storeLabel;
                if (mViewModel != null) {
                    storeLabel = mViewModel.storeLabel;
                }
                else {
                    storeLabel = null;
                }
                this.updateLiveDataRegistration(3, storeLabel);
                if (storeLabel != null) {
                    storeLabelValue = storeLabel.getValue();
                }
                else {
                    storeLabelValue = null;
                }
            }
            else {
                storeLabelValue = null;
            }
            if ((mDirtyFlags & 0xD0L) != 0x0L) {
                MutableLiveData<String> storeName;
                if (mViewModel != null) {
                    storeName = mViewModel.storeName;
                }
                else {
                    storeName = null;
                }
                this.updateLiveDataRegistration(4, storeName);
                if (storeName != null) {
                    storeNameValue = storeName.getValue();
                }
                else {
                    storeNameValue = null;
                }
            }
            else {
                storeNameValue = null;
            }
            if ((mDirtyFlags & 0xE0L) != 0x0L) {
                MutableLiveData<String> cityName;
                if (mViewModel != null) {
                    cityName = mViewModel.region;
                }
                else {
                    cityName = null;
                }
                this.updateLiveDataRegistration(5, cityName);
                if (cityName != null) {
                    cityNameValue = cityName.getValue();
                }
                else {
                    cityNameValue = null;
                }
            }
            else {
                cityNameValue = null;
            }
        }
        else {
            // None of the later checks can pass here, since each needs a bit in 0xFF; these
            // assignments only satisfy definite assignment.
            cityNameValue = null;
            contactPhoneValue = null;
            streetValue = null;
            managerNameValue = null;
            storeNameValue = null;
            storeLabelValue = null;
        }
        // remark goes to confirmPasswordEdit ahead of the watcher block, so on a full rebind its
        // first text is written before its watcher exists.
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.confirmPasswordEdit, streetValue);
        }
        // Only a full rebind (0x80) installs watchers; replacing the view model keeps the existing
        // ones, which read mViewModel afresh on every change. setTextWatcher removes the watcher
        // it added earlier, so repeated full rebinds do not stack them.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            InverseBindingListener inverseBindingListener = this.passwordInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.confirmPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.confirmInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.phoneInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.codeInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.agreementTextandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.loginText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.protocolTextandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.submitText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
        // The adapter's setText returns early when the text already matches, which stops the edit,
        // LiveData, edit cycle from looping and leaves the cursor where it is.
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.phoneEdit, contactPhoneValue);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.nameEdit, managerNameValue);
        }
        if ((mDirtyFlags & 0xD0L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.emailEdit, storeNameValue);
        }
        if ((mDirtyFlags & 0xE0L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.loginText, cityNameValue);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.submitText, storeLabelValue);
        }
    }
    
    /**
     * True whenever any bit is set, including the all-ones value during construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Assigns 0x80 rather than OR-ing it; dropping the other bits loses nothing because 0x80 is
     * part of every field mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        this.requestRebind();
    }
    
    /**
     * n is the slot given to updateLiveDataRegistration and n2 the field id; slots map as 0
     * contactPhone, 1 remark, 2 contactName, 3 storeLabel, 4 storeName, 5 region, each to bit 1 <<
     * slot. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onFieldFiveChanged((MutableLiveData<String>)o, n2);
            }
            case 4: {
                return this.onFieldFourChanged((MutableLiveData<String>)o, n2);
            }
            case 3: {
                return this.onFieldThreeChanged((MutableLiveData<String>)o, n2);
            }
            case 2: {
                return this.onFieldTwoChanged((MutableLiveData<String>)o, n2);
            }
            case 1: {
                return this.onFieldOneChanged((MutableLiveData<String>)o, n2);
            }
            case 0: {
                return this.onFieldZeroChanged((MutableLiveData<String>)o, n2);
            }
        }
    }
    
    /**
     * Marks bit 0x40, so the next pass re-registers and refreshes all six fields. 40 is the
     * variable id reported to property listeners.
     */
    public void setViewModel(@Nullable final RegistViewModel mViewModel) {
        // Written outside the lock; executeBindings reads it only once per pass.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(40);
        // Several setter calls before the scheduled pass are folded into one executeBindings.
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 40 (BR.viewModel) is accepted. Any other id returns false, so callers
        // can tell this binding has no such variable.
        if (40 == n) {
            // null is accepted and clears the view model, leaving every view null on the next
            // pass; a value of another type throws ClassCastException.
            this.setViewModel((RegistViewModel)o);
            return true;
        }
        return false;
    }
}
