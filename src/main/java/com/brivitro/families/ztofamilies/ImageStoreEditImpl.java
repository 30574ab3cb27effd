/*
 * Binds a store-information edit form to an editable store bean and to a click handler, in both
 * directions. The constructor maps the layout's views into slots, hands them to the base class and
 * calls invalidateAll, so the first executeBindings writes every field and installs the text
 * watchers. Two setters store the handler and the bean, and observed bean changes reach
 * onFieldChange; all of these OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits, then updates only the views whose masks match. Each inverse listener
 * copies one edited view's text back into the bean.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageStoreEditImpl extends ImageStoreEdit  {

    /**
     * Always null because this layout has no included sub-layouts, so mapBindings gets nothing to
     * inflate as a child binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 22 through 61 of the bindings array that mapBindings fills. Views
     * without an entry here fill slots 0 to 21, and the constructor clears the tags on those.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baseMessage, 22);
        sViewsWithIds.put(R.id.backGround_Bar, 23);
        sViewsWithIds.put(R.id.backTop, 24);
        sViewsWithIds.put(R.id.baseMessage_shu, 25);
        sViewsWithIds.put(R.id.top_view0, 26);
        sViewsWithIds.put(R.id.name_view00, 27);
        sViewsWithIds.put(R.id.top_view1, 28);
        sViewsWithIds.put(R.id.name_view10, 29);
        sViewsWithIds.put(R.id.top_view2, 30);
        sViewsWithIds.put(R.id.name_view20, 31);
        sViewsWithIds.put(R.id.top_view3, 32);
        sViewsWithIds.put(R.id.name_view30, 33);
        sViewsWithIds.put(R.id.top_view4, 34);
        sViewsWithIds.put(R.id.alias_view, 35);
        sViewsWithIds.put(R.id.businessHours_view, 36);
        sViewsWithIds.put(R.id.top_view6, 37);
        sViewsWithIds.put(R.id.address_view, 38);
        sViewsWithIds.put(R.id.top_view7, 39);
        sViewsWithIds.put(R.id.liveInfo_view, 40);
        sViewsWithIds.put(R.id.home, 41);
        sViewsWithIds.put(R.id.divide, 42);
        sViewsWithIds.put(R.id.businessHours_view2, 43);
        sViewsWithIds.put(R.id.logo_view, 44);
        sViewsWithIds.put(R.id.code_view, 45);
        sViewsWithIds.put(R.id.photo_view, 46);
        sViewsWithIds.put(R.id.top_view5, 47);
        sViewsWithIds.put(R.id.ll_icon_ll, 48);
        sViewsWithIds.put(R.id.iconText, 49);
        sViewsWithIds.put(R.id.camera_iconll, 50);
        sViewsWithIds.put(R.id.top_view11, 51);
        sViewsWithIds.put(R.id.save_Bar, 52);
        sViewsWithIds.put(R.id.technicalSupport, 53);
        sViewsWithIds.put(R.id.btn_saveBar, 54);
        sViewsWithIds.put(R.id.deleteBar, 55);
        sViewsWithIds.put(R.id.revocation_view, 56);
        sViewsWithIds.put(R.id.btn_cancelBar, 57);
        sViewsWithIds.put(R.id.yuyinBar, 58);
        sViewsWithIds.put(R.id.help_view, 59);
        sViewsWithIds.put(R.id.deleteTextView, 60);
        sViewsWithIds.put(R.id.top_view22, 61);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public OnClickListenerImpl mModelClickHandlerAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener storePhoneTextListener = new InverseBindingListener() {
        // Runs on every text change in nameEdit and copies the text to storePhone. The bean is
        // read once into a local, and an edit made while no bean is bound is dropped.
        @Override
        public void onChange() {
            // Inverse of model.storePhone
            //         is model.setStorePhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // If the bean's setter reports a change, onChangeStoreInfo sets a dirty bit and
                // executeBindings writes this same text back into nameEdit.
                // TextViewBindingAdapter.setText skips unchanged text, so the round trip does not
                // loop.
                model.setStorePhone(callbackArg_0);
            }
        }
    };
    /**
     * addressEdit text goes to storeName. It is dropped while no bean is bound.
     */
    public InverseBindingListener storeNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.storeName
            //         is model.setStoreName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setStoreName(callbackArg_0);
            }
        }
    };
    /**
     * remarkEdit text goes to storeCode. It is dropped while no bean is bound.
     */
    public InverseBindingListener storeCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.storeCode
            //         is model.setStoreCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // The status watcher on codeEdit exists only after the first pass with bit 0x100.
                // Edits before that pass are never copied to the bean.
                model.setStoreCode(callbackArg_0);
            }
        }
    };
    /**
     * codeEdit text goes to status. The same view also carries the click listener set in
     * executeBindings.
     */
    public InverseBindingListener statusTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.status
            //         is model.setStatus((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // Status has no bit of its own in onChangeStoreInfo. Its new value reaches
                // codeEdit again only when a whole-bean change (0x1) or invalidateAll (0x100) is
                // handled.
                model.setStatus(callbackArg_0);
            }
        }
    };
    /**
     * searchEdit text goes to contactName, the value that executeBindings fills it with
     * (contactNameValue).
     */
    public InverseBindingListener contactNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.contactName
            //         is model.setContactName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // contactName is written here, but executeBindings fills searchEdit from
                // contactNameValue and shows contactName in subHeaderText. Text typed into
                // searchEdit therefore reaches subHeaderText only on a 0x1 or 0x100 pass.
                model.setContactName(callbackArg_0);
            }
        }
    };
    /**
     * labelText9 text goes to address. It is dropped while no bean is bound.
     */
    public InverseBindingListener addressTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.address
            //         is model.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(labelText9);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAddress(callbackArg_0);
            }
        }
    };
    /**
     * labelText1 text goes to contactPhone. It is dropped while no bean is bound.
     */
    public InverseBindingListener contactPhoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.contactPhone
            //         is model.setContactPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(labelText1);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setContactPhone(callbackArg_0);
            }
        }
    };
    /**
     * labelText4 text goes to alias. It is dropped while no bean is bound.
     */
    public InverseBindingListener aliasTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.alias
            //         is model.setAlias((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(labelText4);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAlias(callbackArg_0);
            }
        }
    };
    /**
     * labelText10 text goes to businessHours. secondBusinessHoursTextListener writes to the same
     * property.
     */
    public InverseBindingListener businessHoursTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.businessHours
            //         is model.setBusinessHours((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(labelText10);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setBusinessHours(callbackArg_0);
            }
        }
    };
    /**
     * labelText10 and labelText12 both write businessHours, so the view edited last decides the stored
     * value. executeBindings then shows that one value in both views once 0x80 or 0x1 is set.
     */
    public InverseBindingListener secondBusinessHoursTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.businessHours
            //         is model.setBusinessHours((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(labelText12);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean model = mStoreInfo;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setBusinessHours(callbackArg_0);
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;


    /**
     * mapBindings walks the root view into a 62-slot array, indices 0 to 61, using sViewsWithIds
     * for the id-mapped views. The second constructor then takes views out of that array by slot.
     */
    public ImageStoreEditImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the base class is the number of observed local fields. The only one is the
     * store bean, which setStoreInfo registers at index 0.
     */
    public ImageStoreEditImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[59]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[55]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[57]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.ImageView) bindings[61]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ScrollView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[37]
            );
        // Clears the tags that mapBindings used to find these views, so the tags do not remain on
        // the widgets. The id-mapped views in slots 22 and above were found by id and need no
        // clearing.
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.helpIcon.setTag(null);
        this.nameEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.labelText1.setTag(null);
        this.clearIcon.setTag(null);
        this.saveButton.setTag(null);
        this.labelText2.setTag(null);
        // Slot 0 is the layout root. It is held here because the base-class constructor does not
        // receive it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        this.subHeaderText.setTag(null);
        this.searchEdit.setTag(null);
        this.labelText6.setTag(null);
        this.labelText9.setTag(null);
        this.labelText4.setTag(null);
        this.labelText10.setTag(null);
        this.labelText12.setTag(null);
        this.labelText3.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value of mDirtyFlags with 0x100 and schedules the first
        // full pass.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing. This is enough because every mask tested in executeBindings
     * includes 0x100, so one full pass rewrites all text, rebinds the click listener and installs
     * the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still unhandled. executeBindings sets mDirtyFlags back to zero,
     * so this returns false again after a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 8 goes to setModel and 2 goes to setStoreInfo. Any other id
     * returns false so the caller knows this binding has no such variable. A value of the wrong
     * type for 8 or 2 throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else if (2 == variableId) {
            setStoreInfo((com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the lock is taken. Bit 0x2 only gates the click-listener block,
     * so a new handler never causes any text to be rewritten.
     */
    @Override
    public void setModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id 8 that setVariable uses for the
        // handler.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Moves the observation at local field 0 to the new bean before storing it, so field changes
     * from the previous bean stop reaching onFieldChange. Bit 0x1 then makes every bean-backed
     * view refresh on the next pass.
     */
    @Override
    public void setStoreInfo(@Nullable com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean StoreInfo) {
        updateRegistration(0, StoreInfo);
        this.mStoreInfo = StoreInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only registration made in this binding. Any other index returns false
     * and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreInfo((com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a bean field-change id into its own dirty bit. The bit then selects one group of reads
     * and view writes in executeBindings; for example, 32 sets 0x8, which refreshes only
     * storePhone in nameEdit. Returning true tells the caller that a rebind is needed, and
     * returning false ignores the change.
     */
    public final boolean onChangeStoreInfo(com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean StoreInfo, int fieldId) {
        // Field id 0 means the whole bean changed. That is the same bit setStoreInfo sets, and it
        // refreshes every bean-backed view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
            // Region, district, status, alias, contactName and contactNameValue have no per-field
            // id here. Changes to them show up only on a whole-bean (0x1) or invalidateAll (0x100)
            // pass.
            return false;
    }

    /**
     * Runs in two phases. It first reads the bean values needed by the dirty bits into locals,
     * then writes them to views under the same masks. Each mask ORs a field bit with 0x1 and
     * 0x100, so a bean swap or full invalidation refreshes every field while a single-field change
     * touches one group. Locals start as null, so with no bean bound the matching views receive
     * null text.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock. A change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler and bean are each read once into locals, so a concurrent setter cannot
        // change them in the middle of the pass.
        com.brivitro.families.ztofamilies.ClickHandler model = mModel;
        java.lang.String servedTimeValueStoreInfoGetContactPhone = null;
        com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean storeInfo = mStoreInfo;
        java.lang.String districtStoreInfoGetRegion = null;
        java.lang.String servedTimeValue = null;
        java.lang.String storeInfoContactName = null;
        android.view.View.OnClickListener modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener = null;
        java.lang.String storeNameStoreInfoGetContactNameValue = null;
        java.lang.String district = null;
        java.lang.String aliasStoreInfoGetStatus = null;
        java.lang.String storeInfoGetStoreCode = null;
        java.lang.String storeInfoGetAddress = null;
        java.lang.String servedTimeValueStoreInfoGetStorePhone = null;
        java.lang.String storeNameStoreInfoGetStoreName = null;
        java.lang.String storeInfoGetAlias = null;

        // 0x1ff is the union of all nine bits. The bean is read only when at least one
        // bean-related bit is set. A handler-only change (0x2) still enters this block, but each
        // inner mask then fails.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // The six values read here have no individual bit in onChangeStoreInfo. They are
                // read only when the whole bean changed or everything was invalidated.
                if ((dirtyFlags & 0x101L) != 0) {

                        if (storeInfo != null) {
                            // read storeInfo.region
                            districtStoreInfoGetRegion = storeInfo.getRegion();
                            // read storeInfo.contactNameValue
                            storeNameStoreInfoGetContactNameValue = storeInfo.getContactNameValue();
                            // read storeInfo.contactName
                            storeInfoContactName = storeInfo.getContactName();
                            // read storeInfo.status
                            aliasStoreInfoGetStatus = storeInfo.getStatus();
                            // read storeInfo.alias
                            storeInfoGetAlias = storeInfo.getAlias();
                            // read storeInfo.district
                            district = storeInfo.getDistrict();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (storeInfo != null) {
                            // read storeInfo.contactPhone
                            servedTimeValueStoreInfoGetContactPhone = storeInfo.getContactPhone();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (storeInfo != null) {
                            // read storeInfo.businessHours
                            servedTimeValue = storeInfo.getBusinessHours();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (storeInfo != null) {
                            // read storeInfo.storeCode
                            storeInfoGetStoreCode = storeInfo.getStoreCode();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (storeInfo != null) {
                            // read storeInfo.address
                            storeInfoGetAddress = storeInfo.getAddress();
                        }
                }
                // Worked case: a bean change with field id 32 gives dirtyFlags 0x8. 0x8 & 0x109 is
                // non-zero, so storePhone is read here and later written to nameEdit, and every
                // other mask test is zero.
                if ((dirtyFlags & 0x109L) != 0) {

                        if (storeInfo != null) {
                            // read storeInfo.storePhone
                            servedTimeValueStoreInfoGetStorePhone = storeInfo.getStorePhone();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (storeInfo != null) {
                            // read storeInfo.storeName
                            storeNameStoreInfoGetStoreName = storeInfo.getStoreName();
                        }
                }
        }
        // 0x102 means a new handler or a full invalidation. The shared OnClickListenerImpl is
        // created on first use and then reused; setValue points it at the current handler and
        // returns it.
        if ((dirtyFlags & 0x102L) != 0) {

                if (model != null) {
                    // read model::onClick
                    modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener = (((mModelClickHandlerAndroidViewViewOnClickListener == null) ? (mModelClickHandlerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelClickHandlerAndroidViewViewOnClickListener).setValue(model));
                }
        }
        // Runs even when the handler is null, which clears the listeners on all these views.
        if ((dirtyFlags & 0x102L) != 0) {

                // model::onClick(android.view.View), or no listener when model is null
                cancelButton.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                deleteButton.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                helpIcon.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                codeEdit.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                labelText1.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                clearIcon.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                saveButton.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                labelText2.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                labelText9.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                labelText4.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                labelText10.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                labelText12.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
                labelText3.setOnClickListener(modelJavaLangObjectNullModelClickHandlerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, servedTimeValueStoreInfoGetStorePhone);
        }
        // Only invalidateAll sets 0x100, and the constructor calls it, so the watchers are
        // installed on the first pass. Each watcher calls its inverse listener after a text
        // change, which writes the edited text into the bean.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, storePhoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, storeNameTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, storeCodeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, statusTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactNameTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelText9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactPhoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aliasTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelText10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, businessHoursTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.labelText12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondBusinessHoursTextListener);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, storeNameStoreInfoGetStoreName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, storeInfoGetStoreCode);
        }
        // Whole-bean group: codeEdit, headerText, subHeaderText, searchEdit, labelText6 and
        // labelText4 are all refreshed together from the values read under mask 0x101.
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, aliasStoreInfoGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, district);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subHeaderText, storeInfoContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, storeNameStoreInfoGetContactNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText6, districtStoreInfoGetRegion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText4, storeInfoGetAlias);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText9, storeInfoGetAddress);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText1, servedTimeValueStoreInfoGetContactPhone);
        }
        // Both views show the same businessHours value, so an edit in either one appears in the
        // other once bit 0x80 is handled.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText10, servedTimeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText12, servedTimeValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to. setValue replaces it each time executeBindings
         * rebinds a non-null handler.
         */
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returning null for a null handler lets a caller pass the result straight to
         * setOnClickListener so that no listener is set. executeBindings calls this only with a
         * non-null handler.
         */
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click from every view that carries this listener to the one handler,
            // which receives the clicked view as its argument.
            this.value.onClick(arg0); 
        }
    }
}
