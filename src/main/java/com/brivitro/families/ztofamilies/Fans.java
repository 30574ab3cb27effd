/*
 * Holds typed references to the fans screen's views for data binding, so callers read views
 * directly instead of looking them up. Eight views come in already resolved through the
 * constructor. Five more are found by id under the root view, once, while the object is built.
 * Every field is final after construction.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;

/**
 * Binding of account_frag_fans, the fans screen: the transferable block, the fans and level
 * texts with their introductions, the tool bar and the included list.
 */
public abstract class Fans extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout tvCouldTransfer1;

  @NonNull
  public final IncludeBaseRlvBinding baseRlv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvFansNums;

  @NonNull
  public final AppCompatTextView tvFansIntroduce;

  @NonNull
  public final AppCompatTextView toolBar;

  @NonNull
  public final TextView tvLeve;

  @NonNull
  public final TextView tvLevIntroduce;

  /** The fans list's own views (the ones FansFragment reads), found by their ids. */
  @NonNull
  public final IncludeBaseRlvBinding includeList;

  /**
   * These five fields are not marked NonNull because findViewById returns null when the layout has
   * no view with the id.
   */
  public final TextView llFans;

  public final TextView llUnFans;

  public final TextView tvDate;

  public final TextView tvEarnSmsCount;

  public final View layoutUnFansTip;

  public Fans(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tvCouldTransfer1,
      IncludeBaseRlvBinding baseRlv,
      View line,
      AppCompatTextView tvFansNums,
      AppCompatTextView tvFansIntroduce,
      AppCompatTextView toolBar,
      TextView tvLeve,
      TextView tvLevIntroduce) {
    // Java requires the superclass call first; it hands the binding component, root and local
    // field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCouldTransfer1 = tvCouldTransfer1;
    this.baseRlv = baseRlv;
    this.line = line;
    this.tvFansNums = tvFansNums;
    this.tvFansIntroduce = tvFansIntroduce;
    this.toolBar = toolBar;
    this.tvLeve = tvLeve;
    this.tvLevIntroduce = tvLevIntroduce;
    // includeList is the same object as baseRlv, so both names reach the same included list.
    this.includeList = baseRlv;
    // findViewById is generic, so a view of another type under this id fails with
    // ClassCastException here, at construction.
    this.llFans = _root.findViewById(R.id.ll_fans);
    this.llUnFans = _root.findViewById(R.id.ll_un_fans);
    this.tvDate = _root.findViewById(R.id.tv_date);
    this.tvEarnSmsCount = _root.findViewById(R.id.tvEarnSmsCount);
    this.layoutUnFansTip = _root.findViewById(R.id.layoutUnFansTip);
  }
}
