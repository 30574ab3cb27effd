/*
 * Holds the views of the PDA transfer-storage screen as final fields, which the constructor sets
 * once from the objects a subclass passes in. It also declares two bindable variables, the click
 * handler and the bean. Their abstract setters are left to the concrete binding, which writes them
 * and refreshes the views.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding;

/**
 * Binding of transfer_storage_frag_pda, the PDA transfer-storage screen: the views that its
 * generated form maps, the click handler of its three buttons and the bean its two inputs edit.
 */
public abstract class WaybillPda extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText inputCodeEditText;

  @NonNull
  public final EditText shelfNumberEditText;

  /**
   * A plain image button, separate from the AppCompat rightImage below.
   */
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final AppCompatImageView scanImage;

  @NonNull
  public final AppCompatImageButton rightImage;

  /**
   * The binding of an included tip layout rather than a view, so its own views are reached through
   * it.
   */
  @NonNull
  public final IncludeTipViewBinding tipBinding;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout confirmTipLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout ladingCodeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView listHeaderText;

  @NonNull
  public final TextView listFooterText;

  @NonNull
  public final TextView targetShelfText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View dividerView;

  /**
   * Bindable, so setting it notifies data binding observers; it is written through setHandler.
   */
  @Bindable
  protected ClickHandler handler;

  /**
   * The bean the screen's inputs edit; it is written through setBean, the only setter declared for
   * it here.
   */
  @Bindable
  protected TransferStorageBean transferStorageBean;

  /**
   * Takes one argument per view field in a fixed order, so the subclass must pass them in exactly
   * this order.
   */
  public WaybillPda(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, ConstraintLayout contentLayout,
      EditText inputCodeEditText, EditText shelfNumberEditText, ImageButton imageButton,
      AppCompatImageView scanImage, AppCompatImageButton rightImage,
      IncludeTipViewBinding tipBinding, LinearLayout rootContainer, LinearLayout confirmTipLayout,
      LinearLayout inputLayout, LinearLayout ladingCodeLayout, RecyclerView recyclerView,
      RelativeLayout titleBar, Toolbar toolbar, TextView listHeaderText, TextView listFooterText,
      TextView targetShelfText, AppCompatTextView titleText, AppCompatTextView titleView,
      View dividerView) {
    // _localFieldCount tells the base binding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.inputCodeEditText = inputCodeEditText;
    this.shelfNumberEditText = shelfNumberEditText;
    this.imageButton = imageButton;
    this.scanImage = scanImage;
    this.rightImage = rightImage;
    this.tipBinding = tipBinding;
    this.rootContainer = rootContainer;
    this.confirmTipLayout = confirmTipLayout;
    this.inputLayout = inputLayout;
    this.ladingCodeLayout = ladingCodeLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.listHeaderText = listHeaderText;
    this.listFooterText = listFooterText;
    this.targetShelfText = targetShelfText;
    this.titleText = titleText;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  /**
   * A null handler is allowed by the annotation.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);

  /**
   * Takes the same bean type as the transferStorageBean field; a null bean is allowed.
   */
  public abstract void setBean(@Nullable TransferStorageBean bean);
}
