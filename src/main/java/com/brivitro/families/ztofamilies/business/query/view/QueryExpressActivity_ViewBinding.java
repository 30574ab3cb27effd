/*
 * Looks up the views of a QueryExpressActivity layout under the given source view, stores them in
 * the activity's fields, and clears those fields again on unbind. The constructor does all the
 * lookups at once, so source must already hold the inflated layout. unbind may run only once per
 * binding, because a second call finds target null and throws.
 */
package com.brivitro.families.ztofamilies.business.query.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;

public class QueryExpressActivity_ViewBinding implements Unbinder {
  public QueryExpressActivity target;

  public QueryExpressActivity_ViewBinding(QueryExpressActivity target, View source) {
    this.target = target;

    target.toolbarRightIco = Utils.findRequiredViewAsType(source, R.id.toolbar_right_ico, "field 'toolbarRightIco'", ImageView.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTitleTxt'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cetQueryExpress = Utils.findRequiredViewAsType(source, R.id.cet_query_express, "field 'cetQueryExpress'", ClearableEditText.class);
    // Unlike the other lookups, this one passes no class, so the field receives a plain View and
    // any kind of view under that id is accepted.
    target.llEmptyQuery = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmptyQuery'");
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.rvWaybill = Utils.findRequiredViewAsType(source, R.id.rv_waybill, "field 'rvWaybill'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QueryExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes any later call fail fast at the check
    // above.
    this.target = null;

    target.toolbarRightIco = null;
    target.mTitleTxt = null;
    target.toolbar = null;
    target.cetQueryExpress = null;
    target.llEmptyQuery = null;
    target.mFlowLayout = null;
    target.rvWaybill = null;
  }
}
