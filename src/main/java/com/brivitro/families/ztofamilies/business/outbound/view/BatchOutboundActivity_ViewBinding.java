/*
 * Looks up each bound view of the activity by id inside a root view and stores it in the matching
 * field, then sets those fields back to null on unbind. The constructor needs the layout to be in
 * place already. unbind may run only once per binding: a second call throws because target has
 * already been set to null.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.original.R;
import com.brivitro.zbarscanner.ScannerView;

public class BatchOutboundActivity_ViewBinding implements Unbinder {
  public BatchOutboundActivity target;

  @UiThread
  public BatchOutboundActivity_ViewBinding(BatchOutboundActivity target, View source) {
    this.target = target;

    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCheckBoxLight = Utils.findRequiredViewAsType(source, R.id.checkBoxLight, "field 'mCheckBoxLight'", CheckBox.class);
    target.mButtonAfresh = Utils.findRequiredViewAsType(source, R.id.buttonAfresh, "field 'mButtonAfresh'", Button.class);
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'scannerView'", ScannerView.class);
    target.textViewBillCode = Utils.findRequiredViewAsType(source, R.id.textViewBillCode, "field 'textViewBillCode'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_edit = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.btn_clear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear'");
    target.edt_storage_wb = Utils.findRequiredViewAsType(source, R.id.edt_storage_wb, "field 'edt_storage_wb'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the lines below still reach the
    // activity while this binding already counts as cleared.
    BatchOutboundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_save = null;
    target.toolbarRightText = null;
    target.toolbar = null;
    target.mCheckBoxLight = null;
    target.mButtonAfresh = null;
    target.scannerView = null;
    target.textViewBillCode = null;
    target.recyclerView = null;
    target.tv_edit = null;
    target.btn_clear = null;
    target.edt_storage_wb = null;
  }
}
