/*
 * Binds a TransferStorageBean, a ClickHandler and an enabled flag to a layout with waybill and
 * shelf inputs, two buttons, a sliding panel and two included bindings. Setters and observer
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and reapplies just the view properties whose masks they hit.
 * Local field 0 observes the bean and fields 1 and 2 the included bindings, whose invalidation and
 * execution are forwarded. Two inverse listeners write typed text back into the bean, forming a
 * two-way loop.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.framework.original.R;

public class WaybillImpl extends Waybill {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Twenty slots; the root includes the step list into slot 10, and contentLayout (slot 2)
    // includes the tip view into slot 9, each with its tag and layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, 
        new String[] {"transfer_storage_frag_step_first_list"},
        new int[] {10},
        new int[] {R.layout.transfer_storage_frag_step_first_list});
    sIncludes.setIncludes(2, 
        new String[] {"include_tip_view"},
        new int[] {9},
        new int[] {R.layout.include_tip_view});
    // For example titleView lands in slot 16, which the constructor passes as the parent's
    // titleView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spacerView, 8);
    sViewsWithIds.put(R.id.titleBar, 11);
    sViewsWithIds.put(R.id.toolbar, 12);
    sViewsWithIds.put(R.id.title, 13);
    sViewsWithIds.put(R.id.ivScan, 14);
    sViewsWithIds.put(R.id.rightImage, 15);
    sViewsWithIds.put(R.id.titleView, 16);
    sViewsWithIds.put(R.id.bottomLayout2, 17);
    sViewsWithIds.put(R.id.secondStepNext, 18);
    sViewsWithIds.put(R.id.secondStepBack, 19);
  }
  @NonNull
  public final android.widget.TextView mboundView7;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Created lazily in executeBindings and then reused, so a new presenter swaps its target instead
   * of allocating another listener.
   */
  public PresenterClickListener mPresenterClickListener;
  /**
   * Attached to waybillInput only when executeBindings sees bit 0x100; it copies the current text
   * into the bean and does nothing while no bean is set.
   */
  public androidx.databinding.InverseBindingListener waybillInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of bean.inputCode
      //         is bean.setInputCode((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(waybillInput);
      com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean bean = mTransferStorageBean;
      boolean beanJavaLangObjectNull;
      beanJavaLangObjectNull = (bean) != (null);
      if (beanJavaLangObjectNull) {
        bean.setInputCode(callbackArg_0);
      }
    }
  };
  public androidx.databinding.InverseBindingListener shelfInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of bean.shelfNumber
      //         is bean.setShelfNumber((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(shelfInput);
      com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean bean = mTransferStorageBean;
      boolean beanJavaLangObjectNull;
      beanJavaLangObjectNull = (bean) != (null);
      if (beanJavaLangObjectNull) {
        // bean.shelfNumber = callbackArg_0
        bean.setShelfCode(callbackArg_0);
      }
    }
  };
  /**
   * Bits: 0x1 bean replaced or field 0 change, 0x2 tip view, 0x4 step list, 0x8 presenter, 0x10
   * enabled, 0x20 shelf code, 0x40 mode, 0x80 input code, 0x100 full invalidate.
   */
  public long mDirtyFlags = -1;
  public WaybillImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public WaybillImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 3 matches the three cases in onFieldChange; slidingPanel is slot 0, the
    // root, so mboundView0 below is the ConstraintLayout in slot 1.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
        , (com.brivitro.families.ztofamilies.databinding.TransferStorageFragStepFirstListBinding) bindings[10]
        , (android.view.View) bindings[8]
        , (com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.appcompat.widget.Toolbar) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
    this.backButton.setTag(null);
    this.submitButton.setTag(null);
    this.waybillInput.setTag(null);
    this.shelfInput.setTag(null);
    // Registering the included bindings as contained routes their rebind requests through this
    // binding.
    setContainedBinding(this.stepFirstList);
    setContainedBinding(this.tipView);
    this.contentLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[5];
    this.mboundView7.setTag(null);
    this.slidingPanel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x100 rather than OR-ing is enough because every apply mask in executeBindings
        // contains 0x100, so a full invalidate redoes all of them.
        mDirtyFlags = 0x100L;
    }
    // The included bindings keep their own dirty flags, so they are invalidated separately.
    tipView.invalidateAll();
    stepFirstList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (tipView.hasPendingBindings()) {
        return true;
    }
    if (stepFirstList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 8, 12 and 35 are the same ids the matching setters pass to notifyPropertyChanged; any
    // other id returns false.
    if (8 == variableId) {
      setPresenter((ClickHandler) variable);
    }
    else if (12 == variableId) {
      // A null variable for id 12 fails when the cast unboxes it.
      setEnabled((boolean) variable);
    }
    else if (35 == variableId) {
      setTransferStorageBean((com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ClickHandler presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setTransferStorageBean(@Nullable TransferStorageBean transferStorageBean) {
    // Moves the local field 0 observer from the previous bean to this one, so only the current
    // bean's changes reach onChangeTransferStorageBean.
    updateRegistration(0, transferStorageBean);
    this.mTransferStorageBean = transferStorageBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setEnabled(boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.tipView.setLifecycleOwner(lifecycleOwner);
    this.stepFirstList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A true return makes the base class request a rebind; unknown local field ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeTransferStorageBean((com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean) object, fieldId);
      case 1 :
        return onChangeTipView((com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding) object, fieldId);
      case 2 :
        return onChangeStepFirstList((com.brivitro.families.ztofamilies.databinding.TransferStorageFragStepFirstListBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTransferStorageBean(com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean TransferStorageBean, int fieldId) {
    // Field id 0 sets 0x1, the same bit as replacing the bean, so every bean-derived block reruns;
    // ids other than 0, 11, 33 and 20 are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 11) {
      // shelf number changed
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 33) {
      // mode changed
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 20) {
      // input code changed
      synchronized(this) {
          // Example: field id 20 sets 0x80, which hits masks 0x1e1 and 0x181 but not 0x141, so
          // only the input code is re-read and written to waybillInput.
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTipView(com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding TipView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStepFirstList(com.brivitro.families.ztofamilies.databinding.TransferStorageFragStepFirstListBinding StepFirstList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter that runs while views are being
    // updated marks a fresh rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorE_FF_010101 = 0;
    int colorE_FF_FF_464646 = 0;
    ClickHandler presenter = mPresenter;
    boolean enabled = mEnabled;
    java.lang.String shelfModeInputHint = null;
    boolean waybillMode = false;
    com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean transferStorageBean = mTransferStorageBean;
    java.lang.String shelfModeTextShelf = null;
    java.lang.String transferStorageBeanInputCode = null;
    java.lang.String transferStorageBeanShelfNumber = null;
    android.view.View.OnClickListener androidViewViewOnClickListenerWithPresenter = null;
    java.lang.String transferStorageBeanMode = null;

    if ((dirtyFlags & 0x108L) != 0) {
    // With a null presenter this stays null, and the buttons' listeners are cleared below.
    if (presenter != null) {
    androidViewViewOnClickListenerWithPresenter = (((mPresenterClickListener == null) ? (mPresenterClickListener = new PresenterClickListener()) : mPresenterClickListener).setValue(presenter));
    }
    }
    if ((dirtyFlags & 0x110L) != 0) {
      if((dirtyFlags & 0x110L) != 0) {
        if(enabled) {
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
        }
      }
      // Example: setEnabled(false) sets 0x10, so both colors come from
      // transfer_storage_disabled_text and submitButton and waybillInput are disabled; 0x10 hits
      // no bean mask, so hints and texts are untouched.
      colorE_FF_010101 = getColorFromResource(submitButton, enabled ? R.color.login_mode_selected : R.color.transfer_storage_disabled_text);
      colorE_FF_FF_464646 = getColorFromResource(mboundView7, enabled ? R.color.login_mode_selected : R.color.transfer_storage_disabled_text);
    }
    if ((dirtyFlags & 0x1e1L) != 0) {
        if((dirtyFlags & 0x141L) != 0) {
        // A null bean or null mode makes waybillMode false, selecting the shelf hint and label.
        transferStorageBeanMode = (transferStorageBean != null) ? transferStorageBean.getMode() : null;
            // mode "2" means the waybill number is entered
        waybillMode = (transferStorageBeanMode) != null ? transferStorageBeanMode.equals(String.valueOf(2)) : false;
        if((dirtyFlags & 0x141L) != 0) {
            if(waybillMode) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
            }
        }


        shelfModeInputHint = waybillMode ? waybillInput.getResources().getString(com.brivitro.componentlib.R.string.transfer_storage_waybill_number_hint) : waybillInput.getResources().getString(com.brivitro.componentlib.R.string.transfer_storage_goods_shelf_number_hint);
        shelfModeTextShelf = waybillMode ? mboundView7.getResources().getString(com.brivitro.componentlib.R.string.transfer_storage_waybill_number) : mboundView7.getResources().getString(com.brivitro.componentlib.R.string.transfer_storage_goods_shelf_number_);
      }
    }
    // With a null bean these stay null, and the inputs are given null text.
    if ((dirtyFlags & 0x181L) != 0) {
        if (transferStorageBean != null) {
            transferStorageBeanInputCode = transferStorageBean.getInputCode();
        }
    }
    if ((dirtyFlags & 0x121L) != 0) {
        if (transferStorageBean != null) {
            transferStorageBeanShelfNumber = transferStorageBean.getShelfCode();
        }
    }
    if ((dirtyFlags & 0x108L) != 0) {
      // Both buttons share the one PresenterClickListener, while the step list gets the presenter
      // itself.
      this.backButton.setOnClickListener(androidViewViewOnClickListenerWithPresenter);
      this.submitButton.setOnClickListener(androidViewViewOnClickListenerWithPresenter);
      this.stepFirstList.setClickHandler(presenter);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      this.submitButton.setEnabled(enabled);
      this.submitButton.setTextColor(colorE_FF_010101);
      this.waybillInput.setEnabled(enabled);
      this.mboundView7.setTextColor(colorE_FF_FF_464646);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      this.waybillInput.setHint(shelfModeInputHint);
      TextViewBindingAdapter.setText(this.mboundView7, shelfModeTextShelf);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // TextViewBindingAdapter.setText leaves text that already matches alone, which keeps the
      // inverse listener's write-back from resetting the input while the user types.
      TextViewBindingAdapter.setText(this.waybillInput, transferStorageBeanInputCode);
    }
    // Only invalidateAll sets 0x100, so the watchers are attached once per full invalidate, not on
    // every rebind.
    if ((dirtyFlags & 0x100L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.waybillInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, waybillInputandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.shelfInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shelfInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      TextViewBindingAdapter.setText(this.shelfInput, transferStorageBeanShelfNumber);
    }
    if ((dirtyFlags & 0x101L) != 0) {
      // Only bean replacement, a field 0 change or a full invalidate hands the bean to the step
      // list.
      this.stepFirstList.setBean(transferStorageBean);
    }
    // The included bindings run last, after the presenter and bean have been pushed into the step
    // list.
    executeBindingsOn(tipView);
    executeBindingsOn(stepFirstList);
  }
  public static class PresenterClickListener implements android.view.View.OnClickListener {
    public ClickHandler value;
    public PresenterClickListener setValue(ClickHandler value) {
      this.value = value;
      // Returning null for a null handler lets the result go straight to setOnClickListener to
      // clear the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // executeBindings attaches this listener only after setValue with a non-null presenter.
      this.value.onClick(arg0);
    }
  }
}
