package com.brivitro.families.ztofamilies.business.setting.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.brivitro.families.ztofamilies.DeviceManager2;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.setting.PrinterDeviceInfo;

/**
 * 蓝牙设备列表Adapter
 */
public class DeviceAdapter extends MultipleItemRvAdapter<PrinterDeviceInfo, BaseViewHolder> {

  /**
   * Only a row whose MAC equals this value and is reported connected is drawn as the connected
   * device.
   */
  public String currentMacAddress;

  public void setCurrentMacAddress(String currentMacAddress) {
    this.currentMacAddress = currentMacAddress;
  }

  /**
   * Starts with no data. finishInitialize registers the providers below, so without it no row type
   * can be drawn.
   */
  public DeviceAdapter(String tempMacAddress) {
    super(null);
    this.currentMacAddress = tempMacAddress;
    finishInitialize();
  }

  @Override
  public int getViewType(PrinterDeviceInfo data) {
    // The view types must match the providers' viewType(): 0 for headers, 1 for devices.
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
        return 2131493484;
      }
    });

    //列表内容
    mProviderDelegate.registerProvider(new BaseItemProvider<PrinterDeviceInfo, BaseViewHolder>() {
      @Override
      public void convert(@NonNull BaseViewHolder holder, PrinterDeviceInfo item, int position) {
        String deviceName = item.getBluetoothName();
        // Prefers the Bluetooth name and falls back to the nickname when it is empty.
        String nickName = TextUtils.isEmpty(deviceName) ? item.getDeviceNickname() : deviceName;
        String macAddress = item.getMacAddress();
        holder.setText(2131298611, nickName);
        holder.setText(2131298610, macAddress);
        if (item.isRemoteDevice()) {
          holder.setText(2131298609, "查看详情");
        } else {
          holder.setText(2131298609, "");
        }

        if (TextUtils.isEmpty(item.getSnCode())) {
          holder.setGone(2131298612, false);
        } else {
          holder.setGone(2131298612, true);
          holder.setText(2131298612, item.getSnCode());
        }

        // All four conditions are needed to show a row as connected: both MACs non-empty, equal,
        // and connected according to DeviceManager2.
        if (!StringUtils.isEmpty(currentMacAddress)
          && !StringUtils.isEmpty(macAddress)
          && macAddress.equals(currentMacAddress)
          && DeviceManager2.getInstance().isConnected(macAddress)
        ) {
          holder.setGone(2131296541, true);
          holder.setGone(2131296534, false);
        } else {
          // Rows that are not connected also clear the item's version, which changes the model
          // object, not just the view.
          item.setVersion("");
          holder.setGone(2131296541, false);
          holder.setGone(2131296534, true);
        }

        // These three children report clicks through the item-child click listener.
        holder.addOnClickListener(2131296534, 2131296541, 2131296536);
      }

      @Override
      public int viewType() {
        return 1;
      }

      @Override
      public int layout() {
        return 2131493483;
      }
    });
  }
}
