/*
 * Lists bound and discovered Bluetooth devices and connects to one of them, keeping the bound list
 * in the view model's live data and in a cache. A background HandlerThread takes what-codes 1
 * (enable the adapter, try the current device, then scan), 2 (connect to a bound-list entry) and 3
 * (connect to a scan-list entry). Each case calls BluetoothManager off the main thread and posts
 * list and dialog changes back with runOnUiThread. Adapter clicks, the search button and the
 * permission result only send these messages. A non-empty link4print extra makes a successful
 * connection return RESULT_OK and close the page.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.families.ztofamilies.ActivityBluetoothBinding;
import com.brivitro.families.ztofamilies.CacheManager;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ValueObserver;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.BlueToothViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.adapter.BindedAdapter;
import com.brivitro.families.ztofamilies.terminalbusiness.adapter.UnBindedAdapter;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.BluetoothManager;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.BlueToothInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.widget.RecycleViewDivider;
import com.brivitro.framework.dialog.ZTPDialog;

import java.util.ArrayList;
import java.util.List;

public class BluetoothActivity extends com.lannelia.base.ui.activity.BaseActivity<ActivityBluetoothBinding, BlueToothViewModel> {
    /**
     * Holds the link4print extra read in dataBindView; while it is non-empty, isNeedFinish closes
     * the page after a successful connection.
     */
    public String link4Print = "";
    /**
     * 判断当前是否需要在连接蓝牙成功后关闭页面
     */
    private void isNeedFinish(){
        // The field is cleared before finishing, so a second call from a later connect result
        // returns at once and the page is finished only once.
        if (!TextUtils.isEmpty(link4Print)){
            link4Print="";
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * Writes the view model's current bindedList value under the key that dataBindView reads back.
     * The bondList argument is not read, so callers set bindedList before calling.
     */
    private void saveData(List<BlueToothInfo> bondList){
        CacheManager.instance().put("bluetoothDeviceingAll", mViewModel.bindedList.getValue());
    }
    public PermissionRequester rxPermissions;
    public BindedAdapter bindedAdapter;
    public UnBindedAdapter unBindAdapter;

    /**
     * 后台线程处理蓝牙连接，界面数据须在主线程更新
     */
    private HandlerThread mHandlerThread;
    /**
     * Bound to mHandlerThread's looper, so handleMessage runs off the main thread and may block on
     * connection calls. It is created in dataBindView and cleared and quit in onDestroy.
     */
    private Handler mHandler;

    @Override
    public void dataBindView() {
        mHandlerThread = new HandlerThread("bluetooth_handler");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 1:
                        // If the adapter is off, openBluetooth is asked to enable it with request
                        // code 1. onActivityResult sends message 1 again once the adapter is on,
                        // so the scan starts there instead.
                        if (!BluetoothManager.getInstance().isOpen()){
                            BluetoothManager.openBluetooth(BluetoothActivity.this, 1);
                        }else{
                            // connectToDevice() with no argument tries the manager's own device.
                            // On success the bound list is redrawn, and the scan below starts
                            // whether or not the connection succeeded.
                            if (BluetoothManager.getInstance().connectToDevice()){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bindedAdapter.notifyDataSetChanged();
                                        isNeedFinish();
                                    }
                                });
                            }
                            // LiveData setValue must run on the main thread, so the search flag
                            // and the scan list are reset through runOnUiThread. The null list
                            // clears unBindAdapter through its observer.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mViewModel.isSearching.setValue(true);
                                    mViewModel.unBindList.setValue(null);
                                }
                            });
                           // The scan is started from the handler thread, right after the reset
                           // above has been posted.
                           mViewModel.searchDevices(BluetoothActivity.this);
                        }
                        break;
                    case 2://连接已经绑定过的设备
                        if (!BluetoothManager.getInstance().isOpen()){
                            // onActivityResult acts only on request code 1, so no connect follows
                            // on its own once the adapter is enabled with code 2.
                            BluetoothManager.openBluetooth(BluetoothActivity.this, 2);
                        }else{
                            // Scanning stops before connecting. message.obj carries the
                            // bound-adapter position, boxed as an Integer in setListener.
                            mViewModel.cancelSearch();
                            final int position = (int) message.obj;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showConnectDialog();
                                }
                            });
                            // The entry is read by that position on the handler thread.
                            // connectToDevice(info) blocks until it reports success or failure,
                            // and the connecting dialog is dismissed either way.
                            final BlueToothInfo info=mViewModel.bindedList.getValue().get(position);
                            final boolean isConct = BluetoothManager.getInstance().connectToDevice(info);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (conDialog!=null){
                                        conDialog.dismiss();
                                    }
                                }
                            });
                            if (isConct){//如果连接成功,提升到已配对列表第一个
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Moving the tapped entry to index 0 keeps the last
                                        // connected device first. For example, tapping position 2
                                        // in [A, B, C] gives [C, A, B], which saveData then writes
                                        // to the cache.
                                        List<BlueToothInfo> bondList = mViewModel.bindedList.getValue();
                                        bondList.remove(position);//删除已绑定列表中原来的位置
                                        bondList.add(0,info);//将已点击的设备放到已绑定列表首位
                                        mViewModel.bindedList.setValue(bondList);
                                        saveData(mViewModel.bindedList.getValue());//保存已绑定数据
                                    }
                                });
                                isNeedFinish();
                            }else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mViewModel.mToastMessage.setValue("连接蓝牙失败,请重启打印机后重试");
                                    }
                                });
                            }
                        }
                        break;
                    case 3://连接未配对列表里的设备
                        if (!BluetoothManager.getInstance().isOpen()){
                            BluetoothManager.openBluetooth(BluetoothActivity.this, 3);
                        }else{
                            // Same flow as case 2, but position indexes unBindList, the scan
                            // results.
                            mViewModel.cancelSearch();
                            final int position = (int) message.obj;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showConnectDialog();
                                }
                            });
                            final BlueToothInfo info=mViewModel.unBindList.getValue().get(position);
                            final boolean ifSuccess = BluetoothManager.getInstance().connectToDevice(info);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (conDialog!=null){
                                        conDialog.dismiss();
                                    }
                                }
                            });
                            if (ifSuccess){//如果连接成功,提升到已配对列表第一个
                                // Here the lists are changed and set together on the UI thread.
                                // The unbound entry is removed by object, not by index.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The position came from the tap, and this runnable runs
                                        // only after the connection returns. The entry is then put
                                        // at the front of the bound list, and both lists are set
                                        // before saveData writes the cache.
                                        final List<BlueToothInfo> unbondlist = mViewModel.unBindList.getValue();
                                        unbondlist.remove(info);//删除之前未绑定列表的值
                                        final List<BlueToothInfo> bondList = mViewModel.bindedList.getValue();
                                        bondList.add(0,info);//将已点击的列表添加至已绑定列表
                                        mViewModel.unBindList.setValue(unbondlist);//未绑定列表
                                        mViewModel.bindedList.setValue(bondList);//已绑定列表
                                        saveData(bondList);//保存已绑定数据
                                    }
                                });
                                isNeedFinish();
                            }else{
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mViewModel.mToastMessage.setValue("连接蓝牙失败,请重启打印机后重试");
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        };
        // A missing extra gives null, which TextUtils.isEmpty treats like an empty string, so the
        // page then stays open after connecting.
        link4Print = getIntent().getStringExtra("link4print");
        // The bound list starts from the cache written by saveData. This list is iterated and
        // modified below before it becomes bindedList.
        List<BlueToothInfo> bluetoothDeviceingAll = CacheManager.instance().getList("bluetoothDeviceingAll", BlueToothInfo.class);//缓存
        mViewModel.isSearching.observe(this, new ValueObserver<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // aBoolean is unboxed here, so isSearching must not be set to null. True shows the
                // progress bar and the cancel label, and false restores the search hint and label.
                if (aBoolean){
                    mDataBinding.scanProgress.setVisibility(View.VISIBLE);
                    mDataBinding.scanProgress.setEnabled(true);
                    mDataBinding.searchHint.setVisibility(View.GONE);
                    mDataBinding.searchText.setText("取消查找");
                }else{
                    mDataBinding.scanProgress.setVisibility(View.GONE);
                    mDataBinding.searchHint.setVisibility(View.VISIBLE);
                    mDataBinding.searchText.setText("查找设备");
                }
            }
        });
        // Starting with false gives the button its search label and lets the search click handler
        // read a non-null value.
        mViewModel.isSearching.setValue(false);
        mViewModel.unBindList.observe(this, new ValueObserver<List<BlueToothInfo>>() {
            @Override
            public void onChanged(List<BlueToothInfo> blueToothInfos) {
                unBindAdapter.setNewData(blueToothInfos);
            }
        });
        mViewModel.bindedList.observe(this, new ValueObserver<List<BlueToothInfo>>() {
            @Override
            public void onChanged(List<BlueToothInfo> blueToothInfos) {
                // The bound-list header is hidden when the list is null or empty and shown
                // otherwise.
                if (blueToothInfos==null || blueToothInfos.size()==0)mDataBinding.bindedHeader.setVisibility(View.GONE);
                else mDataBinding.bindedHeader.setVisibility(View.VISIBLE);
                bindedAdapter.setNewData(blueToothInfos);
            }
        });
        // An already connected device goes first in the bound list. A cached entry with the same
        // address is moved to index 0; otherwise the connected device is inserted there. The loop
        // breaks right after the remove and add, so iteration does not continue over the changed
        // list.
        if (BluetoothManager.getInstance().isConnect()) {//处于连接模式下
            boolean isInit = false;
            BlueToothInfo mBlueToothInfo =  BluetoothManager.getInstance().getmBlueToothInfo();
            for (BlueToothInfo mInfo : bluetoothDeviceingAll) {
                if (mInfo.getAddress().equals(mBlueToothInfo.getAddress())) {
                    bluetoothDeviceingAll.remove(mInfo);
                    bluetoothDeviceingAll.add(0, mInfo);
                    isInit = true;
                    break;
                }
            }
            if (!isInit) {//当前连接的设备没有带有已绑定设备中，手动添加
                bluetoothDeviceingAll.add(0, mBlueToothInfo);
            }
        }
        // This value reaches bindedAdapter through the observer registered above.
        mViewModel.bindedList.setValue(bluetoothDeviceingAll);
        rxPermissions = new PermissionRequester(BluetoothActivity.this);
        // A granted result sends message 1, so opening the page checks the adapter and starts a
        // scan.
        checkPermission();
    }

    /**
     * 权限申请
     */
    @SuppressLint("CheckResult")
    public void checkPermission() {
        // The four location and Bluetooth permissions are requested in one call.
        // onPermissionResult gets a single Boolean and does nothing when it is false.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN)
                .subscribe(this::onPermissionResult);
    }

    /**
     * 申请权限结果返回 Rx
     * @param aBoolean 授权结果
     * @throws Exception 出错的话抛出
     */
    private void onPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * 适配器
     */
    @Override
    public void initView() {
        // Both lists use item_unbinded_list rows with a 1dp divider in color_eee. The adapters
        // must exist before the observers in dataBindView and the listeners in setListener use
        // them.
        unBindAdapter = new UnBindedAdapter(R.layout.item_unbinded_list);
        mDataBinding.unBindRecycler.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.unBindRecycler.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(1.0f), getResources().getColor(R.color.color_eee)));
        mDataBinding.unBindRecycler.setAdapter(unBindAdapter);

        bindedAdapter = new BindedAdapter(R.layout.item_unbinded_list);
        mDataBinding.bindedRecycler.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.bindedRecycler.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(1.0f), getResources().getColor(R.color.color_eee)));
        mDataBinding.bindedRecycler.setAdapter(bindedAdapter);
    }
    public ZTPDialog deleteDialog;
    public ZTPDialog conDialog;
    /**
     * Builds the confirmation dialog for removing the bound entry at position. If a delete dialog
     * is already visible, nothing is rebuilt.
     */
    public void isDeleteShowDialog(final int position){
        if (deleteDialog!=null && deleteDialog.isVisible())return;
        View view = View.inflate(this,R.layout.layout_dialog_delete,null);
        view.findViewById(R.id.ok_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the entry is taken out of the bound list and cached. It is then put
                // at the front of the scan list unless isContains finds it there. A null scan list
                // is replaced by a new list holding only that entry.
                try {
                    List<BlueToothInfo> list = mViewModel.bindedList.getValue();
                    BlueToothInfo info = list.remove(position);//删除绑定的数据列表
                    mViewModel.bindedList.setValue(list);//重新设置已绑定列表数据，本地更新
                    saveData(list);//更新本地缓存
                    List<BlueToothInfo> unBindedList=mViewModel.unBindList.getValue();
                    if (unBindedList!=null && !mViewModel.isContains(unBindedList, info)){//未绑定成功列表数据（进行判断）
                        unBindedList.add(0, info);//更新未绑定列表数据
                        mViewModel.unBindList.setValue(unBindedList);
                    }else if (unBindedList==null){
                        unBindedList = new ArrayList<>();
                        unBindedList.add(info);
                        mViewModel.unBindList.setValue( unBindedList);
                    }
                } catch (Exception e) {
                    mViewModel.mToastMessage.setValue("解除绑定失败!");
                    deleteDialog.dismiss();
                }
                deleteDialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        ZTPDialog.Builder builder = new ZTPDialog.Builder(this);
        builder.setContentView(view);
        builder.setGravity(Gravity.CENTER);
        builder.setDimAmount(0.5f);
        builder.setCancelable(false);
        deleteDialog = builder.build();
    }
    @Override
    public void setListener() {
        mDataBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null flag counts as not searching, so the click runs the permission check
                // again, which leads to message 1 and a new scan.
                if (mViewModel.isSearching.getValue()!=null && mViewModel.isSearching.getValue()) {
                    mViewModel.cancelSearch();
                } else {
                    checkPermission();
                }
            }
        });
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 点击连接操作
         */
        unBindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ivRefresh child connects. Its position is sent as message 3, and the
                // searching flag is cleared at once on the main thread.
                if (view.getId() == R.id.ivRefresh) {//连接操作
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = position;
                    mHandler.sendMessage(message);
                    mViewModel.isSearching.setValue(false);
                }
            }
        });
        /*已绑定状态下连接设备和解除绑定操作*/
        bindedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btnConnect:  //连接操作
                    {
                        // A tap on the device that is already connected, matched by address, shows
                        // a toast instead of reconnecting.
                        if (BluetoothManager.getInstance().isConnect() &&
                            BluetoothManager.getInstance().getmBlueToothInfo().getAddress().equals(mViewModel.bindedList.getValue().get(position).getAddress())){
                            mViewModel.mToastMessage.setValue("当前蓝牙已经连接");
                            return ;
                        }
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = position;
                        mHandler.sendMessage(message);
                        mViewModel.isSearching.setValue(false);
                    }
                    break;
                    case R.id.ivDeviceLeft:  //解除操作
                        isDeleteShowDialog(position);
                        break;
                }
            }
        });
    }

    /**
     * Builds the non-cancelable connecting dialog in conDialog, which cases 2 and 3 dismiss after
     * connectToDevice returns. A dialog that is already visible is kept.
     */
    public void showConnectDialog(){
        if (conDialog!=null && conDialog.isVisible()) return;
        View view = View.inflate(this,R.layout.layout_connecting,null);
        ZTPDialog.Builder builder = new ZTPDialog.Builder(this);
        builder.setContentView(view);
        builder.setGravity(Gravity.CENTER);
        builder.setCancelable(false);
        conDialog = builder.build();
    }
    /**
     * 获取视图ID
     *
     * @return ID
     */
    @Override
    public int getViewId() {return R.layout.activity_bluetooth;}
    @Override
    public int getVmVariableId() {return 0;}

    /**
     *  蓝牙打开之回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled here. When the adapter is now on, the bound list is
        // redrawn and message 1 runs again, retrying the current device and scanning.
        if (requestCode == 1 && BluetoothManager.getInstance().isOpen()) {
            bindedAdapter.notifyDataSetChanged();
            mHandler.sendEmptyMessage(requestCode);
        }
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed before the looper quits, and the view model is released
        // last. A quit thread cannot restart, so each new activity builds its own in dataBindView.
        mHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quit();
        mViewModel.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
