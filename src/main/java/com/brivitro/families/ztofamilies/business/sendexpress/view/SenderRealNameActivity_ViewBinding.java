/*
 * Connects SenderRealNameActivity's views to its fields and handlers by resource id, and unbind
 * undoes all of it. Each view is looked up with a required-view call that throws, using the given
 * description, when the view is missing, and is cast to the field's type where a field exists.
 * Every click handler passes the view to the single onViewClicked method, and the mobile edit text
 * also forwards editor actions and focus changes. Each view that got a listener is kept in a field
 * named after its id so that unbind can remove the listener.
 */
package com.brivitro.families.ztofamilies.business.sendexpress.view;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SenderRealNameActivity_ViewBinding implements Unbinder {
  public SenderRealNameActivity target;

  /**
   * These fields hold only the views that received listeners, for use in unbind; views bound to a
   * field alone are not kept here.
   */
  public View view2131297424;

  public View view2131296468;

  public View view2131296625;

  public View view2131296623;

  public View view2131297234;

  public View view2131296622;

  public View view2131296371;

  public View view2131297030;

  public View view2131296853;

  public View view2131297028;

  public View view2131296850;

  public View view2131297027;

  public View view2131296849;

  /**
   * Every lookup throws if its id is absent from source, so a layout that lacks any of these views
   * fails here rather than at first use.
   */
  public SenderRealNameActivity_ViewBinding(final SenderRealNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297424, "field 'mToolbarRightText' and method 'onViewClicked'");
    target.mToolbarRightText = Utils.castView(view, 2131297424, "field 'mToolbarRightText'", TextView.class);
    view2131297424 = view;
    // The debouncing listener drops further clicks until the current one has been handled, then
    // passes the view to onViewClicked, where its id tells the widgets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar, like the card, name, address and spinner fields below, gets a field but no
    // handler, so unbind only nulls it.
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131297421, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, 2131296468, "field 'mEditTextMobile', method 'onEditorAction', and method 'onFocusChanged'");
    target.mEditTextMobile = Utils.castView(view, 2131296468, "field 'mEditTextMobile'", EditText.class);
    view2131296468 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the KeyEvent reaches the activity, and the activity's return value decides whether
        // the editor action counts as consumed.
        return target.onEditorAction(event);
      }
    });
    // This is a second listener on the same view, which is why unbind clears both the
    // editor-action and focus listeners for it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, 2131296625, "field 'mImageButtonSound' and method 'onViewClicked'");
    target.mImageButtonSound = Utils.castView(view, 2131296625, "field 'mImageButtonSound'", ImageButton.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296623, "field 'mImageButtonScan' and method 'onViewClicked'");
    target.mImageButtonScan = Utils.castView(view, 2131296623, "field 'mImageButtonScan'", ImageButton.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditTextCardNo = Utils.findRequiredViewAsType(source, 2131296467, "field 'mEditTextCardNo'", EditText.class);
    target.mEditTextCardName = Utils.findRequiredViewAsType(source, 2131296466, "field 'mEditTextCardName'", EditText.class);
    view = Utils.findRequiredView(source, 2131297234, "field 'mTextViewArea' and method 'onViewClicked'");
    target.mTextViewArea = Utils.castView(view, 2131297234, "field 'mTextViewArea'", TextView.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditTextAddress = Utils.findRequiredViewAsType(source, 2131296464, "field 'mEditTextAddress'", EditText.class);
    target.mSpinnerCardType = Utils.findRequiredViewAsType(source, 2131297166, "field 'mSpinnerCardType'", Spinner.class);
    // The remaining views have no field, only a click handler, so they are found but never cast.
    view = Utils.findRequiredView(source, 2131296622, "method 'onViewClicked'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296371, "method 'onViewClicked'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297030, "method 'onViewClicked'");
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296853, "method 'onViewClicked'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297028, "method 'onViewClicked'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296850, "method 'onViewClicked'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297027, "method 'onViewClicked'");
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296849, "method 'onViewClicked'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SenderRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ten fields set in the constructor are cleared first, then each stored view loses its
    // listeners in the order they were attached.
    target.mToolbarRightText = null;
    target.mToolbar = null;
    target.mEditTextMobile = null;
    target.mImageButtonSound = null;
    target.mImageButtonScan = null;
    target.mEditTextCardNo = null;
    target.mEditTextCardName = null;
    target.mTextViewArea = null;
    target.mEditTextAddress = null;
    target.mSpinnerCardType = null;

    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    ((TextView) view2131296468).setOnEditorActionListener(null);
    view2131296468.setOnFocusChangeListener(null);
    view2131296468 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
