/*
 * Binds the views of a NoticeCenterFragment layout to the fragment's fields and sends clicks and
 * search-box editor actions back to the fragment; unbind undoes both. The constructor looks up
 * each view by id in the source view through Butter Knife's Utils, which throws when a required
 * view is missing or has the wrong type. It assigns the fragment's fields and keeps its own
 * reference to every view that got a listener. unbind must follow the constructor and can run only
 * once: it nulls the fragment fields, removes listeners through the kept references, and throws if
 * called a second time.
 */
package com.brivitro.families.ztofamilies.business.smsrecord.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;

public class NoticeCenterFragment_ViewBinding implements Unbinder {
  public NoticeCenterFragment target;

  /**
   * Each View field here holds a view that got a listener, so unbind can remove that listener
   * later; the names don't follow the ids, for example viewSms holds R.id.spinnerType and
   * viewReturn holds R.id.spinnerSearch.
   */
  public View viewToolbarRightIco;

  public View viewEditTextSearch;

  public View viewRepetitionIssue;

  public View viewSms;

  public View viewReturn;

  public View viewShortCode;

  public View viewRepeat;

  @UiThread
  public NoticeCenterFragment_ViewBinding(NoticeCenterFragment target, View source) {
    // target is stored first because unbind uses a null target to detect that the bindings were
    // already cleared.
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTxt'", TextView.class);
    // The view is fetched once and then cast, because the same instance is needed for both the
    // field and the click listener; the description names both uses so a missing-view error
    // reports them.
    view = Utils.findRequiredView(source, R.id.mToolbarRightIco, "field 'mToolbarRightIco' and method 'onViewClicked'");
    target.mToolbarRightIco = Utils.castView(view, R.id.mToolbarRightIco, "field 'mToolbarRightIco'", ImageView.class);
    viewToolbarRightIco = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the main thread has
    // handled an earlier one, so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click binding in this class calls the same onViewClicked with the clicked view, so
        // the fragment tells the sources apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.mSpinnerCategory = Utils.findRequiredViewAsType(source, R.id.sprinner_category, "field 'mSpinnerCategory'", Spinner.class);
    target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.sprinner_type, "field 'mSpinnerType'", Spinner.class);
    target.mRelativeLayoutTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRelativeLayoutTop'", RelativeLayout.class);
    // The EditText is cast to TextView for setOnEditorActionListener; the fragment's boolean
    // result decides whether the editor action counts as handled.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEditTextSearch' and method 'onEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.et_search, "field 'mEditTextSearch'", EditText.class);
    viewEditTextSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.mRelativeLayoutSearch = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRelativeLayoutSearch'", RelativeLayout.class);
    target.mTxtNum = Utils.findRequiredViewAsType(source, R.id.tv_repetition_send_num, "field 'mTxtNum'", TextView.class);
    // These five ids bind only a method and no fragment field, so the view fields of this class
    // are the only references to them, and unbind uses those references.
    view = Utils.findRequiredView(source, R.id.spinnerCategory, "method 'onViewClicked'");
    viewRepetitionIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerType, "method 'onViewClicked'");
    viewSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerSearch, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mExpressCodeCamera, "method 'onViewClicked'");
    viewShortCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtCancel, "method 'onViewClicked'");
    viewRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCenterFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTxt = null;
    target.mToolbarRightIco = null;
    target.mSpinnerCategory = null;
    target.mSpinnerType = null;
    target.mRelativeLayoutTop = null;
    target.mEditTextSearch = null;
    target.mRelativeLayoutSearch = null;
    target.mTxtNum = null;

    // The anonymous listeners capture the fragment, so removing them drops each view's reference
    // to the fragment before the view fields are nulled.
    viewToolbarRightIco.setOnClickListener(null);
    viewToolbarRightIco = null;
    ((TextView) viewEditTextSearch).setOnEditorActionListener(null);
    viewEditTextSearch = null;
    viewRepetitionIssue.setOnClickListener(null);
    viewRepetitionIssue = null;
    viewSms.setOnClickListener(null);
    viewSms = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewShortCode.setOnClickListener(null);
    viewShortCode = null;
    viewRepeat.setOnClickListener(null);
    viewRepeat = null;
  }
}
