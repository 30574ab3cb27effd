/*
 * Declares the view references and the bindable action handler for a home-page layout, leaving
 * view lookup and binding to MainFragHomepagePdaBindingImpl. The constructor receives the views by
 * position from that subclass and stores them in final fields. setActionHandler is the one
 * abstract hook. The subclass implements it by storing the handler in mActionHandler and attaching
 * one shared click listener to thirty of these views.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gongwen.marqueen.MarqueeView;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.view.PendingItemView;

public abstract class MainFragHomepagePdaBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final View collectView;

  @NonNull
  public final View couldShelvesView;

  /**
   * One of the thirty views that the subclass's executeBindings gives the shared click listener;
   * the handler receives this view when it is clicked.
   */
  @NonNull
  public final View deliveryView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View inBoundView;

  @NonNull
  public final View inStorageView;

  /**
   * logoMainFive and logoMainThree get the shared click listener; logoMainTwo does not.
   */
  @NonNull
  public final ImageView logoMainFive;

  @NonNull
  public final AppCompatImageView logoMainThree;

  @NonNull
  public final ImageView logoMainTwo;

  @NonNull
  public final AppCompatImageButton qrView;

  /**
   * All eleven PendingItemView fields, this one through viewPendingTenInterceptInRed, get the same
   * listener object, so a handler can tell them apart only by the view it is passed.
   */
  @NonNull
  public final PendingItemView receiveWaitView;

  @NonNull
  public final PendingItemView sendWaitView;

  @NonNull
  public final MarqueeView tvMsgNoticeInfo;

  @NonNull
  public final PendingItemView viewPendingEightInterceptOut;

  @NonNull
  public final PendingItemView viewPendingEleveInterceptIn;

  @NonNull
  public final PendingItemView viewPendingFiveAddQc;

  @NonNull
  public final PendingItemView viewPendingFourCollection;

  @NonNull
  public final PendingItemView viewPendingNineInterceptOutRed;

  @NonNull
  public final PendingItemView viewPendingOneDeliveryWait;

  @NonNull
  public final PendingItemView viewPendingSevenOut;

  @NonNull
  public final PendingItemView viewPendingSixTalkFeedback;

  @NonNull
  public final PendingItemView viewPendingTenInterceptInRed;

  /**
   * view, view1 and view2 are plain View references; the subclass binds nothing to them.
   */
  @NonNull
  public final View view;

  /**
   * Every AppCompatTextView from here through waitDeliveryWebmail is a click source in the
   * subclass.
   */
  @NonNull
  public final AppCompatTextView waitDeliveryActualDelivery;

  @NonNull
  public final AppCompatTextView waitDeliveryFailDelivery;

  @NonNull
  public final AppCompatTextView waitDeliveryPullBaotou;

  @NonNull
  public final AppCompatTextView waitDeliveryPullFee;

  @NonNull
  public final AppCompatTextView waitDeliveryReceiverRemark;

  @NonNull
  public final AppCompatTextView waitDeliverySenderRemark;

  @NonNull
  public final AppCompatTextView waitDeliverySigner;

  @NonNull
  public final AppCompatTextView waitDeliverySince;

  @NonNull
  public final AppCompatTextView waitDeliveryTakeCode;

  @NonNull
  public final AppCompatTextView waitDeliveryWebmail;

  /**
   * The table here and the TableRow fields below get no data or listener from the subclass.
   */
  @NonNull
  public final TableLayout weightTableTwo;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The four TableRow fields are held as plain references; executeBindings sets nothing on them.
   */
  @NonNull
  public final TableRow waitDeliveryLayoutSignname;

  @NonNull
  public final TableRow waitDeliveryLayoutSignno;

  @NonNull
  public final TableRow waitDeliveryLayoutSigntime;

  @NonNull
  public final TableRow waitDeliveryLayoutTakingPickingNumber;

  /**
   * waitDeliveryNumber and waitDeliveryTag get no listener, while waitDeliveryOrderNumber,
   * waitDeliveryRemark and waitDeliveryTakingPickingNumber do.
   */
  @NonNull
  public final AppCompatTextView waitDeliveryNumber;

  @NonNull
  public final AppCompatTextView waitDeliveryOrderNumber;

  @NonNull
  public final AppCompatTextView waitDeliveryRemark;

  @NonNull
  public final AppCompatTextView waitDeliveryTag;

  @NonNull
  public final AppCompatTextView waitDeliveryTakingPickingNumber;

  /**
   * Of the three signed-field views, only waitSignedNo and waitSignedTime get the listener;
   * waitSignedBy does not.
   */
  @NonNull
  public final AppCompatTextView waitSignedBy;

  @NonNull
  public final AppCompatTextView waitSignedNo;

  @NonNull
  public final AppCompatTextView waitSignedTime;

  /**
   * waitingDeliverNumber is the last click source that the subclass wires.
   */
  @NonNull
  public final TextView waitingDeliverNumber;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final LinearLayoutCompat llScrollView;

  @Bindable
  public DialogBinder mActionHandler;

  /**
   * Arguments arrive by position from the subclass's bindings array. Adding or reordering a view
   * means changing this list and the subclass's cast list together. A mismatch gives a field the
   * wrong view or fails a cast in the subclass.
   */
  public MainFragHomepagePdaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, View collectView, View couldShelvesView, View deliveryView,
      FrameLayout frameContainer, Guideline guidelineOne, Guideline guidelineTwo, View inBoundView,
      View inStorageView, ImageView logoMainFive, AppCompatImageView logoMainFour,
      AppCompatImageView logoMainThree, ImageView logoMainTwo, ImageView ivMessage,
      AppCompatImageButton qrView, PendingItemView receiveWaitView, PendingItemView sendWaitView,
      MarqueeView tvMsgNoticeInfo, PendingItemView viewPendingEightInterceptOut,
      PendingItemView viewPendingEleveInterceptIn, PendingItemView viewPendingFiveAddQc,
      PendingItemView viewPendingFourCollection, PendingItemView viewPendingNineInterceptOutRed,
      PendingItemView viewPendingOneDeliveryWait, PendingItemView viewPendingSevenOut,
      PendingItemView viewPendingSixTalkFeedback, PendingItemView viewPendingTenInterceptInRed,
      View view, AppCompatTextView waitDeliveryActualDelivery,
      AppCompatTextView waitDeliveryFailDelivery, AppCompatTextView waitDeliveryPullBaotou,
      AppCompatTextView waitDeliveryPullFee, AppCompatTextView waitDeliveryReceiverRemark,
      AppCompatTextView waitDeliverySenderRemark, AppCompatTextView waitDeliverySigner,
      AppCompatTextView waitDeliverySince, AppCompatTextView waitDeliveryTakeCode,
      AppCompatTextView waitDeliveryWebmail, TableLayout weightTableone, TableLayout weightTableTwo,
      Toolbar toolbar, View view1, View view2, TableRow waitDeliveryLayoutSignname,
      TableRow waitDeliveryLayoutSignno, TableRow waitDeliveryLayoutSigntime,
      TableRow waitDeliveryLayoutTakingPickingNumber, AppCompatTextView waitDeliveryNumber,
      AppCompatTextView waitDeliveryOrderNumber, AppCompatTextView waitDeliveryRemark,
      AppCompatTextView waitDeliveryTag, AppCompatTextView waitDeliveryTakingPickingNumber,
      AppCompatTextView waitDeliveryVoice, AppCompatTextView waitSignedBy,
      AppCompatTextView waitSignedNo, AppCompatTextView waitSignedTime,
      TextView waitingDeliverNumber, View placeholderView, LinearLayoutCompat llScrollView) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.collectView = collectView;
    this.couldShelvesView = couldShelvesView;
    this.deliveryView = deliveryView;
    this.frameContainer = frameContainer;
    this.inBoundView = inBoundView;
    this.inStorageView = inStorageView;
    this.logoMainFive = logoMainFive;
    this.logoMainThree = logoMainThree;
    this.logoMainTwo = logoMainTwo;
    this.qrView = qrView;
    this.receiveWaitView = receiveWaitView;
    this.sendWaitView = sendWaitView;
    this.tvMsgNoticeInfo = tvMsgNoticeInfo;
    this.viewPendingEightInterceptOut = viewPendingEightInterceptOut;
    this.viewPendingEleveInterceptIn = viewPendingEleveInterceptIn;
    this.viewPendingFiveAddQc = viewPendingFiveAddQc;
    this.viewPendingFourCollection = viewPendingFourCollection;
    this.viewPendingNineInterceptOutRed = viewPendingNineInterceptOutRed;
    this.viewPendingOneDeliveryWait = viewPendingOneDeliveryWait;
    this.viewPendingSevenOut = viewPendingSevenOut;
    this.viewPendingSixTalkFeedback = viewPendingSixTalkFeedback;
    this.viewPendingTenInterceptInRed = viewPendingTenInterceptInRed;
    this.view = view;
    this.waitDeliveryActualDelivery = waitDeliveryActualDelivery;
    this.waitDeliveryFailDelivery = waitDeliveryFailDelivery;
    this.waitDeliveryPullBaotou = waitDeliveryPullBaotou;
    this.waitDeliveryPullFee = waitDeliveryPullFee;
    this.waitDeliveryReceiverRemark = waitDeliveryReceiverRemark;
    this.waitDeliverySenderRemark = waitDeliverySenderRemark;
    this.waitDeliverySigner = waitDeliverySigner;
    this.waitDeliverySince = waitDeliverySince;
    this.waitDeliveryTakeCode = waitDeliveryTakeCode;
    this.waitDeliveryWebmail = waitDeliveryWebmail;
    this.weightTableTwo = weightTableTwo;
    this.view1 = view1;
    this.view2 = view2;
    this.waitDeliveryLayoutSignname = waitDeliveryLayoutSignname;
    this.waitDeliveryLayoutSignno = waitDeliveryLayoutSignno;
    this.waitDeliveryLayoutSigntime = waitDeliveryLayoutSigntime;
    this.waitDeliveryLayoutTakingPickingNumber = waitDeliveryLayoutTakingPickingNumber;
    this.waitDeliveryNumber = waitDeliveryNumber;
    this.waitDeliveryOrderNumber = waitDeliveryOrderNumber;
    this.waitDeliveryRemark = waitDeliveryRemark;
    this.waitDeliveryTag = waitDeliveryTag;
    this.waitDeliveryTakingPickingNumber = waitDeliveryTakingPickingNumber;
    this.waitSignedBy = waitSignedBy;
    this.waitSignedNo = waitSignedNo;
    this.waitSignedTime = waitSignedTime;
    this.waitingDeliverNumber = waitingDeliverNumber;
    this.placeholderView = placeholderView;
    this.llScrollView = llScrollView;
  }

  /**
   * The subclass's version stores the handler, marks it dirty and schedules a rebind; passing null
   * removes the click listener from every wired view on the next pass.
   */
  public abstract void setActionHandler(@Nullable DialogBinder actionHandler);
}
