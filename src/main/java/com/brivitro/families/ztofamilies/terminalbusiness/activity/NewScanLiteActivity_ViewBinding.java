/*
 * Binds the views of NewScanLiteActivity's layout into the activity's fields and clears them
 * again. The constructor looks up every view by resource id and assigns it to the matching field.
 * unbind() then nulls all of those fields. The binding can be unbound only once.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.uuzuche.lib_zxing.view.ScanBoxView;
import com.brivitro.families.ztofamilies.R;

/**
 * Keeps the bound activity so that unbind() can reach its fields; a null target marks the binding
 * as already released.
 */
public class NewScanLiteActivity_ViewBinding implements Unbinder {
  private NewScanLiteActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this is called.
   */
  public NewScanLiteActivity_ViewBinding(NewScanLiteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the field's type. A missing view
   * or one of the wrong type fails with an exception whose message uses the quoted field
   * description.
   */
  public NewScanLiteActivity_ViewBinding(NewScanLiteActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.testshow = Utils.findRequiredViewAsType(source, R.id.testshow, "field 'testshow'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.inputEtv = Utils.findRequiredViewAsType(source, R.id.inputEtv, "field 'inputEtv'", EditText.class);
    target.centerBar = Utils.findRequiredViewAsType(source, R.id.center_bar, "field 'centerBar'", LinearLayout.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.orderBtn, "field 'orderBtn'", TextView.class);
    target.goodsBtn = Utils.findRequiredViewAsType(source, R.id.goodsBtn, "field 'goodsBtn'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
    target.includebar = Utils.findRequiredViewAsType(source, R.id.includebar, "field 'includebar'", ViewGroup.class);
    // ensure is bound as a plain View, so no cast is applied and any view type with this id is
    // accepted.
    target.ensure = Utils.findRequiredView(source, R.id.ensure, "field 'ensure'");
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    target.viewfinderView1 = Utils.findRequiredViewAsType(source, R.id.viewfinderView1, "field 'viewfinderView1'", ScanBoxView.class);
  }

  @Override
  public void unbind() {
    NewScanLiteActivity target = this.target;
    // Calling unbind() a second time throws here, because the target is cleared just below on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolBar = null;
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.testshow = null;
    target.dateTv = null;
    target.inputEtv = null;
    target.centerBar = null;
    target.orderBtn = null;
    target.goodsBtn = null;
    target.bottomBar = null;
    target.includebar = null;
    target.ensure = null;
    target.surfaceView = null;
    target.viewfinderView = null;
    target.viewfinderView1 = null;
  }
}
