/*
 * Binds AddTemplateActivity's views and listeners in Butter Knife style. The constructor looks up
 * each required view in the source hierarchy and assigns it to the activity field, routes
 * right_text clicks to preview() through a debouncing listener, and forwards the editor's
 * afterTextChanged to editTemplateChanged. unbind undoes all of it, clearing fields and detaching
 * both listeners, and throws if called a second time.
 */
package com.brivitro.families.ztofamilies.business.setting.smssettings.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.framework.zrn.R;

public class AddTemplateActivity_ViewBinding implements Unbinder {
  public AddTemplateActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  public View rightTextView;

  /**
   * Kept with textWatcher so unbind can detach the watcher from the editor.
   */
  public View contentView;

  public TextWatcher textWatcher;

  @UiThread
  public AddTemplateActivity_ViewBinding(AddTemplateActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Throws if the view is absent; the description string names the field and method in that
    // error.
    View view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'preview'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.tv_template_tip, "field 'mTextViewTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_template_et, "field 'mEditTextTemplate' and method 'editTemplateChanged'");
    target.mEditTextTemplate = Utils.castView(view, R.id.tv_template_et, "field 'mEditTextTemplate'", EditText.class);
    contentView = view;
    // Only afterTextChanged forwards; the other two callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.editTemplateChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.tvSmsCount = Utils.findRequiredViewAsType(source, R.id.tv_sms_count, "field 'tvSmsCount'", TextView.class);
    target.tvMaxChar = Utils.findRequiredViewAsType(source, R.id.tv_max_char, "field 'tvMaxChar'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'mFlowLayout'", TagFlowLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTemplateActivity target = this.target;
    // A second unbind fails here, because the first one cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rightText = null;
    target.mTextViewTip = null;
    target.mEditTextTemplate = null;
    target.tvSmsCount = null;
    target.tvMaxChar = null;
    target.mFlowLayout = null;
    target.btnSave = null;

    // Detaching the listener stops the view holding the activity through target.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    ((TextView) contentView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    contentView = null;
  }
}
