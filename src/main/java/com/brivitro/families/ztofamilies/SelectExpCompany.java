/*
 * Declares the back button, company list and title text of a company-selection binding, plus a
 * presenter variable for click handling. The title layout passed to the constructor is not kept.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectExpCompany extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView companyList;

  @NonNull
  public final TextView titleText;

  /**
   * Assigned by the implementation's setPresenter, which also sets a dirty bit and requests a
   * rebind.
   */
  @Bindable
  public ClickHandler mPresenter;

  public SelectExpCompany(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RecyclerView companyList, RelativeLayout titleLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.companyList = companyList;
    this.titleText = titleText;
  }

  public abstract void setPresenter(@Nullable ClickHandler presenter);
}
