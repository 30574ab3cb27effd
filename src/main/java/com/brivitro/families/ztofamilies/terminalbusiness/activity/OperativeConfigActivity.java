/*
 * Hosts a shop settings screen: buttons open the Bluetooth, management and scan screens, a voice
 * switch and an add-stock switch change settings, and a test button prints a sample daily receipt
 * over Bluetooth. Clicks and switch changes reach onClick and onCheckedChanged, which dispatch by
 * view id. Printing, push alias changes and image saving run as numbered messages through
 * mHandler. Shop info loaded by the view model comes back through LiveData observers that set the
 * add-stock switch, and the isVisible flag drives the collapsible fee and contact panel. The
 * isConnecting flag, shared by onClick and the handler, blocks a second test print while one is
 * queued.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lannelia.base.LoadStatus;
import com.lannelia.base.ui.activity.BaseActivity;
import com.lannelia.base.viewmodel.BaseViewModel;
import com.brivitro.families.ztofamilies.JsonUtil;
import com.brivitro.families.ztofamilies.OperativeConfigBinding;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ValueObserver;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.OperativeConfigViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.ModifyShopInfoReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ShopInfoResp;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.BluetoothManager;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.MessageManager;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.DailyReceipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Receipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.SPReceipts;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.ScanInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.SaveImgUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.Util;

@NBSInstrumented
public class OperativeConfigActivity extends BaseActivity<OperativeConfigBinding, OperativeConfigViewModel> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code used when printing finds the printer not open or not connected and opens
     * BluetoothActivity instead.
     */
    private static final int REQUEST_CODE_BLUETOOTH = 1012;

    /**
     * Runs messages on the looper of the thread that creates the activity; what selects print (1),
     * set push alias (2), save image (4) or delete alias (5), and any other value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://小票打印\
                    // Holds the flag for the whole print attempt; it is cleared at the end whether
                    // printing succeeded, failed or redirected to pairing.
                    isConnecting = true;
                    if (BluetoothManager.getInstance().isOpen() && BluetoothManager.getInstance().isConnect()) {
                        // msg.obj is a JSON string whose type field picks the receipt shape and
                        // whose list field holds the receipt body.
                        Receipts printInfo = JsonUtil.fromJson(msg.obj.toString(), Receipts.class);
                        boolean isSuccess = false;
                        if (printInfo.getType() == 1) {
                            // The list is turned back into JSON and parsed again so the same
                            // payload can become either DailyReceipts (type 1) or SPReceipts (type
                            // 2).
                            DailyReceipts jsonObject = JsonUtil.fromJson(JsonUtil.toJson(printInfo.getList()), DailyReceipts.class);
                            isSuccess = BluetoothManager.getInstance().send(jsonObject);
                        } else if (printInfo.getType() == 2) {
                            SPReceipts jsonObject = JsonUtil.fromJson(JsonUtil.toJson(printInfo.getList()), SPReceipts.class);
                            isSuccess = BluetoothManager.getInstance().printSmallProgram(jsonObject);
                        } else {
                            // Any other type, for example 3, counts as a failed print and leads to
                            // a disconnect.
                            isSuccess = false;
                        }
                        // A failed send or unknown type drops the printer connection; an exception
                        // from disconnecting is only printed.
                        if (!isSuccess) {
                            try {
                                BluetoothManager.getInstance().disConnect();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Intent bluetoothIntent = new Intent();
                        // Marks the launch as coming from a print request, and the result comes
                        // back with request code 1012.
                        bluetoothIntent.putExtra("link4print", "link4print");
                        bluetoothIntent.setClass(OperativeConfigActivity.this, BluetoothActivity.class);
                        OperativeConfigActivity.this.startActivityForResult(bluetoothIntent, REQUEST_CODE_BLUETOOTH);
                    }
                    isConnecting = false;
                    break;
                case 2://云推推送设置别名
                    String shopNo = msg.obj.toString();
                    String log = "shopNo:" + shopNo;
                    // msg.obj carries the shop number, used as the push alias for this device.
                    MessageManager.setAlias(getApplicationContext(), shopNo);
                    break;

                case 4://保存图片
                    boolean success = SaveImgUtil.saveImageToGallery();
                    // The save result is shown as a long toast, posted to the UI thread.
                    OperativeConfigActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(OperativeConfigActivity.this, success ? "图片成功保存到相册" : "图片保存失败", Toast.LENGTH_LONG).show();
                        }
                    });
                    break;

                case 5://销毁别名
                    MessageManager.deleteAlias(getApplicationContext());
                    break;
            }
        }
    };

    @Override
    public int getViewId() {
        return R.layout.operative_config;
    }

    @Override
    public int getVmVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        mDataBinding.bluetoothButton.setOnClickListener(this);
        mDataBinding.expandButton.setOnClickListener(this);
        mDataBinding.managementButton.setOnClickListener(this);
        mDataBinding.printTestButton.setOnClickListener(this);
        mDataBinding.printButton.setOnClickListener(this);
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.testPrintButton.setOnClickListener(this);
        mDataBinding.scanButton.setOnClickListener(this);
        // A long press opens the scanner with an empty description, which toScan sends with
        // request code 10086.
        mDataBinding.scanButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                NBSActionInstrumentation.onLongClickEventEnter(v, this);
                toScan("");
                NBSActionInstrumentation.onLongClickEventExit();
                // Returning false leaves the long press unconsumed; onClick has no case for this
                // button, so a following click does nothing.
                return false;
            }
        });
        mDataBinding.voiceSwitch.setOnCheckedChangeListener(this);


        // Starts loading shop info, which arrives through shopInfoRespMutableLiveData in observe.
        mViewModel.getInfo();
    }

    @Override
    public void dataBindView() {
        // Shows the voice setting held by the view model.
        mDataBinding.voiceSwitch.setChecked(mViewModel.isVoice());
    }

    @Override
    public void observe(BaseViewModel model) {
        super.observe(model);
        mViewModel.shopInfoRespMutableLiveData.observe(this, new ValueObserver<ShopInfoResp>() {
            @Override
            public void onChanged(ShopInfoResp shopInfoResp) {
                if (shopInfoResp == null) return;
                loge(NBSGsonInstrumentation.toJson(new Gson(), shopInfoResp));
                // Only a value of "Y", in any case, turns the switch on; null or any other value
                // turns it off.
                mDataBinding.addStockSwitch.setChecked("Y".equalsIgnoreCase(shopInfoResp.getConfig().getHasAddStock()));
                // The listener is attached after setChecked, so the first delivery does not post a
                // change; on later deliveries it is already attached, so a change of state here
                // also reaches onCheckedChanged.
                mDataBinding.addStockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(buttonView, isChecked));
            }
        });

        mViewModel.postInfoMutableLiveData.observe(this, s -> logMessage(s));

        mViewModel.isVisible.observe(this, new ValueObserver<Boolean>() {
            @Override
            public void onChanged(Boolean isVisible) {
                // true means collapsed: the detail layout is hidden and the button offers "展开"
                // with the expand icon.
                if (isVisible) {
                    Drawable drawable = getDrawable(R.mipmap.cashier_ic_expand);
                    // Compound drawables need bounds set before they show; the intrinsic minimum
                    // size is used.
                    if (drawable != null)
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mDataBinding.expandButton.setCompoundDrawables(null, null, drawable, null);
                    mDataBinding.expandButton.setText("展开");
                    mDataBinding.detailLayout.setVisibility(View.GONE);
                } else {
                    // The fee and contact texts are filled only when the panel opens, each line
                    // mixing two colours through HTML font tags.
                    mDataBinding.feeText.setText(Html.fromHtml("<font color=\"#FA454A\">微信手续费为0.6%</font><font color=\"#2E2D2D\">（手续费由商家自行承担）</font><br>" +
                            "<font color=\"#FA454A\">到账时间为T+1</font><font color=\"#2E2D2D\">（不含节假日）</font>"));
                    mDataBinding.contactText.setText(Html.fromHtml("<font color=\"#2E2D2D\">示例店家支付开通联系方式</font><br>" +
                            "<font color=\"#2E2D2D\">钉钉：</font><font color=\"#FA454A\">10000000</font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                            "<font color=\"#2E2D2D\">客服热线：</font><font color=\"#FA454A\">000-00000000</font>"));

                    Drawable drawable = getDrawable(R.mipmap.cashier_ic_collapse);
                    if (drawable != null)
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mDataBinding.expandButton.setCompoundDrawables(null, null, drawable, null);
                    mDataBinding.expandButton.setText("收起");
                    mDataBinding.detailLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts the panel collapsed; the first expand tap flips it to false and fills the detail
        // texts.
        mViewModel.isVisible.setValue(true);

        mViewModel.mLoadStatus.observe(this, new ValueObserver<LoadStatus>() {
            @Override
            public void onChanged(LoadStatus loadStatus) {
                // After a failed or network-error request, the last loaded shop info is delivered
                // again, so the add-stock switch goes back to the loaded config; if nothing was
                // loaded the observer returns on null.
                if (loadStatus == LoadStatus.FAIL || loadStatus == LoadStatus.ERROR_NET) {
                    mViewModel.shopInfoRespMutableLiveData.setValue(mViewModel.shopInfoRespMutableLiveData.getValue());
                }
            }
        });
    }

    /**
     * Set before a test print message is queued and cleared when the handler finishes it, so taps
     * in between are ignored.
     */
    private boolean isConnecting = false;

    @Override
    public void setListener() {
    }

    private void logMessage(String message) {
        loge(message);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.voiceSwitch:
                mViewModel.setVoice(isChecked);
                break;
            case R.id.add_stock_switch:
                // A change before shop info has loaded is not sent.
                if (null != mViewModel.shopInfoRespMutableLiveData.getValue()) {
                    // Sends the new add-stock flag as "Y" or "N" and keeps the loaded hasCheckPr
                    // value and shop number.
                    ModifyShopInfoReq req = new ModifyShopInfoReq(isChecked ? "Y" : "N"
                            , mViewModel.shopInfoRespMutableLiveData.getValue().getConfig().getHasCheckPr()
                            , mViewModel.shopInfoRespMutableLiveData.getValue().getShopNo());
                    mViewModel.postInfo(req);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.bluetoothButton:
                startActivity(new Intent(OperativeConfigActivity.this, BluetoothActivity.class));
                break;
            case R.id.managementButton:
                startActivity(new Intent(OperativeConfigActivity.this, OperativeManagementActivity.class));
                break;
            case R.id.printTestButton:
                // For example, two quick taps: the first sets isConnecting and queues message 1;
                // the second sees true and returns before the handler runs.
                loge("" + isConnecting);
                if (isConnecting) {
                    // The early return still closes the click instrumentation so enter and exit
                    // stay paired.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Message message = Message.obtain();
                message.what = 1;
                // A fixed type 1 daily receipt with one item, used to check the printer path end
                // to end.
                message.obj = "{\"type\":1,\"list\":{\"shopName\":\"测试test3\",\"dailyStartTime\":\"2020-04-26 05:00:00\"," +
                        "\"dailyEndTime\":\"2020-04-27 04:30:00\",\"totalAmount\":\"0.05\",\"totalQty\":5,\"tatalCount\":1,\"item\":[{\"name\":\"Demo饼干\",\"barcode\":\"2\",\"qty\":5,\"amount\":\"0.05\"}]},\"callBack\":null}";
                isConnecting = true;
                mHandler.sendMessage(message);


                break;
            case R.id.printButton:
                // A non-empty description is parsed as ScanInfo and sent with request code 20086.
                toScan("{\"type\":\"8\",\"url\":\"http://203.0.113.10:9003/#/checkstand/product-add\",\"title\":\"扫码\",\"date\":null,\"callBack\":\"postProductsToH5\",\"okHandle\":\"okHandle\"}");
                break;
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.expandButton:
                // Flips the collapsed flag; the isVisible observer then swaps icon, text and panel
                // visibility.
                mViewModel.isVisible.setValue(!mViewModel.isVisible.getValue());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void toScan(String description) {

        // Does nothing while ScanActivity is already in the foreground, so repeated taps do not
        // stack scanners.
        if (Util.isForeground(this, ScanActivity.class.getName())) {
            return;
        }

        Intent intent = null;
        intent = new Intent(this, ScanActivity.class);

        // Only a non-empty description is parsed, so the empty long-press call skips JSON parsing.
        if (!TextUtils.isEmpty(description)) {
            ScanInfo info = NBSGsonInstrumentation.fromJson(new Gson(), description, ScanInfo.class);

            if (info.getType() == 7 || info.getType() == 8 || info.getType() == 9) {
                intent = new Intent(this, ScanActivity.class);
            }
        }
        // The raw description is passed on unchanged as the "param" extra.
        intent.putExtra("param", description);
        // The request code tells the two callers apart: 10086 for an empty description, 20086 for
        // any other.
        if (description.isEmpty()) {
            startActivityForResult(intent, 10086);
        } else {
            startActivityForResult(intent, 20086);
        }
    }

}
