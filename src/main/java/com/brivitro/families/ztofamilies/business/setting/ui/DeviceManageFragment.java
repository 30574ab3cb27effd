/*
 * Shows the printer screen: Bluetooth printers registered to the account ("remote") and printers
 * found by a seven-second scan, in one sectioned list, with buttons to connect, disconnect or
 * unbind. The adapter's data always starts with two header rows, and remote devices are inserted
 * at index 1, between them, while scan results are appended after the second header. DeviceManager
 * reports scan and connection events back through the listener methods here. Switching printers is
 * two steps: connectDevice disconnects one MAC and stores the next in reconnectMac, and
 * onDisConnect reads it and connects. After a connect, a PrintJob authorization reads the
 * printer's SN and firmware version into the rows and into SpHelper.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.bluetooth.entity.ConnectInfo;
import com.brivitro.bluetooth.entity.ScanResult;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.DeviceManage;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.business.setting.adapter.DeviceAdapter;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.AuthorizeCallback;
import com.brivitro.families.ztofamilies.PrintJob;
import com.brivitro.families.ztofamilies.DialogConfigManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.PrinterViewModel;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.PrinterView;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.manager.print.PrintDeviceInfoUtil;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.BluetoothConnectListener;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.ScanListener;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.IotUserGuideViewModel;
import com.brivitro.families.ztofamilies.ErrorInfo;
import com.brivitro.families.ztofamilies.IotUserGuideView;
import com.brivitro.families.ztofamilies.ConnectError;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.setting.PrinterDeviceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * Registered with DeviceManager as scan and connect listener in startPrinterScan and unregistered
 * in onDestroyView.
 */
