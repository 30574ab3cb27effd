/*
 * Abstract data-binding base for the add-staff form. The constructor is protected, so only a
 * subclass in code can create it. It takes thirteen views in its parameter order and stores each
 * in a public final field for screen code to read and fill. One bindable DialogBinder is stored
 * through the subclass's setHandler and is what the layout's bindings can reach.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of account_frg_staff_manager_add, the form that adds a staff member: name, phone, image and
 * SMS codes, password twice and the posts; the save and reload views click through the handler.
 */
public abstract class AccountFrgStaffManagerAddBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText nameEdit;

  @NonNull
  public final android.widget.EditText phoneEdit;

  @NonNull
  public final android.widget.EditText graphCodeEdit;

  @NonNull
  public final android.widget.ImageView graphCodeImage;

  @NonNull
  public final android.widget.EditText smsCodeEdit;

  /**
   * Typed as TextView, not Button, so a click on it reaches whatever listener is set on this
   * TextView.
   */
  @NonNull
  public final android.widget.TextView sendCodeButton;

  @NonNull
  public final android.widget.EditText passwordEdit;

  @NonNull
  public final android.widget.EditText confirmPasswordEdit;

  /**
   * A LinearLayout, so posts can be added to or removed from it as child views at run time.
   */
  @NonNull
  public final android.widget.LinearLayout postContainer;

  /**
   * The two post check boxes are separate fields. Nothing in this class links their checked
   * states.
   */
  @NonNull
  public final android.widget.CheckBox managerCheckBox;

  @NonNull
  public final android.widget.CheckBox operatorCheckBox;

  @NonNull
  public final android.widget.TextView reloadPosts;

  @NonNull
  public final android.widget.TextView saveButton;

  /**
   * Protected and written only through setHandler.
   */
  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mHandler;

  /**
   * The view parameters must arrive in this order. Several share the type EditText, so a swap
   * still compiles but, for example, puts the password into the name field.
   */
  protected AccountFrgStaffManagerAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText nameEdit,
      android.widget.EditText phoneEdit,
      android.widget.EditText graphCodeEdit,
      android.widget.ImageView graphCodeImage,
      android.widget.EditText smsCodeEdit,
      android.widget.TextView sendCodeButton,
      android.widget.EditText passwordEdit,
      android.widget.EditText confirmPasswordEdit,
      android.widget.LinearLayout postContainer,
      android.widget.CheckBox managerCheckBox,
      android.widget.CheckBox operatorCheckBox,
      android.widget.TextView reloadPosts,
      android.widget.TextView saveButton) {
    // Hands the base the binding component, root and observed field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.graphCodeEdit = graphCodeEdit;
    this.graphCodeImage = graphCodeImage;
    this.smsCodeEdit = smsCodeEdit;
    this.sendCodeButton = sendCodeButton;
    this.passwordEdit = passwordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.postContainer = postContainer;
    this.managerCheckBox = managerCheckBox;
    this.operatorCheckBox = operatorCheckBox;
    this.reloadPosts = reloadPosts;
    this.saveButton = saveButton;
  }

  public abstract void setHandler(@Nullable com.brivitro.families.ztofamilies.DialogBinder handler);
}
