package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
 * 0x1 contactPhone, 0x2 street, 0x4 managerName, 0x8 storeLabel, 0x10 storeName, 0x20 cityName,
 * 0x40 view model replaced, 0x80 full rebind.
 */
public class FragmentRegistInfoBindingImpl extends FragmentRegistInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to slots 7..31 of the array filled by mapBindings. Slots 0..6 hold the
     * root and the bound views, which are located by their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Copies passwordInput's text into street. The edit is dropped while no view model is set or
     * street is null.
     */
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.passwordInput);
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
                final MutableLiveData<String> street = mViewModel.street;
                n2 = n;
                if (street != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    street.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies confirmInput's text into contactPhone. The edit is dropped when the view model or
     * contactPhone is null.
     */
    public InverseBindingListener confirmInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.confirmInput);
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
                    contactPhone.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into managerName, with the same null rules.
     */
    public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.phoneInput);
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
                final MutableLiveData<String> managerName = mViewModel.managerName;
                n2 = n;
                if (managerName != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    managerName.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies codeInput's text into storeName, with the same null rules.
     */
    public InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.codeInput);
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
                    storeName.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies agreementText's text into cityName, with the same null rules.
     */
    public InverseBindingListener agreementTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.agreementText);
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
                final MutableLiveData<String> cityName = mViewModel.cityName;
                n2 = n;
                if (cityName != null) {
                    n2 = 1;
                }
                if (n2 != 0) {
                    cityName.setValue(castToString);
                }
            }
        }
    };
    /**
     * Copies protocolText's text into storeLabel, with the same null rules.
     */
    public InverseBindingListener protocolTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String castToString = TextViewBindingAdapter.getTextString((TextView)FragmentRegistInfoBindingImpl.this.protocolText);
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
                    storeLabel.setValue(castToString);
                }
            }
        }
    };
    /**
     * Pending-work bits, read and written only under synchronized(this). See the class comment for
     * the bit layout.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    
    static {
        // Keys are view ids and values are slot indexes. Each slot index must match the cast at
        // that position in the three-argument constructor.
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297388, 7);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297408, 8);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297389, 9);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.line1, 10);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297390, 11);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297522, 12);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297392, 13);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297397, 14);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297393, 15);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297524, 16);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131296932, 17);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297282, 18);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297528, 19);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297525, 20);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297391, 21);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297529, 22);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131296945, 23);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131298947, 24);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(R.id.line3, 25);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297394, 26);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297404, 27);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297395, 28);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297526, 29);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297396, 30);
        FragmentRegistInfoBindingImpl.viewIdIndex.put(2131297527, 31);
    }
    
    /**
     * 32 is the slot array size, one past the highest slot (31) in viewIdIndex.
     */
    public FragmentRegistInfoBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View root) {
        this(component, root, mapBindings(component, root, 32, FragmentRegistInfoBindingImpl.includedLayouts, FragmentRegistInfoBindingImpl.viewIdIndex));
    }
    
    /**
     * A local field count of 6 matches registration indexes 0..5, used by executeBindings and
     * onFieldChange.
     */
    public FragmentRegistInfoBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 6, (AppCompatEditText)array[2], (AppCompatEditText)array[17], (AppCompatTextView)array[23], (AppCompatEditText)array[6], (AppCompatEditText)array[1], (AppCompatEditText)array[4], (AppCompatImageView)array[18], (TextView)array[7], (AppCompatImageView)array[9], (TextView)array[11], (TextView)array[21], (TextView)array[13], (AppCompatImageView)array[15], (TextView)array[26], (AppCompatImageView)array[28], (TextView)array[30], (TextView)array[14], (TextView)array[27], (TextView)array[8], (View)array[10], (View)array[12], (View)array[25], (View)array[16], (View)array[20], (View)array[29], (View)array[31], (View)array[19], (View)array[22], (AppCompatTextView)array[24], (AppCompatTextView)array[3], (AppCompatTextView)array[5]);
        // invalidateAll below overwrites this, so the first pass always runs with exactly 0x80
        // set.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.passwordInput.setTag((Object)null);
        this.confirmInput.setTag((Object)null);
        this.phoneInput.setTag((Object)null);
        this.codeInput.setTag((Object)null);
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.agreementText.setTag((Object)null);
        this.protocolText.setTag((Object)null);
        // Lets this binding be looked up from the root view later.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Registration 4 (storeName) sets bit 0x10. Only field id 0, a whole-value change, marks it
     * dirty. Any other id returns false, so nothing is rebound.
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
     * Registration 1 (street) sets bit 0x2, and only for field id 0.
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
     * Registration 3 (storeLabel) sets bit 0x8, and only for field id 0.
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
     * Registration 2 (managerName) sets bit 0x4, and only for field id 0.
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
     * Registration 0 (contactPhone) sets bit 0x1, and only for field id 0.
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
     * Registration 5 (cityName) sets bit 0x20, and only for field id 0.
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
        // Snapshot and clear under the lock. A change that lands mid-pass then sets its bit again
        // and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RegistViewModel mViewModel = this.mViewModel;
        String contactPhoneValue;
        String streetValue;
        String managerNameValue;
        String storeLabelValue;
        String storeNameValue;
        String cityNameValue;
        // 0xFF covers every bit. With none set, no LiveData is read and every value stays null,
        // but none of the setText calls below run either.
        if ((mDirtyFlags & 0xFFL) != 0x0L) {
            // Each mask is one field bit plus 0x40 and 0x80, e.g. 0xC1 = 0x80 | 0x40 | 0x1. A new
            // view model or a full rebind therefore refreshes every field.
            if ((mDirtyFlags & 0xC1L) != 0x0L) {
                MutableLiveData<String> contactPhone;
                if (mViewModel != null) {
                    contactPhone = mViewModel.contactPhone;
                }
                else {
                    contactPhone = null;
                }
                // Re-registers slot 0 on each matching pass. After the view model changes, the old
                // LiveData stops marking bit 0x1 and the new one starts. Passing null drops the
                // observation.
                this.updateLiveDataRegistration(0, contactPhone);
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
                    street = mViewModel.street;
                }
                else {
                    street = null;
                }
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
                    managerName = mViewModel.managerName;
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
                    cityName = mViewModel.cityName;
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
            cityNameValue = null;
            contactPhoneValue = null;
            streetValue = null;
            managerNameValue = null;
            storeNameValue = null;
            storeLabelValue = null;
        }
        // Uses the same mask that filled streetValue. A null here therefore means the LiveData or
        // its value is null, not that the read was skipped.
        if ((mDirtyFlags & 0xC2L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.passwordInput, streetValue);
        }
        // Watchers are installed only on a full rebind (0x80). A view model swap keeps the
        // existing ones, because they read mViewModel at the moment of each edit.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            InverseBindingListener inverseBindingListener = this.passwordInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.confirmInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.confirmInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.phoneInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.codeInputandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.agreementTextandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.agreementText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
            inverseBindingListener = this.protocolTextandroidTextAttrChanged;
            TextViewBindingAdapter.setTextWatcher((TextView)this.protocolText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.confirmInput, contactPhoneValue);
        }
        if ((mDirtyFlags & 0xC4L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.phoneInput, managerNameValue);
        }
        if ((mDirtyFlags & 0xD0L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.codeInput, storeNameValue);
        }
        if ((mDirtyFlags & 0xE0L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.agreementText, cityNameValue);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.protocolText, storeLabelValue);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which every mask in executeBindings contains, so all six texts are
            // reset and the watchers installed. This replaces any pending bits rather than adding
            // to them.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration index given to updateLiveDataRegistration, and n2 the changed
        // field id. Unknown indexes return false.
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
     * Marks bit 0x40, so the next pass re-registers and refreshes all six fields. 41 is the
     * variable id reported to property listeners.
     */
    public void setViewModel(@Nullable final RegistViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 41 is accepted. Any other id returns false, so callers can tell this
        // binding has no such variable.
        if (41 == n) {
            this.setViewModel((RegistViewModel)o);
            return true;
        }
        return false;
    }
}
