/*
 * Binds a layout with three text views and an add button to an OtherMailDetailBean and a
 * DialogBinder. setDetail and setActionHandler store their value, set a dirty bit and request a
 * rebind. executeBindings later takes and clears the bits, copies the bean's course, siteName and
 * account into mboundView1, etSiteName and etAccount, and gives btnAdd a listener that forwards
 * clicks to the handler. mDirtyFlags is shared between the setters and executeBindings under a
 * lock on this binding, so a setter called during a pass is kept for the next pass rather than
 * lost.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MailFragOpeningOtherMaillingBindingImpl extends MailFragOpeningOtherMaillingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids of views that get no data or listener to slots 5 to 20 of the bindings
        // array; slots 0 to 4 hold the root and the four views this class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin, 5);
        sViewsWithIds.put(R.id.containerFahrt, 6);
        sViewsWithIds.put(R.id.settingActionTab2, 7);
        sViewsWithIds.put(R.id.textview4, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.textView14, 10);
        sViewsWithIds.put(R.id.container2, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.view125, 13);
        sViewsWithIds.put(R.id.textView3, 14);
        sViewsWithIds.put(R.id.editText3, 15);
        sViewsWithIds.put(R.id.view310, 16);
        sViewsWithIds.put(R.id.textView8, 17);
        sViewsWithIds.put(R.id.view210, 18);
        sViewsWithIds.put(R.id.textView9, 19);
        sViewsWithIds.put(R.id.flowlayout, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    public MailClickForwarder mClickListener;

    public MailFragOpeningOtherMaillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 is the bindings array length, one past the top slot 20, so a new slot in
        // sViewsWithIds needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public MailFragOpeningOtherMaillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the base constructor by position, so this cast list must follow its
        // parameter order; the 0 says no observable local fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[5]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; only the
        // root and the bound views in slots 0 to 4 are cleared.
        this.btnAdd.setTag(null);
        this.etAccount.setTag(null);
        this.etSiteName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // invalidateAll comes after every view field is assigned, because the pass it schedules
        // reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, which replaces the all-ones start value; 0x4 is
                // the full-rebind bit, and both masks in executeBindings (0x5 and 0x6) contain it,
                // so every view is refreshed.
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
        // Any other id returns false so the caller knows this binding has no such variable; 19 and
        // 8 are the same ids the setters pass to notifyPropertyChanged.
        if (19 == variableId) {
            setDetail((com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean) variable);
        }
        else if (8 == variableId) {
            setActionHandler((com.brivitro.families.ztofamilies.DialogBinder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable com.brivitro.families.ztofamilies.DialogBinder ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailCourse = null;
        java.lang.String detailSiteName = null;
        java.lang.String detailAccount = null;
        com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean detail = mDetail;
        MailClickForwarder activityCliclEvents = null;
        com.brivitro.families.ztofamilies.DialogBinder actionHandler = mActionHandler;

        // Example: after only setDetail the flags are 0x1; 0x1 & 0x5 is nonzero, so the texts are
        // refreshed, while 0x1 & 0x6 is 0, so the button's listener is left alone. A null detail
        // leaves all three strings null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (detail != null) {
                    // read detail.course
                    detailCourse = detail.getCourse();
                    // read detail.siteName
                    detailSiteName = detail.getSiteName();
                    // read detail.account
                    detailAccount = detail.getAccount();
                }
        }
        // The one forwarder kept in mClickListener is re-pointed at each new handler, so btnAdd
        // keeps the same listener object across rebinds.
        if ((dirtyFlags & 0x6L) != 0) {

                // reuse one listener bound to actionHandler, or none when it is null
                activityCliclEvents = (actionHandler) != null ? (((mClickListener == null) ? (mClickListener = new MailClickForwarder()).setValue(actionHandler) : mClickListener.setValue(actionHandler))) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnAdd.setOnClickListener(activityCliclEvents);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, detailAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSiteName, detailSiteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailCourse);
        }
    }
    // Listener Stub Implementations
    public static class MailClickForwarder implements android.view.View.OnClickListener{
        /**
         * Handler that onClick forwards each click and its view to; executeBindings installs this
         * forwarder only while the handler is non-null.
         */
        public com.brivitro.families.ztofamilies.DialogBinder value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }

        public MailClickForwarder setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
            this.value = value;
            // Returning null for a null handler makes the caller's expression install no listener
            // on btnAdd.
            return value == null ? null : this; 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
