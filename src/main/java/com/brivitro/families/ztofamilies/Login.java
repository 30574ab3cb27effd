/*
 * Declares the binding contract for the login screen. The constructor receives the views the
 * layout's binding found and keeps many of them in public final fields, while four @Bindable
 * fields hold the data the layout reads. Subclasses implement the four abstract setters to store
 * those values. Callers work with the views directly through the fields and supply data through
 * the setters.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.brivitro.families.ztofamilies.business.account.mvvm.model.bean.LoginBean;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

/**
 * Holds the login screen's views plus four bindable values: the LoginBean, two boxed Boolean flags
 * and the BindingItem presenter.
 */
public abstract class Login extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and never changes, so callers may keep
     * the references for the life of the binding.
     */
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final Button registerButton;
    /**
     * Phone and password inputs share the ClearableEditText type, while codeInput below is a plain
     * EditText.
     */
    @NonNull
    public final ClearableEditText phoneInput;
    @NonNull
    public final ClearableEditText passwordInput;
    @NonNull
    public final AppCompatCheckBox agreementCheck;
    @NonNull
    public final CheckBox rememberCheck;
    /**
     * Tab bar from the FlycoTabLayout library, held as its concrete type so callers can use its
     * own API.
     */
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout topPanel;
    @NonNull
    public final RelativeLayout bottomPanel;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final AppCompatTextView linkText;
    @NonNull
    public final AppCompatTextView linkTextSecond;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @Bindable
    public LoginBean mLoginBean;
    /**
     * Boxed Boolean, so it stays null until setRememberPassword is called with a value.
     */
    @Bindable
    public Boolean mRememberPassword;
    /**
     * Also a boxed Boolean that is null until its setter runs.
     */
    @Bindable
    public Boolean mLoginEnabled;
    @Bindable
    public BindingItem mPresenter;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the view
     * parameters arrive already cast by the caller.
     */
    public Login(Object _bindingComponent, View _root, int _localFieldCount,
                    Guideline guidelineTop, AppCompatButton loginButton, Button registerButton, ClearableEditText phoneInput,
                    ClearableEditText passwordInput, AppCompatCheckBox agreementCheck, CheckBox rememberCheck, CommonTabLayout tabLayout,
                    EditText codeInput, LinearLayout formLayout, LinearLayout header, LinearLayout footer, TextView forgotText,
                    TextView registerText, Guideline guidelineMiddle, ProgressBar progressBar, RelativeLayout topPanel,
                    RelativeLayout bottomPanel, TextView hintText, TextView noticeText, Guideline guidelineBottom,
                    TextView tv031, AppCompatTextView linkText, AppCompatTextView linkTextSecond, TextView errorText, TextView tipText,
                    View dividerLeft, View dividerRight) {
        // ViewDataBinding keeps the root and component; the view fields are assigned only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.agreementCheck = agreementCheck;
        this.rememberCheck = rememberCheck;
        this.tabLayout = tabLayout;
        this.codeInput = codeInput;
        this.formLayout = formLayout;
        this.forgotText = forgotText;
        this.registerText = registerText;
        this.progressBar = progressBar;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.hintText = hintText;
        this.noticeText = noticeText;
        this.linkText = linkText;
        this.linkTextSecond = linkTextSecond;
        this.errorText = errorText;
        this.tipText = tipText;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
    }

    /**
     * Abstract, so the storing and any rebind come from the implementing subclass; the annotation
     * allows null.
     */
    public abstract void setLoginBean(@Nullable LoginBean loginBean);

    public abstract void setRememberPassword(@Nullable Boolean rememberPassword);

    public abstract void setLoginEnabled(@Nullable Boolean loginEnabled);

    /**
     * Takes the same nullable form as the other three setters.
     */
    public abstract void setPresenter(@Nullable BindingItem presenter);
}
