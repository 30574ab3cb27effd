/*
 * Binds a login screen's views to four inputs: a presenter that gets clicks and checkbox changes,
 * an observable LoginBean whose account, password and verify code sync both ways with three text
 * fields, and two Booleans that pick which panels show and hide a tip. Each setter, and each
 * LoginBean field change, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and touches only the views whose bits are set. Text watchers write
 * typed text back into the current LoginBean, and checkbox changes come back through
 * CheckedChangeDispatcher into _internalCallbackOnCheckedChanged.
 */
package com.brivitro.families.ztofamilies;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.business.account.mvvm.model.bean.LoginBean;

public class LoginImpl extends Login implements CheckedChangeDispatcher.CheckedChangeCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16–28 of the 29-slot array that mapBindings fills. Slots 0–15 come
     * from the layout's binding tags, which the constructor clears with setTag(null) once the
     * views are found.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidelineBottom, 16);
        sViewsWithIds.put(R.id.guidelineMiddle, 17);
        sViewsWithIds.put(R.id.guidelineTop, 18);
        sViewsWithIds.put(R.id.tabLayout4, 19);
        sViewsWithIds.put(R.id.header, 20);
        sViewsWithIds.put(R.id.dividerLeft2, 21);
        sViewsWithIds.put(R.id.footer, 22);
        sViewsWithIds.put(R.id.agreementCheck, 23);
        sViewsWithIds.put(R.id.bottomPanel, 24);
        sViewsWithIds.put(R.id.tv031, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
        sViewsWithIds.put(R.id.linkTextSecond, 27);
        sViewsWithIds.put(R.id.linkText, 28);
    }

    /**
     * Bit set of pending changes: 0x1 is the LoginBean (replaced, or all its fields), 0x2 the
     * presenter, 0x4 rememberPassword and 0x8 loginEnabled. 0x10, 0x20 and 0x40 are single
     * LoginBean fields, and 0x80 is a full rebind. It starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x80, and every access is under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback1;
    /**
     * One click listener reused across rebinds; executeBindings only swaps the presenter it points
     * at.
     */
    public ClickHandler mClickHandlerPresenter;

    public LoginImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the total number of view slots, indices 0–28, matching the casts in the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public LoginImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 holds the LoginBean registered in
        // setLoginBean. Each argument is cast from a fixed slot, so these slot numbers must agree
        // with sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (android.widget.Button) bindings[10]
                , (com.brivitro.families.ztofamilies.view.widget.ClearableEditText) bindings[3]
                , (com.brivitro.families.ztofamilies.view.widget.ClearableEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
                , (android.widget.CheckBox) bindings[6]
                , (com.flyco.tablayout.CommonTabLayout) bindings[19]
                , (android.widget.EditText) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.ProgressBar) bindings[26]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (android.widget.TextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[7]
        );
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rememberCheck.setTag(null);
        this.codeInput.setTag(null);
        this.formLayout.setTag(null);
        this.forgotText.setTag(null);
        this.registerText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topPanel.setTag(null);
        this.hintText.setTag(null);
        this.tipText.setTag(null);
        this.errorText.setTag(null);
        this.noticeText.setTag(null);
        this.dividerRight.setTag(null);
        // Tags the root view with this binding so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        this.mCallback1 = new CheckedChangeDispatcher(this, 1);
        // Runs last so the first pass, flagged 0x80, sets every view and installs the watchers and
        // the checkbox listener built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: 0x80 alone is enough, because every mask tested
            // in executeBindings includes 0x80.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8, 15, 9 and 13 select presenter, LoginBean, rememberPassword and loginEnabled. Any
        // other id returns false, telling the caller the variable does not belong here, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setPresenter((BindingItem) variable);
        } else if (15 == variableId) {
            setLoginBean((LoginBean) variable);
        } else if (9 == variableId) {
            setRememberPassword((Boolean) variable);
        } else if (13 == variableId) {
            setLoginEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable BindingItem Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id setVariable uses, then schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setRememberPassword(@Nullable Boolean RememberPassword) {
        this.mRememberPassword = RememberPassword;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLoginEnabled(@Nullable Boolean LoginEnabled) {
        this.mLoginEnabled = LoginEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLoginBean(@Nullable LoginBean LoginBean) {
        // Moves observation slot 0 from the old bean to the new one, so later field changes on
        // this bean reach onFieldChange with localFieldId 0. A null bean just drops the old
        // registration.
        updateRegistration(0, LoginBean);
        this.mLoginBean = LoginBean;
        synchronized (this) {
            // 0x1 is in the 0x91, 0xa1 and 0xc1 masks, so all three text fields are re-read from
            // the new bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning true makes the base class schedule a rebind; false ignores
        // the change.
        switch (localFieldId) {
            case 0:
                return onLoginBeanChanged((LoginBean) object, fieldId);
        }
        return false;
    }

    public final boolean onLoginBeanChanged(LoginBean LoginBean, int fieldId) {
        // fieldId 0 means every field changed and maps to 0x1, which refreshes all three fields.
        // Ids 16, 17 and 37 map to 0x10, 0x20 and 0x40, and each of these bits sits in only one
        // text mask. For example, id 17 sets 0x20, matches only 0xa1, and rebinds passwordInput
        // alone. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made while views are being updated set
            // fresh bits and trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass uses one consistent set of values.
        BindingItem presenter = mPresenter;
        LoginBean loginBeanLoginBean = mLoginBean;
        Boolean rememberPassword = mRememberPassword;
        Boolean loginEnabled = mLoginEnabled;
        ClickHandler presenterClickHandler;
        // Mask 0x82 means a new presenter or a full rebind. With a presenter, the shared handler
        // is pointed at it; with none, the handler is null and the click listeners below are
        // cleared.
        if ((dirtyFlags & 0x82L) != 0 && presenter != null) {
            ClickHandler clickHandler = mClickHandlerPresenter;
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
                mClickHandlerPresenter = clickHandler;
            }
            presenterClickHandler = clickHandler.bind(presenter);
        } else {
            presenterClickHandler = null;
        }

        String loginBeanVerifyCode;
        String loginBeanAccount;
        String loginBeanPassword;
        // 0xf1 is the union of the three per-field masks. Each field is read only when its own
        // mask matches, and a null bean yields null text.
        if ((dirtyFlags & 0xf1L) != 0) {
            loginBeanVerifyCode = (dirtyFlags & 0xc1L) != 0 && loginBeanLoginBean != null
                    ? loginBeanLoginBean.getVerifyCode() : null;
            loginBeanAccount = (dirtyFlags & 0x91L) != 0 && loginBeanLoginBean != null
                    ? loginBeanLoginBean.getAccount() : null;
            loginBeanPassword = (dirtyFlags & 0xa1L) != 0 && loginBeanLoginBean != null
                    ? loginBeanLoginBean.getPassword() : null;
        } else {
            loginBeanPassword = null;
            loginBeanVerifyCode = null;
            loginBeanAccount = null;
        }

        int topPanelVisibility;
        String hintTextString;
        int forgotTextColor;
        int formVisibility;
        int registerTextColor;
        float forgotTextSize;
        float registerTextSize;
        // rememberPassword drives two mirrored styles, and null unboxes to false. Example: true
        // gives formLayout and dividerRight VISIBLE, topPanel GONE and hint text
        // account_forgot_pwd. It also gives forgotText the largest size in the selected color and
        // registerText the larger size in the normal color; false swaps each of these.
        if ((dirtyFlags & 0x84L) != 0) {
            boolean rememberPasswordBoolean = ViewDataBinding.safeUnbox(rememberPassword);
            if (rememberPasswordBoolean) {
                // These bits record the branch taken and exist only in the local copy, since
                // mDirtyFlags was already cleared.
                dirtyFlags |= 0x200L | 0x800L | 0x8000L | 0x20000L | 0x80000L;
            } else {
                dirtyFlags |= 0x100L | 0x400L | 0x4000L | 0x10000L | 0x40000L;
            }
            Resources forgotTextResources = this.forgotText.getResources();
            forgotTextSize = rememberPasswordBoolean
                    ? forgotTextResources.getDimension(R.dimen.default_font_size_largest)
                    : forgotTextResources.getDimension(R.dimen.default_font_size_larger);
            topPanelVisibility = rememberPasswordBoolean ? View.GONE : View.VISIBLE;
            hintTextString = this.hintText.getResources().getString(rememberPasswordBoolean
                    ? R.string.account_forgot_pwd : R.string.account_login_cant_obtain_sms_code);
            forgotTextColor = rememberPasswordBoolean
                    ? ViewDataBinding.getColorFromResource(this.forgotText, R.color.login_mode_selected)
                    : ViewDataBinding.getColorFromResource(this.forgotText, R.color.login_mode_normal);
            // Styling registerText from the negation keeps forgotText and registerText in opposite
            // styles in both branches.
            boolean rememberPasswordBoolean5 = !rememberPasswordBoolean;
            formVisibility = rememberPasswordBoolean ? View.VISIBLE : View.GONE;
            if (rememberPasswordBoolean5) {
                dirtyFlags |= 0x2000L | 0x800000L;
            } else {
                dirtyFlags |= 0x1000L | 0x400000L;
            }
            registerTextSize = this.registerText.getResources().getDimension(rememberPasswordBoolean5
                    ? R.dimen.default_font_size_largest : R.dimen.default_font_size_larger);
            registerTextColor = rememberPasswordBoolean5
                    ? ViewDataBinding.getColorFromResource(this.registerText, R.color.login_mode_selected)
                    : ViewDataBinding.getColorFromResource(this.registerText, R.color.login_mode_normal);
        } else {
            // Java requires the locals to be assigned; these defaults never reach a view because
            // the 0x84 block below is skipped as well.
            forgotTextSize = 0.0F;
            registerTextColor = 0;
            formVisibility = 0;
            hintTextString = null;
            registerTextSize = 0.0F;
            topPanelVisibility = 0;
            forgotTextColor = 0;
        }

        int loginEnabledViewGONEViewVISIBLE;
        // loginEnabled true hides tipText; false or null shows it.
        if ((dirtyFlags & 0x88L) != 0) {
            boolean loginEnabledBoolean1 = ViewDataBinding.safeUnbox(loginEnabled);
            dirtyFlags |= loginEnabledBoolean1 ? 0x200000L : 0x100000L;
            loginEnabledViewGONEViewVISIBLE = loginEnabledBoolean1 ? View.GONE : View.VISIBLE;
        } else {
            loginEnabledViewGONEViewVISIBLE = 0;
        }

        // All eight views share the one handler, and each passes itself as the View argument to
        // the presenter's onClick.
        if ((dirtyFlags & 0x82L) != 0) {
            this.loginButton.setOnClickListener(presenterClickHandler);
            this.registerButton.setOnClickListener(presenterClickHandler);
            this.forgotText.setOnClickListener(presenterClickHandler);
            this.registerText.setOnClickListener(presenterClickHandler);
            this.hintText.setOnClickListener(presenterClickHandler);
            this.tipText.setOnClickListener(presenterClickHandler);
            this.errorText.setOnClickListener(presenterClickHandler);
            this.noticeText.setOnClickListener(presenterClickHandler);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, loginBeanAccount);
        }
        // Only on a full rebind, because the watchers and the checkbox listener read mLoginBean
        // and mPresenter when an event fires rather than capturing values.
        if ((dirtyFlags & 0x80L) != 0) {
            // The last argument is called after each text change; the three nulls mean no before,
            // on or after text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, usernameListerer);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListerer);
            CompoundButtonBindingAdapter.setListeners(this.rememberCheck, mCallback1, null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeListerer);
        }
        // 0xa1 means the bean was replaced, the password field changed, or a full rebind.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, loginBeanPassword);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, loginBeanVerifyCode);
        }
        // Applies the rememberPassword results computed above; formVisibility is shared with
        // dividerRight so the two appear and disappear together.
        if ((dirtyFlags & 0x84L) != 0) {
            this.formLayout.setVisibility(formVisibility);
            this.forgotText.setTextColor(forgotTextColor);
            TextViewBindingAdapter.setTextSize(this.forgotText, forgotTextSize);
            this.registerText.setTextColor(registerTextColor);
            TextViewBindingAdapter.setTextSize(this.registerText, registerTextSize);
            this.topPanel.setVisibility(topPanelVisibility);
            TextViewBindingAdapter.setText(this.hintText, hintTextString);
            this.dividerRight.setVisibility(formVisibility);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.tipText.setVisibility(loginEnabledViewGONEViewVISIBLE);
        }
    }

    // Listener Stub Implementations
    public InverseBindingListener usernameListerer = new InverseBindingListener() {
        // Reads the phone field's current text and stores it as the bean's account. With no bean
        // set, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of loginBean.account
            //         is loginBean.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            com.brivitro.families.ztofamilies.business.account.mvvm.model.bean.LoginBean loginBean = mLoginBean;
            boolean loginBeanJavaLangObjectNull = (loginBean) != (null);
            if (loginBeanJavaLangObjectNull) {
                loginBean.setAccount(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back as usernameListerer, from passwordInput into the bean's password.
     */
    public InverseBindingListener passwordListerer = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginBean.password
            //         is loginBean.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            com.brivitro.families.ztofamilies.business.account.mvvm.model.bean.LoginBean loginBean = mLoginBean;
            boolean loginBeanJavaLangObjectNull = (loginBean) != (null);
            if (loginBeanJavaLangObjectNull) {
                loginBean.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back, from codeInput into the bean's verify code.
     */
    public InverseBindingListener codeListerer = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginBean.verifyCode
            //         is loginBean.setVerifyCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            com.brivitro.families.ztofamilies.business.account.mvvm.model.bean.LoginBean loginBean = mLoginBean;
            boolean loginBeanJavaLangObjectNull = (loginBean) != (null);
            if (loginBeanJavaLangObjectNull) {
                loginBean.setVerifyCode(callbackArg_0);
            }
        }
    };

    /**
     * Only rememberCheck feeds this callback in this class, so the body does not branch on
     * sourceId. With no presenter the change is dropped.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        BindingItem presenter = mPresenter;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onCheckboxChanged(callbackArg_0, callbackArg_1);
        }
    }

    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        /**
         * Presenter that onClick forwards to; replaced on each bind.
         */
        public BindingItem value;

        /**
         * Returns null for a null presenter, so callers clear the view listeners instead of
         * installing one with nothing to call.
         */
        public ClickHandler bind(BindingItem value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged.
            this.value.onClick(arg0);
        }
    }
}
