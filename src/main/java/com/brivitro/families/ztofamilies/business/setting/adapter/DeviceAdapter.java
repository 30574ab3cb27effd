/*
 * Lists printer devices as a mix of header rows and device rows, picking the provider by
 * isHeader(). Header rows show only a nickname. Device rows show name, MAC, SN code and a
 * remote-details label. They also swap connect and disconnect buttons by comparing each row's MAC
 * with currentMacAddress and asking DeviceManager about the connection. Connect, disconnect and
 * submit taps go to the adapter's child-click listener.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import com.brivitro.families.ztofamilies.R;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.setting.PrinterDeviceInfo;

/**
 * 蓝牙设备列表Adapter
 */
public class DeviceAdapter extends MultipleItemRvAdapter<PrinterDeviceInfo, BaseViewHolder> {

  /**
   * MAC of the device treated as current. Changing it through the setter affects only rows that
   * are bound again later.
   */
  public String currentMacAddress;

  public void setCurrentMacAddress(String currentMacAddress) {
    this.currentMacAddress = currentMacAddress;
  }

  public DeviceAdapter(String tempMacAddress) {
    // The list starts as null, and finishInitialize must run after construction so
    // registerItemProvider adds both providers before any row is bound.
    super(null);
    this.currentMacAddress = tempMacAddress;
    finishInitialize();
  }

  @Override
  public int getViewType(PrinterDeviceInfo data) {
    // Type 0 is a header and 1 is a device row; these values must match each provider's viewType.
    return data.isHeader() ? 0 : 1;
  }

  @Override
  public void registerItemProvider() {
    //标题
    mProviderDelegate.registerProvider(new BaseItemProvider<PrinterDeviceInfo, BaseViewHolder>() {
      @Override
      public void convert(@NonNull BaseViewHolder helper, PrinterDeviceInfo item, int position) {
        //标题类型item
        ((TextView) helper.itemView).setText(item.getDeviceNickname());
      }

      @Override
      public int viewType() {
        return 0;
      }

      @Override
      public int layout() {
        return R.layout.settings_item_device_header;
      }
    });

    //列表内容
    mProviderDelegate.registerProvider(new BaseItemProvider<PrinterDeviceInfo, BaseViewHolder>() {
      @Override
      public void convert(@NonNull BaseViewHolder holder, PrinterDeviceInfo item, int position) {
        String deviceName = item.getBluetoothName();
        // The Bluetooth name is used when it is present; an empty one falls back to the nickname.
        String nickName = TextUtils.isEmpty(deviceName) ? item.getDeviceNickname() : deviceName;
        String macAddress = item.getMacAddress();
        holder.setText(R.id.tv_device_name, nickName);
        holder.setText(R.id.tv_device_mac, macAddress);
        if (item.isRemoteDevice()) {
          // Only remote devices get the details label; others get empty text so a recycled row
          // does not keep an old label.
          holder.setText(R.id.view78, "查看详情");
        } else {
          holder.setText(R.id.view78, "");
        }

        // With no SN code the SN view is removed entirely; otherwise it is shown with the code.
        if (TextUtils.isEmpty(item.getSnCode())) {
          holder.setGone(R.id.view138, false);
        } else {
          holder.setGone(R.id.view138, true);
          holder.setText(R.id.view138, item.getSnCode());
        }

        // All four conditions are needed to show a row as connected: both MACs non-empty, equal,
        // and connected according to DeviceManager.
        if (!StringUtils.isEmpty(currentMacAddress)
          && !StringUtils.isEmpty(macAddress)
          && macAddress.equals(currentMacAddress)
          && DeviceManager.getInstance().isConnected(macAddress)
        ) {
          holder.setGone(R.id.btn_disconnect, true);
          holder.setGone(R.id.btn_connect, false);
        } else {
          // Rows that are not connected also clear the item's version, so binding changes the data
          // object as well as the view.
          item.setVersion("");
          holder.setGone(R.id.btn_disconnect, false);
          holder.setGone(R.id.btn_connect, true);
        }

        // All three button ids report taps to the adapter's child-click listener.
        holder.addOnClickListener(R.id.btn_connect, R.id.btn_disconnect, R.id.submitButton);
      }

      @Override
      public int viewType() {
        return 1;
      }

      @Override
      public int layout() {
        return R.layout.settings_item_device;
      }
    });
  }
}