public class DeviceManageFragment extends ZtoBaseFragment implements
        OnViewClickListener, ScanListener, BluetoothConnectListener, PrinterView, IotUserGuideView {

    /**
     * Shown only while a scan runs, toggled by updateScanUi.
     */
    public TextView scanningTipView;//扫描中
    public DeviceManage binding;
    public DeviceAdapter deviceAdapter;
    public IotUserGuideViewModel iotUserGuideViewModel;
    public ProgressDialog progressDialog;
    public DialogManager dialogManager;
    /**
     * Remote rows currently inside the adapter, kept so the next server list can remove exactly
     * these before inserting the new ones.
     */
    public ArrayList<PrinterDeviceInfo> remoteDevices = new ArrayList<>();
    /**
     * Scan results currently inside the adapter; entries are dropped here and from the adapter
     * when the same MAC arrives in the remote list.
     */
    public ArrayList<PrinterDeviceInfo> scannedDevices = new ArrayList<>();

    public PrinterViewModel printerViewModel;

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnScan) {
            // Old scan rows are removed first because onScanResult skips any MAC already in the
            // adapter, so leftovers would hide rediscovered printers.
            deviceAdapter.getData().removeAll(scannedDevices);
            scannedDevices.clear();
            deviceAdapter.notifyDataSetChanged();
            startPrinterScan();
        }
    }

    @Override
    public void onViewClick(View view, Object data) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_frag_device_manage;
    }

    @Override
    public void onViewReady(View rootView) {
    }

    @Override
    public void onUserGuideOpen(BaseInfoConfigEntity guideConfig) {
        // Concatenating with "" turns a null name into the text "null" rather than passing null.
        ZtoWebActivity.startWithTitle(getContext(), guideConfig.getResource(), "" + guideConfig.getName());
    }

    @Override
    public void onPrinterStateChanged2() {
        iotUserGuideViewModel.openGuide("iotBluePrinterGuide");
    }

    @Override
    public void onPrinterStateChanged(String mac, String state) {
    }

    @Override
    public void onErrorMessage(ErrorInfo errorInfo) {
        ToastUtils.show(errorInfo.getMsg());
    }

    public static final String TAG = DeviceManageFragment.class.getSimpleName();

    @Override
    public void onConnectStart(String mac) {
    }

    @Override
    public void onConnectFail(ConnectError error) {
        // Detached fragments skip the toast and leave the progress dialog alone.
        if (!isAdded()) {
            return;
        }
        ToastUtils.show("打印机连接超时");
        dismissProgressDialog();
    }

    @Override
    public void onConnectResult(boolean connected, boolean canReconnect, String message) {
        // Dismissal comes before the context check so the dialog closes even when the fragment is
        // detached.
        dismissProgressDialog();
        if (getContext() == null) {
            return;
        }
        // Created lazily here and in onPrinterUpgradeRequired, and released in onDestroyView.
        if (dialogManager == null) {
            dialogManager = new DialogManager(getChildFragmentManager());
        }
        if (connected) {
            ToastUtils.show("连接成功！");
            // shouldBeFinish comes from the route's "finishFlag", letting a caller that opened
            // this page only to pick a printer close it on success.
            if (shouldBeFinish && _mActivity != null) {
                _mActivity.finish();
            }
        } else if (canReconnect) {
            // Both failure branches call connectDevice(currentMac, ""), which disconnects
            // currentMac without a follow-up connect; with an empty currentMac it only dismisses
            // the progress dialog.
            ToastUtils.show(message);
            connectDevice(currentMac, "");
        } else {
            connectDevice(currentMac, "");
            DialogConfig dialogConfig = DialogConfigManager.getInstance()
                    .createConfig("提示", message, -1, R.string.settings_device_confirm);
            // The confirm action is an empty callback.
            dialogManager.show(dialogConfig, () -> {
            });
        }
    }

    @Override
    public void onScanStarted() {
        updateScanUi(true);
    }

    @Override
    public void onScanFinished() {
        updateScanUi(false);
    }

    @Autowired
    public boolean shouldBeFinish;
    /**
     * MAC of the connected printer, read from "CURR_DEVICE_MAC" in initData, set in
     * onConnectSuccess and reset to "" in onDisConnect.
     */
    public String currentMac = "";
    /**
     * Captured in onPrinterUpgradeRequired before the disconnect clears currentMac, so
     * openAddPrinterPage still knows which printer to use.
     */
    public String pendingMac = "";
    public String currentVersion = "";
    /**
     * One-shot target: set by connectDevice, read and emptied by onDisConnect.
     */
    public String reconnectMac = "";

    /**
     * Set only from onDeviceSn when the SN passes DeviceUtil.isValid.
     */
    public String currentSn = "";
    public RecyclerView recyclerView;

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        // Assumes the host application class is App; any other class makes this cast throw.
        builder.appComponent(((App) _mActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        // initData must run first because initRecyclerView hands currentMac to the new
        // DeviceAdapter.
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    public final void initData() {
        // Result ignored; this throws IllegalStateException if the fragment is not attached to a
        // context.
        requireContext();
        currentMac = SpHelper.getString("CURR_DEVICE_MAC");
        currentVersion = SpHelper.getString("CURR_DEVICE_VERSION");
    }

    /**
     * 初始化view
     */
    public final void initView() {
        dispatchEvent(StatusBarStyle.light, com.brivitro.componentlib.R.string.settings_device_my_device, -1, -1, true);
        StatusBarUtils.setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setLightStatusBar(requireActivity());
        TextView btnInstall = rootView.findViewById(R.id.btn_install);
        btnInstall.setTextColor(ResourceUtils.getColor(com.brivitro.componentlib.R.color.colorAccent));
        //设置mvvm数据对象
        binding = DataBindingUtil.bind(rootView);
        binding.setPresenter(new DialogBinder<>(this));
        //扫描回调view相关
        scanningTipView = binding.tvScanning;
        recyclerView = binding.rvDevices;
        initRecyclerView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 初始化recyclerview列表
     */
    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        final HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(_mActivity)
                .colorResId(R.color.transparent)
                .sizeResId(com.brivitro.componentlib.R.dimen.default_tex_line_space)
                .build();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        // The adapter receives the saved MAC so the stored printer can be distinguished before any
        // connect event.
        deviceAdapter = new DeviceAdapter(currentMac);
        ViewGroup emptyView = (ViewGroup) View.inflate(getContext(), com.brivitro.componentlib.R.layout.default_empty_view, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText("空空如也～赶紧新增吧");
        // Reaches the image as the first child of the first child, so this cast depends on the
        // structure of default_empty_view.
        ImageView imageView = (ImageView) ((ViewGroup) emptyView.getChildAt(0)).getChildAt(0);
        imageView.setImageResource(com.brivitro.componentlib.R.mipmap.monitor_ic_empty_des1);
        deviceAdapter.setEmptyView(emptyView);
        // Headers must be added before any device, because onRemoteDeviceList inserts at index 1
        // and onScanResult appends, which relies on both headers already being at positions 0 and
        // 1.
        addSectionHeaders();
        recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemChildClickListener(this::onDeviceChildClick);
        deviceAdapter.setOnItemClickListener(this::onDeviceItemClick);
        // Every first view setup starts a scan without a button press.
        startPrinterScan();
    }

    private void onDeviceChildClick(BaseQuickAdapter adapter, View view, int position) {
        PrinterDeviceInfo entity = deviceAdapter.getItem(position);
        // Rows with no MAC address ignore button taps.
        if (entity == null || TextUtils.isEmpty(entity.getMacAddress())) {
            return;
        }
        int id = view.getId();
        // Shown for every button; each branch leads to a disconnect or connect whose callback
        // dismisses it.
        showProgressDialog();
        if (id == R.id.submitButton) {
            // Unbinding disconnects the printer and removes its row at once.
            connectDevice(entity.getMacAddress(), "");
            deviceAdapter.remove(position);
        } else if (id == R.id.btn_connect) {
            // With another printer connected, it is disconnected first and the tapped one
            // connected in onDisConnect; otherwise the tapped one connects directly.
            if (!TextUtils.isEmpty(currentMac) && DeviceManager.getInstance().isConnected(currentMac)) {
                connectDevice(currentMac, entity.getMacAddress());
            } else {
                DeviceManager.getInstance().connect(entity.getMacAddress());
            }
        } else if (id == R.id.btn_disconnect) {
            connectDevice(entity.getMacAddress(), "");
        }
    }

    private void onDeviceItemClick(BaseQuickAdapter adapter, View view, int position) {
        PrinterDeviceInfo entity = deviceAdapter.getItem(position);
        // Only remote rows open the detail page; scanned rows do nothing on a plain tap.
        if (entity != null && entity.isRemoteDevice()) {
            String path = "https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=设备详情&moduleName=PrinterDetailPage&hideNav=true&snCode="
                    + entity.getSnCode() + "&tdVersion=" + entity.getVersion();
            LegoReactRouter.getInstance().open(path);
        }
    }

    private void openAddPrinterPage() {
        // If the pending printer's row is gone from the adapter, nothing opens.
        PrinterDeviceInfo entity = findDeviceByMac(pendingMac);
        if (entity == null) {
            return;
        }
        String path = "https://rn.example/com.tx.supermarket/index.html?platform=android&navTitle=新增打印机&moduleName=PrinterAddPage&hideNav=true&snCode="
                + entity.getSnCode() + "&blueToothAddress=" + entity.getMacAddress();
        LegoReactRouter.getInstance().open(path);
    }

    @Override
    public void onRemoteDeviceList(List<PrinterDeviceInfo> remoteDevices) {
        if (remoteDevices != null) {
            List<PrinterDeviceInfo> list = new ArrayList<>();
            for (PrinterDeviceInfo remoteDevice : remoteDevices) {
                // The remote list's entry for the connected printer gets the locally stored
                // firmware version.
                if (remoteDevice.getMacAddress().equals(currentMac)) {
                    remoteDevice.setVersion(currentVersion);
                }
                remoteDevice.setRemoteDevice(true);
                list.add(remoteDevice);
                // Any scanned row with the same MAC leaves both scannedDevices and the adapter, so
                // a printer is listed once, in the bound section; e.g. remote [A] with scanned [A,
                // B] gives header, A, header, B.
                for (Iterator<PrinterDeviceInfo> iterator = scannedDevices.iterator(); iterator.hasNext(); ) {
                    PrinterDeviceInfo device = iterator.next();
                    if (remoteDevice.getMacAddress().equals(device.getMacAddress())) {
                        iterator.remove();
                        deviceAdapter.getData().remove(device);
                    }
                }
            }
            // Previous remote rows are removed before the new list goes in at index 1, right under
            // the first header.
            deviceAdapter.getData().removeAll(this.remoteDevices);
            this.remoteDevices.clear();
            this.remoteDevices.addAll(list);
            deviceAdapter.addData(1, list);
        } else {
            // A null list clears the bound section and leaves the scan rows.
            deviceAdapter.getData().removeAll(this.remoteDevices);
            this.remoteDevices.clear();
        }
        deviceAdapter.notifyDataSetChanged();
    }

    public final PrinterDeviceInfo findDeviceByMac(String mac) {
        // Returns the first match in adapter order; remote rows come before scan rows, so a remote
        // entry wins; returns null when none matches.
        for (PrinterDeviceInfo device : deviceAdapter.getData()) {
            if (mac.equals(device.getMacAddress())) {
                return device;
            }
        }
        return null;
    }

    /**
     * 添加 Section 头部
     */
    public final void addSectionHeaders() {
        deviceAdapter.addData(new PrinterDeviceInfo("已绑定的蓝牙打印机", true));
        deviceAdapter.addData(new PrinterDeviceInfo("可用的蓝牙打印机", true));
    }

    public final boolean containsDevice(String mac) {
        // Searches every row, remote and scanned, so onScanResult never adds a printer already
        // listed as bound.
        for (PrinterDeviceInfo device : deviceAdapter.getData()) {
            if (mac.equals(device.getMacAddress())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 扫描周边打印机（7秒）
     */
    public final void startPrinterScan() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        deviceManager.setSupportScan(true);
        // Timeout in milliseconds; onScanFinished then re-enables the scan button.
        deviceManager.setScanTimeout(7000L);
        deviceManager.setNameFilter("^(JLP|QR|HM|XT|ZTO|ELP|ATP|F01|HC|hc|P80AL|CP80A|CC3|CS3|SCS|MobilePrinter|KM|L3|NYD|伏羲|轩辕|龙雀|CX).*|MobilePrinter\\$");
        // Listeners are set on every scan start, including the rescans from the scan button.
        deviceManager.setScanListener(this);
        deviceManager.setConnectListener(this);
        deviceManager.startScan();
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        // Non-connectable results and device types other than 1 and 3 are dropped.
        if (scanResult.getConnectable()) {
            int type = scanResult.getDevice().getType();
            if (type != 1 && type != 3) {
                return;
            }
            PrinterDeviceInfo device = new PrinterDeviceInfo();
            device.setMacAddress(scanResult.getDevice().getAddress());
            device.setDeviceNickname(scanResult.getDevice().getName());
            if (!containsDevice(scanResult.getDevice().getAddress())) {
                scannedDevices.add(device);
                deviceAdapter.addData(device);
                // New scan rows go to the end, below the second header.
                deviceAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 进度对话框
     */
    public final void showProgressDialog() {
        // Each call builds a new dialog and replaces the reference, so dismissProgressDialog only
        // reaches the latest one.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(ResourceUtils.getString(R.string.settings_device_connecting));
        progressDialog.setCancelable(true);
        // Back can cancel it, but a tap outside cannot.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 取消对话框
     */
    public final void dismissProgressDialog() {
        // Does nothing before any dialog has been shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void updateScanUi(boolean isScanning) {
        if (isScanning) {
            scanningTipView.setVisibility(View.VISIBLE);
            // The button stays disabled until onScanFinished, so a second scan cannot start
            // mid-scan.
            binding.btnScan.setEnabled(false);
            binding.btnScan.setBackgroundResource(com.brivitro.componentlib.R.drawable.basic_bg_corner_22_gray);
            binding.btnScan.setText(com.brivitro.componentlib.R.string.settings_device_scaning);
        } else {
            scanningTipView.setVisibility(View.GONE);
            binding.btnScan.setBackgroundResource(com.brivitro.componentlib.R.drawable.basic_bg_corner_22_blue);
            binding.btnScan.setEnabled(true);
            binding.btnScan.setText(com.brivitro.componentlib.R.string.settings_device_start_scan);
        }
    }

    /**
     * 断开指定的设备，断开后再连接 currentDeviceMac（不为空时）
     *
     * @param mac              要断开的设备
     * @param currentDeviceMac 断开后要连接的设备
     */
    public void connectDevice(String mac, String currentDeviceMac) {
        // An empty MAC means nothing to disconnect, so the progress dialog is closed here instead
        // of in onDisConnect.
        if (TextUtils.isEmpty(mac)) {
            dismissProgressDialog();
            return;
        }
        // Stored before disconnect so onDisConnect finds it when the disconnect event arrives.
        reconnectMac = currentDeviceMac;
        DeviceManager.getInstance().disconnect(mac);
    }

    public final void setSnForMac(String mac, String sn) {
        for (PrinterDeviceInfo device : deviceAdapter.getData()) {
            // Only the first scanned row with this MAC gets the SN; remote rows keep their own SN.
            if (mac.equals(device.getMacAddress()) && !device.isRemoteDevice()) {
                device.setSnCode(sn);
                break;
            }
        }
    }

    public final void setVersionForMac(String mac, String version) {
        for (PrinterDeviceInfo device : deviceAdapter.getData()) {
            // Unlike setSnForMac, every row with this MAC gets the version, remote rows included.
            if (mac.equals(device.getMacAddress())) {
                device.setVersion(version);
            }
        }
    }

    @Override
    public void onConnectSuccess(ConnectInfo connectInfo) {
        dismissProgressDialog();
        currentMac = connectInfo.getMac();
        SpHelper.putString("CURR_DEVICE_MAC", currentMac);
        deviceAdapter.setCurrentMacAddress(currentMac);
        deviceAdapter.notifyDataSetChanged();
        PrinterDeviceInfo item = findDeviceByMac(connectInfo.getMac());
        // Rows whose nickname starts with "伏羲" skip saving the name and the success toast.
        if (item != null && !item.getDeviceNickname().startsWith("伏羲")) {
            SpHelper.putString("CURR_DEVICE_NAME", item.getDeviceNickname());
            ToastUtils.show("连接成功！");
        }
        PrintDeviceInfoUtil.save2LocalDisk(connectInfo.getMac());
        PrintJob.forDevice(connectInfo.getMac())
                .prepare()
                .build()
                .authorize(printerViewModel.authNeeded, new AuthorizeCallback() {
                    @Override
                    public void onAuthorizeResult(boolean success, @NonNull String message, @Nullable String ignored) {
                        Logger.info("Printer", "onAuthorizeResult：" + message);
                        // Failed authorization shows the message and disconnects the current
                        // printer with no reconnect.
                        if (!success) {
                            ToastUtils.show(message);
                            connectDevice(getCurrentMac(DeviceManageFragment.this), "");
                            return;
                        }
                        // Uses the SN stored earlier by onDeviceSn; device info is queried here
                        // only when authorization was needed.
                        if (DeviceUtil.isValid(getCurrentSn(DeviceManageFragment.this))) {
                            printerViewModel.queryDeviceInfo(getCurrentSn(DeviceManageFragment.this), getCurrentVersion(DeviceManageFragment.this));
                        }
                    }

                    @Override
                    public boolean onDeviceSn(@Nullable String sn, @Nullable String ignored) {
                        Logger.info("Printer", "SN：" + sn);
                        if (DeviceUtil.isValid(sn)) {
                            setCurrentSn(DeviceManageFragment.this, sn);
                            updateDeviceSn(DeviceManageFragment.this, getCurrentMac(DeviceManageFragment.this), sn);
                            getDeviceAdapter(DeviceManageFragment.this).notifyDataSetChanged();
                            // Without authorization, the query runs as soon as the SN is known;
                            // with it, onAuthorizeResult runs it.
                            if (!printerViewModel.authNeeded) {
                                printerViewModel.queryDeviceInfo(sn, getCurrentVersion(DeviceManageFragment.this));
                            }
                            return true;
                        }
                        // An invalid SN can close the host activity when the page was opened with
                        // "finishFlag".
                        if (shouldBeFinish && getSupportActivity(DeviceManageFragment.this) != null) {
                            getHostActivity(DeviceManageFragment.this).finish();
                        }
                        return false;
                    }

                    @Override
                    public void onDeviceVersion(@Nullable String version, @Nullable String ignored) {
                        Logger.info("Printer", "Version：" + version);
                        // Reset first so a null or empty version clears the previous one.
                        setCurrentVersion(DeviceManageFragment.this, "");
                        if (!TextUtils.isEmpty(version)) {
                            // Strips the suffixes, e.g. "1.2.3-TXpk" becomes "1.2.3".
                            setCurrentVersion(DeviceManageFragment.this, version.replace("-TXpk", "").replace("-TXt1", ""));
                        }
                        updateDeviceVersion(DeviceManageFragment.this, getCurrentMac(DeviceManageFragment.this), getCurrentVersion(DeviceManageFragment.this));
                        // Saved so initData restores it on the next visit.
                        SpHelper.putString("CURR_DEVICE_VERSION", getCurrentVersion(DeviceManageFragment.this));
                    }
                }, 30L);
    }

    @Override
    public void onDisConnect(String mac) {
        try {
            deviceAdapter.setCurrentMacAddress(null);
            deviceAdapter.notifyDataSetChanged();
            SpHelper.remove("CURR_DEVICE_MAC");
            SpHelper.remove("CURR_DEVICE_VERSION");
            currentVersion = "";
            // State is cleared whichever MAC disconnected, since only one printer is tracked as
            // current.
            currentMac = "";
            if (!TextUtils.isEmpty(reconnectMac)) {
                String target = reconnectMac;
                // Emptied before connecting so a single disconnect triggers at most one reconnect;
                // the progress dialog stays up until the connect result.
                reconnectMac = "";
                DeviceManager.getInstance().connect(target);
            } else {
                dismissProgressDialog();
            }
        } catch (Exception e) {
            // On any failure while updating the list, the progress dialog is still closed.
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    @Override
    public void onOperationFailed(String mac, String message) {
        ToastUtils.show(message);
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the view model on each return to the foreground.
        printerViewModel.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the fragment goes away.
        dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DeviceManager deviceManager = DeviceManager.getInstance();
        // Unregistering and stopping the scan keeps later scan and connect callbacks from touching
        // this fragment's released views.
        deviceManager.removeScanListener(this);
        deviceManager.removeConnectListener(this);
        DeviceManager.getInstance().stopScan();
        if (dialogManager != null) {
            dialogManager.release();
        }
    }

    @Override
    public void onPrinterUpgradeRequired(String message) {
        if (dialogManager == null) {
            dialogManager = new DialogManager(getChildFragmentManager());
        }
        DialogConfig dialogConfig = DialogConfigManager.getInstance()
                .createConfig("提示", message, -1, R.string.settings_device_upgrade);
        // Confirming opens the add-printer page for the printer that needed the upgrade.
        dialogManager.show(dialogConfig, this::openAddPrinterPage);
        // Copied before the disconnect because onDisConnect clears currentMac.
        pendingMac = currentMac;
        connectDevice(pendingMac, "");
    }

    // 供授权回调访问本类字段和方法的静态方法
    public static DeviceAdapter getDeviceAdapter(DeviceManageFragment screen) {
        return screen.deviceAdapter;
    }

    public static String getCurrentSn(DeviceManageFragment screen) {
        return screen.currentSn;
    }

    public static String getCurrentVersion(DeviceManageFragment screen) {
        return screen.currentVersion;
    }

    public static String getCurrentMac(DeviceManageFragment screen) {
        return screen.currentMac;
    }

    public static String setCurrentSn(DeviceManageFragment screen, String value) {
        return screen.currentSn = value;
    }

    public static String setCurrentVersion(DeviceManageFragment screen, String value) {
        return screen.currentVersion = value;
    }

    public static void updateDeviceSn(DeviceManageFragment screen, String mac, String sn) {
        screen.setSnForMac(mac, sn);
    }

    public static void updateDeviceVersion(DeviceManageFragment screen, String mac, String version) {
        screen.setVersionForMac(mac, version);
    }

    /**
     * Both this and getHostActivity return the same _mActivity.
     */
    public static FragmentActivity getSupportActivity(DeviceManageFragment screen) {
        return screen._mActivity;
    }

    public static FragmentActivity getHostActivity(DeviceManageFragment screen) {
        return screen._mActivity;
    }
}
