/*
 * Binds HelpSearchActivity's toolbar, search field, result list and empty layout from the given
 * root, and wires two callbacks. The field's editor action goes to onEditorAction with only its
 * KeyEvent, and a click on tv_help_search goes to onViewClicked through a debouncing listener.
 * unbind clears the fields and both listeners.
 */
package com.brivitro.families.ztofamilies.business.help.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;
import com.brivitro.framework.zrn.R;

public class HelpSearchActivity_ViewBinding implements Unbinder {
  public HelpSearchActivity target;

  /**
   * The search field view, kept so unbind can remove its editor action listener.
   */
  public View etSearchView;

  public View searchClickView;

  @UiThread
  public HelpSearchActivity_ViewBinding(final HelpSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // One lookup serves both the field and the listener; castView then requires a
    // ClearableEditText and fails with a descriptive error for any other type.
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'mEditTextSearch' and method 'onEditorAction'");
    target.mEditTextSearch = Utils.castView(view, R.id.etSearch, "field 'mEditTextSearch'", ClearableEditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The view and action id are dropped, so onEditorAction decides from the key event alone,
        // where null means an action from the keyboard.
        return target.onEditorAction(p2);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.rlEmpty, "field 'mRelativeLayoutEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_help_search, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpSearchActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEditTextSearch = null;
    target.mRecyclerView = null;
    target.mRelativeLayoutEmpty = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView = null;
    // Listeners are removed before the view references are dropped.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
