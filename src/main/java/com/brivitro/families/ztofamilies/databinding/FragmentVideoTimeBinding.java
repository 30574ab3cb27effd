package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.brivitro.families.ztofamilies.DialogBinder;

/**
 * Binding of fragment_video_time, the search of video records by time: the begin and end times and the search button, which clicks through the view model.
 */
public abstract class FragmentVideoTimeBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvVideoBeginTime;

  @NonNull
  public final TextView tvVideoEndTime;

  @NonNull
  public final Button btnCommitSearch;

  @Bindable
  protected DialogBinder mViewModel;

  public FragmentVideoTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvVideoBeginTime,
      TextView tvVideoEndTime,
      Button btnCommitSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVideoBeginTime = tvVideoBeginTime;
    this.tvVideoEndTime = tvVideoEndTime;
    this.btnCommitSearch = btnCommitSearch;
  }

  public abstract void setViewModel(@Nullable DialogBinder viewModel);

}
