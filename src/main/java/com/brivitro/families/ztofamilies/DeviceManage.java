package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of settings_frag_device_manage, the devices screen: the scan button, which clicks through the presenter, the scanning tip and the list of devices.
 */
public abstract class DeviceManage extends ViewDataBinding {

  @NonNull
  public final Button btnScan;

  @NonNull
  public final TextView tvScanning;

  @NonNull
  public final RecyclerView rvDevices;

  @Bindable
  protected DialogBinder mPresenter;

  public DeviceManage(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnScan,
      TextView tvScanning,
      RecyclerView rvDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.tvScanning = tvScanning;
    this.rvDevices = rvDevices;
  }

  public abstract void setPresenter(@Nullable DialogBinder presenter);

}
