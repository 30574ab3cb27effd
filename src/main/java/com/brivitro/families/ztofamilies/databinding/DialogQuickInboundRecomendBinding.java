/*
 * Gives typed access to the five views of the quick inbound recommendation dialog, which has no
 * variables. DialogQuickInboundRecomendBindingImpl fills them from slots 1 to 5. bind returns the
 * binding for a view already inflated from that layout.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of dialog_quick_inbound_recomend, the quick inbound recommendation: its picture, the recommended list, the setting tip and the back and input buttons.
 */
public abstract class DialogQuickInboundRecomendBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivImage;

  /**
   * Only the RecyclerView is held here; its adapter comes from callers.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvSettingTip;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnInput;

  public DialogQuickInboundRecomendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      RecyclerView rvRecommend,
      TextView tvSettingTip,
      TextView btnBack,
      TextView btnInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rvRecommend = rvRecommend;
    this.tvSettingTip = tvSettingTip;
    this.btnBack = btnBack;
    this.btnInput = btnInput;
  }

  @NonNull
  public static DialogQuickInboundRecomendBinding bind(@NonNull View view) {
    // Looks the binding up by this layout's id with the default component and casts it to this
    // type.
    return (DialogQuickInboundRecomendBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.brivitro.families.ztofamilies.R.layout.dialog_quick_inbound_recomend);
  }

}
