/*
 * Base binding for the new outbound layout. Its constructor receives fifteen view arguments, among
 * them drawee image views, a TxScannerView and a ClearableEditText, and only two of them become
 * fields.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;
import com.brivitro.libscanner.TxScannerView;

public abstract class FragmentOutBoundNewBinding extends ViewDataBinding {
  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  /**
   * topLine takes titleContainer, which the impl fills from slot 1 (id statusHeight); bottomLine
   * takes right, from slot 11 (id right).
   */
  public FragmentOutBoundNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView simpleDraweeView, View titleContainer, SimpleDraweeView closePeriodImage,
      EditText phoneEdit, EditText logisticsCompanyEdit, EditText addressEdit,
      EditText receiveAddressEdit, Button clearButton, LinearLayout estimateContainer,
      ClearableEditText inputEdit, TxScannerView cameraView, View right, TextView salaryText,
      TextView incentiveText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLine = titleContainer;
    this.bottomLine = right;
  }
}
