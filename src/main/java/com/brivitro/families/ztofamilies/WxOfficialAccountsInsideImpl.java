/*
 * Binds a layout of text, image and guideline views and routes clicks on three of its text views
 * to one click handler. The constructor maps 15 view slots, passes 14 to the base class and keeps
 * slot 0 as the root layout. setClickHandler stores the handler, sets bit 0x2 and requests a
 * rebind. executeBindings takes and clears the flags under the lock. When bit 0x2 or the
 * full-refresh bit 0x4 is set, it attaches one shared DelegatingClickListener to the three text
 * views, or removes their listener if the handler is null.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public class WxOfficialAccountsInsideImpl extends WxOfficialAccountsInside {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids fill slots 4 to 14; slots 0 to 3 are absent, so mapBindings finds them by layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootView, 4);
    sViewsWithIds.put(R.id.guideLine1, 5);
    sViewsWithIds.put(R.id.guideLine2, 6);
    sViewsWithIds.put(R.id.guideLine3, 7);
    sViewsWithIds.put(R.id.guideLine4, 8);
    sViewsWithIds.put(R.id.iv_rightLine, 9);
    sViewsWithIds.put(R.id.iv_leftLine, 10);
    sViewsWithIds.put(R.id.iv_icon, 11);
    sViewsWithIds.put(R.id.barCodeCount, 12);
    sViewsWithIds.put(R.id.barCode, 13);
    sViewsWithIds.put(R.id.tv_title, 14);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // dirty flag
  public long dirtyFlags = -1L;

  // listeners
  public DelegatingClickListener clickListener;

  public WxOfficialAccountsInsideImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public WxOfficialAccountsInsideImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields, so onFieldChange returns false and only the setters mark flags.
    super(bindingComponent, root, 0
        , (TextView) bindings[11]
        , (Guideline) bindings[5]
        , (Guideline) bindings[8]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (ImageView) bindings[10]
        , (ImageView) bindings[9]
        , (SimpleDraweeView) bindings[14]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[4]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        );
    // These three views receive the click listener in executeBindings; their lookup tags are
    // cleared once mapBindings has placed them.
    this.bottomCodeCount.setTag(null);
    this.lastInboundBottomMsg.setTag(null);
    this.lastInboundBottomWaybillMsg.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigning 0x4 replaces the all-ones initial value; 0x4 lies in the 0x6 mask, so the
          // first pass sets the listener for whatever handler is stored by then.
          dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
      setTitle((String) variable);
    }
    else if (8 == variableId) {
      setClickHandler((ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setTitle(@Nullable String Title) {
  }
  @Override
  public void setClickHandler(@Nullable ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x2 lies in the 0x6 mask tested by executeBindings; the views are updated only on that
      // later pass, not here.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The local dirtyFlags shadows the field. The field is read and zeroed under the same lock the
    // setter uses, so a setter racing with this pass sets bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ClickHandler clickHandler = mClickHandler;
    DelegatingClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x6L) != 0) {



        // Example: after setClickHandler(h) the flags are 0x2, 0x2 & 0x6 is nonzero, and the
        // reused listener is retargeted to h; after setClickHandler(null) the local stays null.
        if (clickHandler != null) {
            // read clickHandler::onClick(android.view.View)
            clickHandlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new DelegatingClickListener()) : clickListener).setTarget(clickHandler));
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // All three views share one listener, so a tap on any of them calls the handler's onClick
      // with the tapped view; a null listener removes clicks from all three.
      this.bottomCodeCount.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.lastInboundBottomMsg.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.lastInboundBottomWaybillMsg.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class DelegatingClickListener implements View.OnClickListener {
    public ClickHandler value;

    @Override
    public void onClick(android.view.View arg0) {
      // Calls the handler given by the last setTarget; views hold this listener only while that
      // handler was non-null.
      this.value.onClick(arg0);
    }

    public DelegatingClickListener setTarget(ClickHandler value) {
      this.value = value;
      // Returning null for a null handler lets the result go straight to setOnClickListener, which
      // then clears the listener.
      return value == null ? null : this;
    }
  }
  /* flag mapping
      flag 1 (0x2L): clickHandler
      flag 2 (0x4L): invalidateAll
  flag mapping end*/
}
