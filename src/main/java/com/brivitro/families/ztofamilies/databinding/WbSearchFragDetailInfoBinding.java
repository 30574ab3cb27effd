/*
 * Holds a waybill detail screen's 29 views as final fields, set once by the protected constructor,
 * plus one protected bindable DialogBinder that only setDialogBinder changes. In
 * WbSearchFragDetailInfoBindingImpl, fourteen of these views receive one shared click listener
 * that forwards to that binder. The remaining views get no binding work at all.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of wb_search_frag_detail_info, a waybill's detail: company, bill and take codes, receiver,
 * tags, remark, status, the inbound and outbound pages and the actions, which click through the dialog binder.
 */
public abstract class WbSearchFragDetailInfoBinding extends ViewDataBinding {
  /**
   * Gets no listener; the Impl only casts it from slot 1.
   */
  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCompanyLogo;

  @NonNull
  public final android.widget.TextView tvCompanyName;

  @NonNull
  public final android.widget.ImageView ivWaybillType;

  @NonNull
  public final android.widget.TextView tvBillCode;

  @NonNull
  public final android.widget.TextView tvProblemFlag;

  @NonNull
  public final android.widget.TextView tvLeaveStatus;

  @NonNull
  public final android.widget.LinearLayout llCode;

  /**
   * The Impl finds this view by the id tvTackCode, so renaming that id in the layout also means
   * changing that lookup.
   */
  @NonNull
  public final android.widget.TextView tvTakeCode;

  @NonNull
  public final android.widget.TextView tvReceiveMan;

  @NonNull
  public final android.widget.TextView tvMobile;

  @NonNull
  public final android.widget.TextView tvCallContact;

  @NonNull
  public final android.widget.ImageView ivMoreAction;

  @NonNull
  public final android.widget.TextView tvMoreWaybills;

  @NonNull
  public final android.widget.TextView btnMorePkg;

  /**
   * A flow layout of tags from a third-party library; the Impl only places it and attaches
   * nothing.
   */
  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout flTags;

  @NonNull
  public final android.widget.TextView tvRemark;

  /**
   * An editable remark field that still gets the shared click listener, along with tvRemark and
   * ivRemark.
   */
  @NonNull
  public final android.widget.EditText etRemark;

  @NonNull
  public final android.widget.ImageView ivRemark;

  @NonNull
  public final android.widget.LinearLayout llWaitingInbound;

  @NonNull
  public final android.widget.TextView btnTransit;

  /**
   * tabLayout and viewPager are held side by side, but this binding does not connect them; any
   * pairing happens in the code that uses the binding.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final android.widget.LinearLayout llInboundActions;

  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnRecall;

  @NonNull
  public final android.widget.TextView btnTakePhoto;

  @NonNull
  public final android.widget.TextView btnEnter;

  /**
   * Protected and raw-typed, with no getter here. The value reaches the views only during a
   * binding pass, not at the moment it is stored.
   */
  @Bindable
  protected com.brivitro.families.ztofamilies.DialogBinder mDialogBinder;

  /**
   * Protected, so only a subclass builds it. The 29 view arguments bind by position to the fields
   * in declaration order, and the Impl passes slots 1 to 29 in that order.
   */
  protected WbSearchFragDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llContent,
      com.facebook.drawee.view.SimpleDraweeView ivCompanyLogo,
      android.widget.TextView tvCompanyName,
      android.widget.ImageView ivWaybillType,
      android.widget.TextView tvBillCode,
      android.widget.TextView tvProblemFlag,
      android.widget.TextView tvLeaveStatus,
      android.widget.LinearLayout llCode,
      android.widget.TextView tvTakeCode,
      android.widget.TextView tvReceiveMan,
      android.widget.TextView tvMobile,
      android.widget.TextView tvCallContact,
      android.widget.ImageView ivMoreAction,
      android.widget.TextView tvMoreWaybills,
      android.widget.TextView btnMorePkg,
      com.zhy.view.flowlayout.TagFlowLayout flTags,
      android.widget.TextView tvRemark,
      android.widget.EditText etRemark,
      android.widget.ImageView ivRemark,
      android.widget.LinearLayout llWaitingInbound,
      android.widget.TextView btnTransit,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewPager,
      android.widget.LinearLayout llBottom,
      android.widget.LinearLayout llInboundActions,
      android.widget.TextView btnCancel,
      android.widget.TextView btnRecall,
      android.widget.TextView btnTakePhoto,
      android.widget.TextView btnEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.ivCompanyLogo = ivCompanyLogo;
    this.tvCompanyName = tvCompanyName;
    this.ivWaybillType = ivWaybillType;
    this.tvBillCode = tvBillCode;
    this.tvProblemFlag = tvProblemFlag;
    this.tvLeaveStatus = tvLeaveStatus;
    this.llCode = llCode;
    this.tvTakeCode = tvTakeCode;
    this.tvReceiveMan = tvReceiveMan;
    this.tvMobile = tvMobile;
    this.tvCallContact = tvCallContact;
    this.ivMoreAction = ivMoreAction;
    this.tvMoreWaybills = tvMoreWaybills;
    this.btnMorePkg = btnMorePkg;
    this.flTags = flTags;
    this.tvRemark = tvRemark;
    this.etRemark = etRemark;
    this.ivRemark = ivRemark;
    this.llWaitingInbound = llWaitingInbound;
    this.btnTransit = btnTransit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.llBottom = llBottom;
    this.llInboundActions = llInboundActions;
    this.btnCancel = btnCancel;
    this.btnRecall = btnRecall;
    this.btnTakePhoto = btnTakePhoto;
    this.btnEnter = btnEnter;
  }

  /**
   * Null is accepted; the Impl then clears all fourteen click listeners on its next pass.
   */
  public abstract void setDialogBinder(@Nullable com.brivitro.families.ztofamilies.DialogBinder dialogBinder);
}
