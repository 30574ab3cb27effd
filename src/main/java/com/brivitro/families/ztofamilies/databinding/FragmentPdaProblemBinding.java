package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of fragment_pda_problem, the problem parcel screen on a PDA: its header with the upload button, the company logo and name, the waybill input and the list of problems.
 */
public abstract class FragmentPdaProblemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout firstView;

  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomClearEditText clearEditText;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPdaProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstView,
      SimpleDraweeView imageView,
      TextView titleText,
      CustomClearEditText clearEditText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.clearEditText = clearEditText;
    this.recyclerView = recyclerView;
  }

}
