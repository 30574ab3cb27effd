/*
 * Declares the base binding for the handover information screen. It extends ViewDataBinding and
 * keeps seven of the fourteen view arguments its constructor receives as final fields. It also
 * adds five nullable header text views, which FragmentHandoverInfoBindingImpl fills by id after
 * this constructor returns.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHandoverInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView remarkText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView addressText;

  /**
   * Fields are set from arguments by position, not by matching names: remarkText takes time2,
   * timeText takes time and divider takes divider2. The other seven arguments, such as rootLayout
   * and the hint views, have no field in this class.
   */
  public FragmentHandoverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView remarkHint, View divider2,
      AppCompatTextView handoverInfoText, RecyclerView recyclerView,
      AppCompatTextView time2, AppCompatTextView time, AppCompatTextView personHint,
      AppCompatTextView name, AppCompatTextView phone, AppCompatTextView address,
      AppCompatTextView addressHint, AppCompatTextView sendName, AppCompatTextView handoverInfoHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider2;
    this.recyclerView = recyclerView;
    this.remarkText = time2;
    this.timeText = time;
    this.nameText = name;
    this.phoneText = phone;
    this.addressText = address;
  }

  /** The collection's header texts (by their ids; the handover detail page fills them). */
  @Nullable
  public TextView tvCollectionCode;

  /**
   * Like tvCollectionCode, this field and the three below are mutable and not final. Each stays
   * null when the impl's findViewById finds no view with its id under the root.
   */
  @Nullable
  public TextView tvStaffName;

  @Nullable
  public TextView tvCollectionTime;

  @Nullable
  public TextView tvCollectionCount;

  @Nullable
  public TextView tvUncollectedCount;
}
