package com.brivitro.families.ztofamilies;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding;

/**
 * Binding of settings_frag_ex_company_data_push_manager, the express companies data push screen: the shared refreshable list.
 */
public abstract class ExCompanyApply extends ViewDataBinding {

  @NonNull
  public final IncludeBaseRlvBinding includeList;

  public ExCompanyApply(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBaseRlvBinding includeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeList = includeList;
  }

}
