/*
 * Declares an abstract binding for a registration-info layout. It holds non-null handles to a web
 * view, five edit texts, clear and toggle icons, title, error, hint, send-code, submit and login
 * texts, and eight separators plus two dividers. It also holds a @Bindable RegistViewModel for
 * subclasses to read. The constructor takes a long positional list of views, passes the binding
 * component, root and local field count to ViewDataBinding, and copies the views that have fields
 * into the final members. After that, none of the view handles can be reassigned.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel;

public abstract class FragmentRegistInfoBinding extends ViewDataBinding {

	@NonNull
	public final WebView agreementWeb;

	@NonNull
	public final AppCompatImageView clearEmailIcon;

	@NonNull
	public final AppCompatImageView clearNameIcon;

	@NonNull
	public final AppCompatImageView clearPhoneIcon;

	/**
	 * Five AppCompatEditText handles are declared: confirm password, email, name, password and
	 * phone. All of them are assigned once by the constructor.
	 */
	@NonNull
	public final AppCompatEditText confirmPasswordEdit;

	@NonNull
	public final AppCompatEditText emailEdit;

	@NonNull
	public final TextView errorText;

	@NonNull
	public final TextView hintText;

	@NonNull
	public final AppCompatTextView loginText;

	@NonNull
	public final AppCompatImageView logoImage;

	@NonNull
	public final AppCompatEditText nameEdit;

	@NonNull
	public final AppCompatEditText passwordEdit;

	@NonNull
	public final AppCompatEditText phoneEdit;

	/**
	 * The separator and divider handles are plain Views, held so that code can reach them by field
	 * instead of looking them up by id.
	 */
	@NonNull
	public final View separatorEight;

	@NonNull
	public final View separatorFive;

	@NonNull
	public final View separatorFour;

	@NonNull
	public final View separatorOne;

	@NonNull
	public final View separatorSeven;

	@NonNull
	public final View separatorSix;

	@NonNull
	public final View separatorThree;

	@NonNull
	public final View separatorTwo;

	@NonNull
	public final TextView sendCodeText;

	@NonNull
	public final AppCompatTextView submitText;

	@NonNull
	public final AppCompatImageView togglePasswordIcon;

	@NonNull
	public final AppCompatTextView titleText;

	@NonNull
	public final View topDivider;

	@NonNull
	public final View bottomDivider;

	@Bindable
	public RegistViewModel mViewModel;


	/**
	 * Arguments are positional, and many of them share a type such as View, TextView or
	 * AppCompatEditText. A call with the arguments misordered still compiles but assigns the wrong
	 * view to a field.
	 */
	public FragmentRegistInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatTextView titleText, AppCompatEditText phoneEdit, View topDivider, View bottomDivider,
		TextView passwordTitle, TextView nameTitle,
		WebView agreementWeb, AppCompatImageView logoImage, AppCompatEditText passwordEdit,
		AppCompatTextView confirmPasswordTitle, AppCompatEditText confirmPasswordEdit, AppCompatEditText nameEdit,
		AppCompatEditText emailEdit, AppCompatImageView clearPhoneIcon, TextView agreementText,
		AppCompatImageView clearNameIcon, TextView emailTitle, TextView passwordHint, TextView confirmPasswordHint,
		AppCompatImageView clearEmailIcon, TextView phoneTitle, AppCompatImageView togglePasswordIcon,
		TextView profileTitle, TextView sendCodeText, TextView errorText, TextView hintText,
		View separatorOne, View separatorTwo, View separatorThree, View separatorFour,
		View separatorFive, View separatorSix, View separatorSeven, View separatorEight, TextView rulesText,
		TextView captchaTitle, TextView kicker, TextView subtitle, TextView formTitle, TextView nameHint,
		AppCompatTextView emailHint, AppCompatTextView submitText, AppCompatTextView loginText) {
		// _localFieldCount tells ViewDataBinding how many observable fields a subclass will
		// register.
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.phoneEdit = phoneEdit;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
		this.agreementWeb = agreementWeb;
		this.logoImage = logoImage;
		this.passwordEdit = passwordEdit;
		this.confirmPasswordEdit = confirmPasswordEdit;
		this.nameEdit = nameEdit;
		this.emailEdit = emailEdit;
		this.clearPhoneIcon = clearPhoneIcon;
		this.clearNameIcon = clearNameIcon;
		this.clearEmailIcon = clearEmailIcon;
		this.togglePasswordIcon = togglePasswordIcon;
		this.sendCodeText = sendCodeText;
		this.errorText = errorText;
		this.hintText = hintText;
		this.separatorOne = separatorOne;
		this.separatorTwo = separatorTwo;
		this.separatorThree = separatorThree;
		this.separatorFour = separatorFour;
		this.separatorFive = separatorFive;
		this.separatorSix = separatorSix;
		this.separatorSeven = separatorSeven;
		this.separatorEight = separatorEight;
		this.submitText = submitText;
		this.loginText = loginText;
	}
}
