/*
 * Finds the home-page layout's views by slot and binds one DialogBinder to thirty of them as their
 * click handler. setActionHandler stores the handler, sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears mDirtyFlags under a lock and builds or re-points the
 * single OnClickListenerImpl in mClickListener. It sets that listener, or null when there is no
 * handler, on each wired view. No text or other data is bound here, so the handler is the only
 * state passed from caller to views.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brivitro.families.ztofamilies.DialogBinder;

public class MainFragHomepagePdaBindingImpl extends MainFragHomepagePdaBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 31 to 59 hold views found by id that get no binding; slots 1 to 30 are the thirty
    // views that get the click listener, and slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view126, 31);
    // The toolbar id is taken from another package's R class rather than from this module's R.
    sViewsWithIds.put(com.brivitro.framework.zrn.R.id.toolbar, 32);
    sViewsWithIds.put(R.id.waitDeliveryTag, 33);
    sViewsWithIds.put(R.id.llScrollView, 34);
    sViewsWithIds.put(R.id.ivMessage, 35);
    sViewsWithIds.put(R.id.waitDeliveryNumber, 36);
    sViewsWithIds.put(R.id.rightContainer, 37);
    sViewsWithIds.put(R.id.couldShelvesView, 38);
    sViewsWithIds.put(R.id.guidelineOne, 39);
    sViewsWithIds.put(R.id.guidelineTwo, 40);
    sViewsWithIds.put(R.id.view1, 41);
    sViewsWithIds.put(R.id.view211, 42);
    sViewsWithIds.put(R.id.logoMainFour, 43);
    sViewsWithIds.put(R.id.collectView, 44);
    sViewsWithIds.put(R.id.logoMainTwo, 45);
    sViewsWithIds.put(R.id.guidelineMiddle, 46);
    sViewsWithIds.put(R.id.inBoundView, 47);
    sViewsWithIds.put(R.id.weightTableone, 48);
    sViewsWithIds.put(R.id.waitDeliveryLayoutSignno, 49);
    sViewsWithIds.put(R.id.waitSignedBy, 50);
    sViewsWithIds.put(R.id.waitDeliveryLayoutTakingPickingNumber, 51);
    sViewsWithIds.put(R.id.waitDeliveryLayoutSigntime, 52);
    sViewsWithIds.put(R.id.waitDeliveryLayoutSignname, 53);
    sViewsWithIds.put(R.id.inStorageView, 54);
    sViewsWithIds.put(R.id.placeholderView, 55);
    sViewsWithIds.put(R.id.waitDeliveryVoice, 56);
    sViewsWithIds.put(R.id.bgView, 57);
    sViewsWithIds.put(R.id.frameContainer, 58);
    sViewsWithIds.put(R.id.weightTableTwo, 59);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  // listeners
  public OnClickListenerImpl mClickListener;

  public MainFragHomepagePdaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 60 is the bindings array length, one past the top slot 59, so a new slot in
    // sViewsWithIds needs this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
  }
  public MainFragHomepagePdaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the base constructor's parameter at the same position, and a wrong slot
    // or order puts the wrong view in a field or throws ClassCastException here. Slots are not in
    // field order: for example, deliveryView comes from slot 2 and logoMainFive from slot 1.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[57]
        , (android.view.View) bindings[44]
        , (android.view.View) bindings[38]
        , (android.view.View) bindings[2]
        , (android.widget.FrameLayout) bindings[58]
        , (androidx.constraintlayout.widget.Guideline) bindings[39]
        , (androidx.constraintlayout.widget.Guideline) bindings[40]
        , (android.view.View) bindings[47]
        , (android.view.View) bindings[54]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (android.widget.ImageView) bindings[45]
        , (android.widget.ImageView) bindings[35]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[37]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[29]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[30]
        , (com.gongwen.marqueen.MarqueeView) bindings[46]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[28]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[26]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[23]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[21]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[25]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[24]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[22]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[20]
        , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[27]
        , (android.view.View) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.TableLayout) bindings[48]
        , (android.widget.TableLayout) bindings[59]
        , (androidx.appcompat.widget.Toolbar) bindings[32]
        , (android.view.View) bindings[41]
        , (android.view.View) bindings[42]
        , (android.widget.TableRow) bindings[53]
        , (android.widget.TableRow) bindings[49]
        , (android.widget.TableRow) bindings[52]
        , (android.widget.TableRow) bindings[51]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[55]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
        );
    // Tags are cleared only on the root and on the views in slots 1 to 30, which are the views
    // executeBindings touches.
    this.deliveryView.setTag(null);
    this.logoMainFive.setTag(null);
    this.logoMainThree.setTag(null);
    this.receiveWaitView.setTag(null);
    this.sendWaitView.setTag(null);
    // The root comes from slot 0 and is the only view this class keeps in its own field rather
    // than in the base class.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewPendingEightInterceptOut.setTag(null);
    this.viewPendingEleveInterceptIn.setTag(null);
    this.viewPendingFiveAddQc.setTag(null);
    this.viewPendingFourCollection.setTag(null);
    this.viewPendingNineInterceptOutRed.setTag(null);
    this.viewPendingOneDeliveryWait.setTag(null);
    this.viewPendingSevenOut.setTag(null);
    this.viewPendingSixTalkFeedback.setTag(null);
    this.viewPendingTenInterceptInRed.setTag(null);
    this.waitDeliveryActualDelivery.setTag(null);
    this.waitDeliveryFailDelivery.setTag(null);
    this.waitDeliveryPullBaotou.setTag(null);
    this.waitDeliveryPullFee.setTag(null);
    this.waitDeliveryReceiverRemark.setTag(null);
    this.waitDeliverySenderRemark.setTag(null);
    this.waitDeliverySigner.setTag(null);
    this.waitDeliverySince.setTag(null);
    this.waitDeliveryTakeCode.setTag(null);
    this.waitDeliveryWebmail.setTag(null);
    this.waitDeliveryOrderNumber.setTag(null);
    this.waitDeliveryRemark.setTag(null);
    this.waitDeliveryTakingPickingNumber.setTag(null);
    this.waitSignedNo.setTag(null);
    this.waitSignedTime.setTag(null);
    this.waitingDeliverNumber.setTag(null);
    // invalidateAll runs after every field is set, because the pass it schedules writes listeners
    // to those views.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The field initializer sets every bit before the constructor body runs. Assigning 0x2 here
      // replaces that all-ones value with the full-rebind bit, and the 0x3 mask in executeBindings
      // covers it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work is judged from the flags alone; this binding has no included bindings to ask.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8, the id setActionHandler announces, is accepted; any other id returns false.
    if (8 == variableId) {
      setActionHandler((com.brivitro.families.ztofamilies.DialogBinder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActionHandler(@Nullable DialogBinder ActionHandler) {
    // Null is allowed; the next pass then clears the listener from all thirty views.
    this.mActionHandler = ActionHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells observers of this binding that property 8 changed, and
    // requestRebind schedules a binding pass rather than running executeBindings now.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, since the base was given 0 local fields, so there is
    // never a change to report here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step preserves a setActionHandler call made
    // during the pass, because that call sets a new bit and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brivitro.families.ztofamilies.DialogBinder actionHandler = mActionHandler;
    OnClickListenerImpl activityCliclEvents = null;

    // The 0x3 mask covers both bits in use, so this runs on every pass with any dirty bit; for
    // example, flags of 0x1 after setActionHandler or 0x2 after invalidateAll both pass the test.
    if ((dirtyFlags & 0x3L) != 0) {

      // reuse one listener bound to actionHandler, or none when it is null
      activityCliclEvents = (actionHandler) != null ? (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()).setValue(actionHandler) : mClickListener.setValue(actionHandler))) : null;
    }
    // One listener object serves all thirty views, so the handler can tell the source only by the
    // view passed to onClick; with a null handler every view gets null and stops forwarding
    // clicks.
    if ((dirtyFlags & 0x3L) != 0) {

      this.deliveryView.setOnClickListener(activityCliclEvents);
      this.logoMainFive.setOnClickListener(activityCliclEvents);
      this.logoMainThree.setOnClickListener(activityCliclEvents);
      this.receiveWaitView.setOnClickListener(activityCliclEvents);
      this.sendWaitView.setOnClickListener(activityCliclEvents);
      this.viewPendingEightInterceptOut.setOnClickListener(activityCliclEvents);
      this.viewPendingEleveInterceptIn.setOnClickListener(activityCliclEvents);
      this.viewPendingFiveAddQc.setOnClickListener(activityCliclEvents);
      this.viewPendingFourCollection.setOnClickListener(activityCliclEvents);
      this.viewPendingNineInterceptOutRed.setOnClickListener(activityCliclEvents);
      this.viewPendingOneDeliveryWait.setOnClickListener(activityCliclEvents);
      this.viewPendingSevenOut.setOnClickListener(activityCliclEvents);
      this.viewPendingSixTalkFeedback.setOnClickListener(activityCliclEvents);
      this.viewPendingTenInterceptInRed.setOnClickListener(activityCliclEvents);
      this.waitDeliveryActualDelivery.setOnClickListener(activityCliclEvents);
      this.waitDeliveryFailDelivery.setOnClickListener(activityCliclEvents);
      this.waitDeliveryPullBaotou.setOnClickListener(activityCliclEvents);
      this.waitDeliveryPullFee.setOnClickListener(activityCliclEvents);
      this.waitDeliveryReceiverRemark.setOnClickListener(activityCliclEvents);
      this.waitDeliverySenderRemark.setOnClickListener(activityCliclEvents);
      this.waitDeliverySigner.setOnClickListener(activityCliclEvents);
      this.waitDeliverySince.setOnClickListener(activityCliclEvents);
      this.waitDeliveryTakeCode.setOnClickListener(activityCliclEvents);
      this.waitDeliveryWebmail.setOnClickListener(activityCliclEvents);
      this.waitDeliveryOrderNumber.setOnClickListener(activityCliclEvents);
      this.waitDeliveryRemark.setOnClickListener(activityCliclEvents);
      this.waitDeliveryTakingPickingNumber.setOnClickListener(activityCliclEvents);
      this.waitSignedNo.setOnClickListener(activityCliclEvents);
      this.waitSignedTime.setOnClickListener(activityCliclEvents);
      this.waitingDeliverNumber.setOnClickListener(activityCliclEvents);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Handler that each click and its view are forwarded to; the listener is installed only while
     * this is non-null, because executeBindings skips creating it for a null handler.
     */
    public DialogBinder value;
    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }

    /**
     * Returns the same instance so that creating the listener, assigning it to mClickListener and
     * setting its handler fit in one expression.
     */
    public OnClickListenerImpl setValue(DialogBinder value) {
      this.value = value;
      // Returning null for a null handler makes the caller's expression install no listener.
      return value == null ? null : this;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actionHandler
      flag 1 (0x2L): null
  flag mapping end*/
}
