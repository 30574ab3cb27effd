/*
 * Runs a barcode scanning screen whose behaviour is picked by a JSON "param" extra, which is
 * parsed into a ScanInfo whose type becomes the mode in indexOfBtn. Barcodes decoded by the camera
 * or typed into inputEtv all go through handleScanResult. In the stock-count, cashier and
 * add-goods modes they are sent to ScanCashierViewModel or DialogViewModel, and the LiveData
 * results open dialogs or update the list. In every other mode the barcode goes back to the caller
 * through setResult and the screen finishes. EventBus events from elsewhere open more dialogs;
 * decoding is paused with stopSpot before a dialog shows and resumed with startSpot by the close
 * handlers. onCreate must bind views, subscribe to the view models and register on the bus before
 * initView reads the bound views and issues the first query.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.lannelia.base.HttpResult;
import com.lannelia.base.R;
import com.lannelia.base.R2;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.BaseAdapterWrapper;
import com.brivitro.families.ztofamilies.CameraPermissionHelper;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.RecyclerAdapterWrapper;
import com.brivitro.families.ztofamilies.SafeCamera;
import com.brivitro.families.ztofamilies.ScanBarcodeType;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.DialogViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.ScanCashierViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.adapter.AddedAdapter;
import com.brivitro.families.ztofamilies.terminalbusiness.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.QueryBaseProductResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.checkProductQueryResp;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.AddGoodsDialog;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Goods;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.GoodsInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.GoodsList;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Page;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.ScanInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.ScanSoundListener;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.SendGoodsList;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.MediaPlayUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.Util;
import com.brivitro.families.ztofamilies.terminalbusiness.widget.CustomTextWatcher;
import com.brivitro.families.ztofamilies.terminalbusiness.widget.MyDialog;
import com.brivitro.families.ztofamilies.terminalbusiness.widget.RecycleViewDivider;
import com.brivitro.libscanner.zbar.ZBarView;
import com.brivitro.qrcodecore.BarcodeType;
import com.brivitro.qrcodecore.PicBean;
import com.brivitro.qrcodecore.QRCodeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码界面
 *
 * @Description: 一个扫码界面，哟两种扫描形式
 */
@NBSInstrumented
public class ScanActivity extends BaseActivity
        implements QRCodeView.Delegate,
        BaseQuickAdapter.RequestLoadMoreListener,
        SafeCamera.SafeCameraCallback {

    /**
     * Mode values compared against indexOfBtn, which normally comes from ScanInfo.getType(). -1
     * stays in effect when no param is given, and in that mode the barcode is returned with result
     * code 10086.
     */
    private static int INDEX_DEFAULT_SCAN = -1;        // 默认扫码
    private static int INDEX_NULL = 0;                // 扫码界面不显示运单号或者商品条码输入框
    private static int INDEX_ORDER = 1;                // 扫运单
    private static int INDEX_GOODS = 2;                // 扫商品
    /**
     * In this mode initView hides the order tab and detaches the click listeners of both tabs.
     */
    private static int NO_SWIFT = 3;                // 进入页面没有Tab可以切换
    /**
     * Together with INDEX_WEIXIN_BD_CODE, this mode hides both the center and bottom bars in
     * initView. Its barcode goes back with code 20086 and the mode number appended.
     */
    private static int INDEX_CITY_BD_CODE = 6;

    /**
     * 开始盘点:7
     * pd_no
     * <p>
     * 收银台: 8
     */
    private static int INDEX_START_STOCK = 7;
    private static int INDEX_CASHIER = 8;
    /**
     * Scans in this mode query base product data. A 1231 result in onActivityResult only shows a
     * toast here and does not run the barcode again.
     */
    private static int INDEX_ADD_GOODS_SELF = 9;

    /**
     * 查询盘点商品: 10
     */
    private static int INDEX_SEARCHPAN = 10;

    private static int INDEX_WEIXIN_BD_CODE = 11;
    public NBSTraceUnit _nbs_trace;
    /**
     * Current mode that handleScanResult dispatches on. selectOrderTab and selectGoodsTab
     * overwrite it with 1 or 2 when a tab is clicked.
     */
    public int indexOfBtn = INDEX_DEFAULT_SCAN;
    @BindView(R2.id.recycler_view)
    public RecyclerView recyclerView;
    public SafeCamera safeCamera;
    public ScanSoundListener soundListener;
    @BindView(R2.id.imp_toolbar_back)
    public TextView back;
    @BindView(R2.id.data_content)
    public TextView title;
    @BindView(R2.id.imp_toolbar_date)
    public TextView dateTv;
    @BindView(R2.id.imp_toolbar_confirm)
    public View ensure;
    @BindView(R2.id.imp_toolbar_right_text)
    public TextView rightText;
    @BindView(R2.id.zxing_scanner_view)
    public ZBarView scannerView;
    @BindView(R2.id.zxing_bottom_bar)
    public LinearLayout bottomBar;
    @BindView(R2.id.zxing_include_bar)
    public ViewGroup includebar;
    @BindView(R2.id.tool_bar)
    public RelativeLayout toolBar;
    @BindView(R2.id.zxing_distance_to_center_bar)
    public LinearLayout centerBar;
    @BindView(R2.id.zxing_order_btn)
    public TextView orderBtn;
    @BindView(R2.id.zxing_input_etv)
    public EditText inputEtv;
    @BindView(R2.id.zxing_goods_btn)
    public TextView goodsBtn;
    @BindView(R2.id.zxing_test_show_view)
    public TextView testshow;
    /**
     * Raw JSON extra. When it is empty or missing, no ScanInfo is parsed and message stays null.
     */
    private String param = "";
    /**
     * Result intent handed back to the caller. initView adds the callBack and type extras, and
     * handleScanResult adds barcode just before setResult.
     */
    private Intent intent;
    private MyDialog addedDialog, updateStockDialog;
    private ScanCashierViewModel scanCashierViewModel;
    /**
     * Guards startScan so the decoder and frame start only once until stopScan clears the flag.
     */
    public boolean mIsStartCamera = false;
    private DialogViewModel dialogViewModel;
    private TextView hasCheckNumber, goodsName, goodsBarcode;
    private TextView dialogTitle, dialogContent, dialogCancel, dialogConfirm;
    private View dividerVertical;

    private TextView check;

    private EditText mEtInput;
    private AddGoodsDialog addGoodsDialog;
    /**
     * Holds the paged stock-count rows. stockAdapter is built over this same inner list, so
     * appends to it and clears of it are what the adapter shows.
     */
    private SendGoodsList sendGoodsList = new SendGoodsList(new GoodsList(new ArrayList<Goods>()));

    private StockAdapter stockAdapter = new StockAdapter(sendGoodsList.getList().getList());

    /**
     * Items added in cashier mode. addedAdapter wraps this list, and each new item is inserted at
     * index 0.
     */
    private List<ProductGetResp> addedGoodsList = new ArrayList<>();

    private AddedAdapter addedAdapter = new AddedAdapter(addedGoodsList);

    /**
     * Upper bound for increaseStockCount: the plus button stops at 99999.
     */
    private static final int STOCK_NUMBER_MAX = 99999;
    private GoodsInfo goodsInfo;
    /**
     * Parsed from param and null when param is empty. In the query modes handleScanResult stores
     * the last barcode in it with setBarcode.
     */
    private ScanInfo message;

    /**
     * Creates the camera helper first, then configures the decoder. The helper reports the
     * permission outcome through the SafeCameraCallback methods, and those start scanning.
     */
    private void initScannerView() {
        initCamera();
        initScanner();
    }

    /**
     * Copies the count number into the view model and requests the first page. It then wires
     * load-more so that later pages are requested through onLoadMoreRequested.
     */
    private void initStockView() {
        if (message != null) {
            scanCashierViewModel.pdNO = message.getPdNo();
        }
        scanCashierViewModel.stockQueryDetailOrderbyTimePage(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this,
                DividerItemDecoration.VERTICAL,
                DensityUtil.dp2px(10),
                getResources().getColor(R.color.driver_payments_item_bg_color)));
        // The adapter is wrapped twice before it reaches the RecyclerView, but the inner
        // stockAdapter is still the one appendGoods updates.
        recyclerView.setAdapter(new RecyclerAdapterWrapper(new BaseAdapterWrapper(stockAdapter)));

        stockAdapter.setOnLoadMoreListener(this, recyclerView);
        // Per BaseQuickAdapter, this turns load-more off when the first page does not fill the
        // screen.
        stockAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Sets up the cashier-mode list. Child clicks in a row go to confirmDeleteAddedItem, which
     * acts only on the delete icon.
     */
    private void initAddedView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this,
                DividerItemDecoration.VERTICAL,
                DensityUtil.dp2px(10),
                getResources().getColor(R.color.driver_payments_item_bg_color)));
        recyclerView.setAdapter(new RecyclerAdapterWrapper(new BaseAdapterWrapper(addedAdapter)));

        addedAdapter.setOnItemChildClickListener((adapter, view, position) -> confirmDeleteAddedItem(adapter, view, position));
    }

    /**
     * 添加弹窗
     */
    public void initAddedDialog() {
        // Inflates the generic layout with a title, content and two buttons once.
        // showAddGoodsDialog later fills these views for each event instead of building a new
        // dialog.
        int titleResId = R.layout.dialog_data;
        View titleView = LayoutInflater.from(this).inflate(titleResId, null);
        dialogTitle = titleView.findViewById(R.id.data_title);
        dialogContent = titleView.findViewById(R.id.data_content);
        dialogCancel = titleView.findViewById(R.id.data_left_btn);
        dividerVertical = titleView.findViewById(R.id.divider);
        dialogConfirm = titleView.findViewById(R.id.data_right_btn);
        addedDialog = new MyDialog(this, 0, 0, titleView, R.style.MyDialog);
        addedDialog.setCancelable(true);
    }

    /**
     * 设置相机
     */
    public void initCamera() {
        // The activity is both the context and the callback that receives permission success or
        // error.
        safeCamera = new SafeCamera(this);
        safeCamera.attach(this);
    }

    /**
     * 设置条码
     */
    public void initScanner() {
        // Limits decoding to the fourteen listed types; BarcodeType.CUSTOM makes the view use that
        // list.
        scannerView.setDelegate(this);
        List<ScanBarcodeType> typeList = new ArrayList<>();
        typeList.add(ScanBarcodeType.BARCODE_1);
        typeList.add(ScanBarcodeType.BARCODE_2);
        typeList.add(ScanBarcodeType.BARCODE_3);
        typeList.add(ScanBarcodeType.BARCODE_4);
        typeList.add(ScanBarcodeType.BARCODE_5);
        typeList.add(ScanBarcodeType.BARCODE_6);
        typeList.add(ScanBarcodeType.BARCODE_7);
        typeList.add(ScanBarcodeType.BARCODE_8);
        typeList.add(ScanBarcodeType.BARCODE_9);
        typeList.add(ScanBarcodeType.BARCODE_10);
        typeList.add(ScanBarcodeType.BARCODE_11);
        typeList.add(ScanBarcodeType.BARCODE_12);
        typeList.add(ScanBarcodeType.BARCODE_13);
        typeList.add(ScanBarcodeType.BARCODE_14);
        scannerView.setBarcodeType(BarcodeType.CUSTOM, typeList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code 1231 is checked; requestCode is ignored, so the WebActivity started
        // by onAddGoodsConfirm, or any other launched activity returning 1231, lands here. Outside
        // add-goods mode, the last barcode stored in message is run through handleScanResult
        // again.
        if (resultCode == 1231) {
            if (indexOfBtn != INDEX_ADD_GOODS_SELF) {
                handleScanResult(message.getBarcode());
            } else {
                toast(message.getBarcode() + "商品添加成功!");
            }
        }
    }

    @Override
    public void onCameraPermissionsError(String permission) {
        // A denied camera permission sends the user to the app settings screen instead of
        // scanning.
        CameraPermissionHelper.openSettings(this);
    }

    @Override
    public void onCameraPermissionsSuccess() {
        startScan();
    }

    public void setSoundListener(ScanSoundListener soundListener) {
        this.soundListener = soundListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts tracing for this activity. The lifecycle methods below wrap their super calls in
        // the matching begin and end hooks.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_activity_scan);

        //软键盘问题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The sound pool must exist before the listener below plays clips. onDestroy releases it.
        MediaPlayUtil.getInstance().createSoundPoolIfNeeded(); //初始化语音盒
        // Maps the four scan outcomes to the clip indices 5, 2, 1 and 3 of MediaPlayUtil.
        setSoundListener(new ScanSoundListener() {
            @Override
            public void checkedGoods() {
                MediaPlayUtil.getInstance().playMusic(5);
            }

            @Override
            public void newGoods() {
                MediaPlayUtil.getInstance().playMusic(2);
            }

            @Override
            public void didi() {
                MediaPlayUtil.getInstance().playMusic(1);
            }

            @Override
            public void noneGoods() {
                MediaPlayUtil.getInstance().playMusic(3);
            }
        });
        // The view models are scoped to this activity. observe subscribes to them before initView
        // issues the first stock query, so that page is not missed.
        scanCashierViewModel = ViewModelProviders.of(this).get(ScanCashierViewModel.class);
        dialogViewModel = ViewModelProviders.of(this).get(DialogViewModel.class);
        observe();
        ButterKnife.bind(this);//联合Butter Knife
        // Registers before initView. With sticky subscribers, events already posted are delivered
        // at registration, on the main thread.
        EventBus.getDefault().register(this);
        // Null when the extra is absent; TextUtils.isEmpty in initView treats null the same as
        // empty.
        param = getIntent().getStringExtra("param");
        // Only carries result extras back through setResult; nothing in this class starts
        // MainActivity with it.
        intent = new Intent(this, MainActivity.class);
        log("param = " + param);
        initView();
        initScannerView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        if (scannerView != null) {
            scannerView.onDestroy();
        }

        MediaPlayUtil.getInstance().releaseSoundPool();//释放语音盒
        // updateStockDialog exists only in the stock-count and cashier modes. In other modes the
        // last call throws, and the catch ends in finish. Unregister and keyboard hiding come
        // first, so they have already run by then.
        try {
            EventBus.getDefault().unregister(this);
            Util.hideSoftKeyboard(this);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏软键盘
            imm.hideSoftInputFromWindow(updateStockDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            finish();
        }
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, events posted before this activity registered are still
     * delivered. Every sticky event of any type is then removed from the bus, so none replays on a
     * later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventMsg eventMsg) {
        log(eventMsg.toString());
        Log.e("onGetMessage", eventMsg.toString());
        EventBus.getDefault().removeAllStickyEvents();
        // Dispatches on the numeric event type; types not listed are ignored.
        switch (eventMsg.getType()) {
            // For 100016, the message becomes a toast unless it is empty or equals the fixed text
            // compared here. For any message other than that fixed text, decoding resumes after
            // 1000 ms, even when the message is empty.
            case 100016:
                if (!TextUtils.isEmpty(eventMsg.getMsg().toString())
                        && !eventMsg.getMsg().toString().equals("收银台选品不必开启扫码")) {
                    toast(eventMsg.getMsg().toString());
                }
                if (!eventMsg.getMsg().toString().equals("收银台选品不必开启扫码")) {
                    toolBar.postDelayed(() -> resumeScanAfterDelay(), 1000);
                }
                break;
            case 100776:
                finish();
                break;
            // Posts 910000 before finishing, the same event backHandle sends when leaving
            // stock-count mode.
            case 100666:
                EventBus.getDefault().post(new EventMsg(910000, ""));
                finish();
                break;
            // 400510 carries a JSON dialog description. Decoding pauses, the input box is cleared
            // and the dialog is built. The no-goods sound plays only in cashier or stock-count
            // mode, and only when the confirm button text equals the fixed label compared here.
            // Parse or lookup errors are caught and only logged.
            case 400510:
                try {
                    stopSpot();
                    inputEtv.getText().clear();
                    addGoodsDialog = NBSGsonInstrumentation.fromJson(new Gson(), eventMsg.getMsg().toString(), AddGoodsDialog.class);
                    showAddGoodsDialog(addGoodsDialog);
                    if (soundListener != null && (message.getType() == INDEX_CASHIER || message.getType() == INDEX_START_STOCK) && addGoodsDialog.getConfirm().getBtnTxt().equals("手动添加")) {
                        soundListener.noneGoods();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 400540 plays the new-goods sound in cashier mode and hands the parsed base product
            // to DialogViewModel.firstChoose. The answer arrives in onFirstChooseResult.
            case 400540:
                if (soundListener != null && message.getType() == INDEX_CASHIER) {
                    soundListener.newGoods();
                }
                stopSpot();
                inputEtv.getText().clear();
                dialogViewModel.firstChoose(this, NBSGsonInstrumentation.fromJson(new Gson(), eventMsg.getMsg().toString(), QueryBaseProductResp.class));
                break;
            // 400550 previews a parsed product. The answer returns through onPreviewResult, which
            // inserts the product into the cashier list when accepted.
            case 400550:
                stopSpot();
                inputEtv.getText().clear();
                dialogViewModel.previewView(this, NBSGsonInstrumentation.fromJson(new Gson(), eventMsg.getMsg().toString(), ProductGetResp.class));
                if (soundListener != null && message.getType() == INDEX_CASHIER) {
                    soundListener.didi();
                }
                break;
        }

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Decoding restarts only when the camera helper reports it started. The mIsStartCamera
        // guard in startScan keeps this from starting twice after onCameraPermissionsSuccess.
        if (null != safeCamera && safeCamera.isCameraStarted()) {
            startScan();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        // stopScan clears mIsStartCamera, so the next onResume can start decoding again.
        if (null != safeCamera && safeCamera.isCameraStarted()) {
            stopScan();
        }
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The back key and the toolbar back button share backHandle, so both send 910000 in
        // stock-count mode before finishing.
        backHandle();
    }

    /**
     * Full start that also shows the framing rectangle, guarded by mIsStartCamera. startSpot below
     * only resumes decoding and is the call used after dialogs.
     */
    public void startScan() {
        if (scannerView != null && !mIsStartCamera) {
            mIsStartCamera = true;
            scannerView.startSpotAndShowRect();
        }
    }

    public void startSpot() {
        if (scannerView != null) {
            scannerView.startSpot();
        }
    }

    /**
     * Clears the flag first, even when the view is missing.
     */
    public void stopScan() {
        mIsStartCamera = false;
        if (scannerView != null) {
            scannerView.stopSpotAndHiddenRect();

        }
    }

    /**
     * Pauses decoding without hiding the frame, so frames are not decoded while a dialog is up.
     */
    public void stopSpot() {
        if (scannerView != null) {
            scannerView.stopSpot();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result, PicBean picBean) {
        // Decoded text takes the same path as text typed into inputEtv and confirmed with Done.
        handleScanResult(result);
    }

    /**
     * These delegate callbacks have no effect on this screen.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onClickScreenShotBtn(boolean checked) {
    }

    @Override
    public void onClickTakeWbBtn() {
    }

    @Override
    public void onClickTidyBtn() {
    }

    @Override
    public void onLoadMoreRequested() {
        // Each load-more does two things. It asks the view model for the next page, and it posts
        // 400408 with the callback name and page number taken from the last loaded page.
        scanCashierViewModel.stockQueryDetailOrderbyTimePage(false);
        Page page = new Page(sendGoodsList.getCallBack(), sendGoodsList.getList().getPageNum());
        log("" + sendGoodsList.getList().getPageNum());
        EventBus.getDefault().post(new EventMsg(400408, page));
    }

    /**
     * Binds each LiveData to its handler. productGet is observed, but its value is not used here.
     */
    private void observe() {
        scanCashierViewModel.listStr
                .observe(this, this::onGoodsListLoaded);
        scanCashierViewModel.resultCheckProductQueryResp
                .observe(this, this::onCheckProductResult);
        scanCashierViewModel.productGet
                .observe(this, (result) -> {
                });

        dialogViewModel.firstChoose
                .observe(this, this::onFirstChooseResult);
        dialogViewModel.previewView
                .observe(this, this::onPreviewResult);
    }

    /**
     * Target of the 1000 ms delayed post in onGetMessage.
     */
    private void resumeScanAfterDelay() {
        startSpot();
    }

    /**
     * Only the keyboard Done action submits the typed barcode. Other actions return false so the
     * default handling continues.
     */
    private boolean onInputEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Util.hideSoftKeyboard(ScanActivity.this);
            handleScanResult(v.getText().toString());

            return true;
        }
        return false;
    }

    /**
     * Parses one page of stock rows and appends it to the shared list. It then copies the
     * callback, end flag and page number, so the next onLoadMoreRequested reports the new page.
     * Example: with 20 rows shown and a page of 20 more, the list grows to 40. loadMoreComplete
     * re-arms load-more unless isEnd is true, in which case loadMoreEnd stops it. Malformed JSON
     * throws at parse, leaving the list unchanged, and is only logged.
     */
    private void appendGoods(String goodsStr) {

        try {
            SendGoodsList msg = NBSGsonInstrumentation.fromJson(new Gson(), goodsStr, new TypeToken<SendGoodsList>() {
            }.getType());
            sendGoodsList.getList().getList().addAll(msg.getList().getList());

            sendGoodsList.setCallBack(msg.getCallBack());
            sendGoodsList.setEnd(msg.isEnd());
            sendGoodsList.getList().setPageNum(msg.getList().getPageNum());

            // Hands the adapter the list it was built over, which refreshes the rows on screen.
            stockAdapter.setNewData(sendGoodsList.getList().getList());

            stockAdapter.loadMoreComplete();


            if (sendGoodsList.isEnd()) {
                stockAdapter.loadMoreEnd();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新库存弹窗
     */
    private void initUpdateStockDialog() {
        // Built once, in the stock-count and cashier modes; showUpdateStockDialog refills its
        // fields for each product. Close, minus and plus are wired here, while the check button
        // and the Done action are rebound for each product.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_stock_update, null);
        (view.findViewById(R.id.close)).setOnClickListener(this::onUpdateStockDialogCancel);
        (view.findViewById(R.id.remove)).setOnClickListener(this::decreaseStockCount);
        (view.findViewById(R.id.add)).setOnClickListener(this::increaseStockCount);
        goodsName = view.findViewById(R.id.dsd_name);
        goodsBarcode = view.findViewById(R.id.dsd_barcode);
        hasCheckNumber = view.findViewById(R.id.has_num);  //已盘点的数量
        mEtInput = view.findViewById(R.id.dsd_et); //输入框
        mEtInput.addTextChangedListener(new CustomTextWatcher(mEtInput));
        mEtInput.selectAll();
        check = view.findViewById(R.id.check);
        updateStockDialog = new MyDialog(this, 0, 0, view, R.style.MyDialog);
        updateStockDialog.setCancelable(true);
        // Runs on every dismissal, including back or outside touch. It clears the input, hides the
        // keyboard and resumes decoding, so the close button and handleStockNumber reach the same
        // state through dismiss.
        updateStockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mEtInput.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏软键盘
                imm.hideSoftInputFromWindow(updateStockDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startSpot();
            }
        });
    }

    /**
     * Close button. It does the same clearing and keyboard hiding as the dismiss listener, then
     * dismisses.
     */
    private void onUpdateStockDialogCancel(View v) {
        mEtInput.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏软键盘
        imm.hideSoftInputFromWindow(updateStockDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        updateStockDialog.dismiss();
        startSpot();
    }

    /**
     * Default cancel action when the dialog description gives no cancel callback.
     */
    private void dismissAddedDialog(View view) {
        addedDialog.dismiss();
        startSpot();
    }

    /**
     * @description: 查询库存 返回
     */
    private void onCheckProductResult(HttpResult<checkProductQueryResp> result) {
        // Only status "200" plays a sound and opens the dialog; any other status is ignored. The
        // already-checked clip plays when hasCheck is true, otherwise the plain beep.
        if (result.statusCode.equals("200")) {
            if (soundListener != null) {
                if (result.result.isHasCheck()) {
                    soundListener.checkedGoods();
                } else {
                    soundListener.didi();
                }
            }
            // Builds {"callBack":"editInfo","info":<result>} so that showUpdateStockDialog can
            // parse the string as a GoodsInfo.
            JsonObject msg = new JsonObject();
            msg.addProperty("callBack", "editInfo");
            msg.add("info", new JsonParser().parse(NBSGsonInstrumentation.toJson(new Gson(), result.result)));
            showUpdateStockDialog(NBSGsonInstrumentation.toJson(new Gson(), msg));
        }
    }

    private void confirmDeleteAddedItem(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.deleteIv) {
            // Asks for confirmation first; the second lambda is an empty negative action.
            dialogViewModel.deleteDialog(view.getContext(), view1 -> removeAddedItem(adapter, position, view1), v -> {

            });
        }
    }

    private void removeAddedItem(BaseQuickAdapter adapter, int position, View v) {
        // After the removal, the two totals on screen are recomputed from addedAdapter.
        adapter.remove(position);
        ((TextView) ScanActivity.this.findViewById(R.id.goods_count)).setText(addedAdapter.getGoodsCount() + "");
        ((TextView) ScanActivity.this.findViewById(R.id.quantity)).setText(addedAdapter.getAllCount() + "");

    }

    /**
     * On yes, the product held in queryBaseProductRespMutableLiveData is added through the view
     * model and decoding stays paused. On no, decoding resumes.
     */
    private void onFirstChooseResult(Boolean agree) {
        if (agree) {
            stopSpot();
            scanCashierViewModel.productAdd(dialogViewModel.queryBaseProductRespMutableLiveData.getValue());
        } else {
            startSpot();
        }
    }

    private void showUpdateStockDialog(String msg) {
        // Ignores a new result while the dialog is open, so a second scan cannot replace the
        // product being edited.
        if (updateStockDialog.isShowing()) {
            return;
        }
        try {
            stopSpot();
            // Kept in goodsInfo as the product currently being edited.
            GoodsInfo goods = NBSGsonInstrumentation.fromJson(new Gson(), msg, GoodsInfo.class);
            this.goodsInfo = goods;
            showUpdateStockDialog(this.goodsInfo);
            inputEtv.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills both the shown count and the input with the first stock quantity. Done and the check
     * button are then rebound to this product, so they submit it and not an earlier one.
     */
    private void showUpdateStockDialog(GoodsInfo goods) {
        Goods info = goods.getInfo();
        goodsName.setText(info.getName() + "");
        goodsBarcode.setText(info.getBarcode() + "");
        hasCheckNumber.setText(info.getFirstStockQty() + "");
        mEtInput.setText(info.getFirstStockQty() + "");
        mEtInput.setOnEditorActionListener((v, actionId, event) -> onStockInputAction(goods, v, actionId, event));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                handleStockNumber(goods);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        updateStockDialog.show();
        mEtInput.requestFocus();
        mEtInput.selectAll();
        // The keyboard is requested only after the dialog is showing and the input has focus.
        Util.showKeyboardDely(mEtInput, ScanActivity.this);
    }

    private boolean onStockInputAction(GoodsInfo goods, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handleStockNumber(goods);
            return true;
        }
        return false;
    }

    /**
     * Lowers the value by one, with a floor of 0; an empty input is left as it is. Example: 1
     * becomes 0, and 0 stays 0.
     */
    private void decreaseStockCount(View view) {
        String strTmp = mEtInput.getText().toString();

        if (mEtInput.getText() != null
                && !TextUtils.isEmpty(strTmp)
        ) {
            if (Integer.valueOf(mEtInput.getText().toString()) >= 1) {
                mEtInput.setText("" + (Integer.valueOf(mEtInput.getText().toString()) - 1));
                mEtInput.selectAll();
            }
        }
    }

    /**
     * Inserts the previewed product only when it is accepted, and resumes decoding in both cases.
     */
    private void onPreviewResult(Boolean agree) {
        if (agree) {
            insertAddedGoods(dialogViewModel.productGetRespMutableLiveData.getValue());
        }
        startSpot();
    }

    /**
     * In the stock-count, add-goods and cashier modes, the barcode is stored in message and
     * queried, and the screen stays open. message is set in these modes because indexOfBtn only
     * takes these values from a parsed ScanInfo.
     */
    private void handleScanResult(String result) {//处理扫码结果
        if (indexOfBtn == INDEX_START_STOCK
                || indexOfBtn == INDEX_ADD_GOODS_SELF
                || indexOfBtn == INDEX_CASHIER) {
            message.setBarcode(result);
            if (indexOfBtn == INDEX_START_STOCK) {
                scanCashierViewModel.checkProductQuery(result);
            } else if (indexOfBtn == INDEX_ADD_GOODS_SELF) {
                scanCashierViewModel.queryBaseProduct(result);
            } else if (indexOfBtn == INDEX_CASHIER) {
                scanCashierViewModel.productGet(result);
            }
            return;
        }

        // Every other mode hands the barcode back and closes. Default scan uses code 10086 with
        // the bare barcode; every other mode uses 20086 with the mode appended, for example
        // "123456,2" after the goods tab.
        if (indexOfBtn == INDEX_DEFAULT_SCAN) {
            intent.putExtra("barcode", result);
            ScanActivity.this.setResult(10086, intent);
        } else {
            intent.putExtra("barcode", result + "," + indexOfBtn);
            ScanActivity.this.setResult(20086, intent);
        }
        finish();
    }

    /**
     * Raises the value by one, up to STOCK_NUMBER_MAX, and turns an empty input into 1. Example:
     * 99998 becomes 99999, and 99999 stays.
     */
    private void increaseStockCount(View view) {
        String strTmp = mEtInput.getText().toString();

        if (mEtInput.getText() != null
                && !TextUtils.isEmpty(strTmp)
        ) {
            int count = Integer.valueOf(mEtInput.getText().toString());
            log(count + "");
            if (count < STOCK_NUMBER_MAX) {
                mEtInput.setText("" + (count + 1));
                mEtInput.selectAll();
            }
        } else {
            mEtInput.setText("1");
            mEtInput.selectAll();
        }
    }

    /**
     * Switches the hint, tab icons and colors to the order tab. From then on, codes return with
     * mode 1.
     */
    private void selectOrderTab(View view) {
        inputEtv.setHint("请输入订单号查询");
        orderBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.order_dot), null, null);
        goodsBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.small_scan), null, null);
        goodsBtn.setTextColor(Color.parseColor("#9B9B9B"));
        orderBtn.setTextColor(Color.parseColor("#FFFFFF"));
        indexOfBtn = INDEX_ORDER;
    }

    /**
     * The loaded stock list is cleared before the quantity is submitted. If the input is empty,
     * the list is kept, nothing is submitted and the dialog stays open.
     */
    private void handleStockNumber(GoodsInfo goods) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏软键盘
        imm.hideSoftInputFromWindow(updateStockDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (mEtInput.getText() != null && !TextUtils.isEmpty(mEtInput.getText().toString())) {
            // Clearing the shared list also empties stockAdapter, because the adapter was built
            // over this list.
            sendGoodsList.getList().getList().clear();
            stockAdapter.notifyDataSetChanged();
            // The typed number replaces the product's first stock quantity before the view model
            // submits it.
            goods.getInfo().setFirstStockQty(Integer.valueOf(mEtInput.getText().toString()));
            scanCashierViewModel.initialCheckDetail(goods);
            updateStockDialog.dismiss();
            startSpot();
        }
    }

    /**
     * Needs the parsed ScanInfo and its okHandle; otherwise it returns. It posts okHandle as
     * 400600, then asks the view model to submit the count.
     */
    private void submitInventoryCheck(View v) {
        if (message == null || message.getOkHandle() == null) {
            return;
        }
        if (Util.isKeyBoardActive(inputEtv)) {
            Util.hideSoftKeyboard(ScanActivity.this);
        }
        EventBus.getDefault().post(new EventMsg(400600, message.getOkHandle()));
        scanCashierViewModel.editInitialInventoryCheck();
    }

    /**
     * Switches the hint, tab icons and colors to the goods tab. From then on, codes return with
     * mode 2.
     */
    private void selectGoodsTab(View view) {
        inputEtv.setHint("请输入商品条码查询");
        orderBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.small_order), null, null);
        goodsBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.goods_bar_code), null, null);
        goodsBtn.setTextColor(Color.parseColor("#FFFFFF"));
        orderBtn.setTextColor(Color.parseColor("#9B9B9B"));
        indexOfBtn = INDEX_GOODS;
    }

    /**
     * Posts 910000 only in stock-count mode, then finishes without setting a result.
     */
    private void backHandle() {
        if (Util.isKeyBoardActive(inputEtv)) {
            Util.hideSoftKeyboard(ScanActivity.this);
        }
        if (indexOfBtn == INDEX_START_STOCK) {
            EventBus.getDefault().post(new EventMsg(910000, ""));
        }
        finish();
    }

    /**
     * Wires the input box and the tabs, then sets visibility and listeners from the mode. The mode
     * checks run in sequence, so one mode can match several of them. For example, add-goods mode
     * first hits the final else of the stock/cashier check, which hides the list and right text,
     * and then its own block.
     */
    private void initView() {
        back.setOnClickListener(this::onBackClicked);
        inputEtv.setOnEditorActionListener(this::onInputEditorAction);
        inputEtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                log("text"+s.length());
                // Input longer than 16 characters triggers a toast and clears the box, so typing a
                // 17th character empties it.
                if(s.length() >16){
                    toast("条码最多16位，请重新输入或扫描");
                    inputEtv.getText().clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        orderBtn.setOnClickListener(this::selectOrderTab);
        goodsBtn.setOnClickListener(this::selectGoodsTab);

        // Without param, message stays null and indexOfBtn keeps -1.
        if (TextUtils.isEmpty(param)) {//非盘点模式
            log("param = param is empty");
            centerBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            log("param = " + param);
            // The JSON is parsed into ScanInfo, and its type becomes the mode.
            message = NBSGsonInstrumentation.fromJson(new Gson(), param, ScanInfo.class);
            indexOfBtn = message.getType();
            intent.putExtra("callBack", message.getCallBack());
            log("param = " + message.getType());

            if (message.getDate() != null && !TextUtils.isEmpty(message.getDate())) {
                dateTv.setText(message.getDate());
                dateTv.setVisibility(View.VISIBLE);
            } else {
                dateTv.setVisibility(View.GONE);
            }

            // performClick runs selectOrderTab or selectGoodsTab, so the tab styling matches the
            // starting mode.
            if (indexOfBtn == INDEX_ORDER) {
                orderBtn.performClick();
            } else if (indexOfBtn == INDEX_GOODS) {
                goodsBtn.performClick();
            } else if (indexOfBtn == INDEX_NULL) {
                bottomBar.setVisibility(View.GONE);
            } else if (indexOfBtn == INDEX_SEARCHPAN) {
                title.setText("查询盘点商品");
                bottomBar.setVisibility(View.GONE);
            }
        }

        if (indexOfBtn == INDEX_CITY_BD_CODE
                || indexOfBtn == INDEX_WEIXIN_BD_CODE) {
            centerBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }

        if (indexOfBtn == NO_SWIFT) {
            goodsBtn.setOnClickListener(null);
            orderBtn.setVisibility(View.GONE);
            orderBtn.setOnClickListener(null);
        }

        // Stock-count mode fetches the first page, builds both dialogs and binds the right text to
        // submitInventoryCheck. Both dialogs must exist before incoming events or scan results try
        // to show them.
        if (indexOfBtn == INDEX_START_STOCK) {  //盘点功能

            orderBtn.setOnClickListener(null);
            goodsBtn.setOnClickListener(null);
            bottomBar.setVisibility(View.GONE);
            title.setText("开始盘点");
            rightText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            initStockView();
            initAddedDialog();
            rightText.setOnClickListener(this::submitInventoryCheck);
            initUpdateStockDialog();
        } else if (indexOfBtn == INDEX_CASHIER) {   //收银台
            orderBtn.setOnClickListener(null);
            goodsBtn.setOnClickListener(null);
            bottomBar.setVisibility(View.GONE);
            title.setText("添加商品");
            includebar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            initAddedView();
            initUpdateStockDialog();
            initAddedDialog();
            ensure.setOnClickListener(this::submitAddedGoods);
        } else {
            recyclerView.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            rightText.setOnClickListener(null);
        }
        // Add-goods mode needs only the generic dialog, which shows 400510 events.
        if (indexOfBtn == INDEX_ADD_GOODS_SELF) {   //添加商品
            orderBtn.setOnClickListener(null);
            goodsBtn.setOnClickListener(null);
            bottomBar.setVisibility(View.GONE);
            title.setText("添加商品");
            rightText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            initAddedDialog();
        }

        // Records the mode as it is at setup. A later tab click changes indexOfBtn but not this
        // extra.
        intent.putExtra("type", indexOfBtn);
        testshow.setVisibility(View.GONE);
    }

    /**
     * Sends every added item, under the caller's callback name, as event 9920000. Nothing is sent
     * when message has no callback, and the screen stays open either way.
     */
    private void submitAddedGoods(View view) {
        if (message.getCallBack() != null) {
            JsonObject msg = new JsonObject();
            msg.addProperty("callBack", message.getCallBack());
            msg.add("message",new JsonParser().parse(NBSGsonInstrumentation.toJson(new Gson(), addedAdapter.getData())));
            EventBus.getDefault().post(new EventMsg(9920000, NBSGsonInstrumentation.toJson(new Gson(), msg)));
        }
    }

    private void onBackClicked(View view) {
        backHandle();
    }

    /**
     * The newest product goes to the top, and the totals are recomputed from addedAdapter.
     */
    private void insertAddedGoods(ProductGetResp productGetResp) {
        addedAdapter.addData(0, productGetResp);
        addedAdapter.notifyDataSetChanged();
        addedAdapter.loadMoreComplete();
        ((TextView) ScanActivity.this.findViewById(R.id.goods_count)).setText(addedAdapter.getGoodsCount() + "");
        ((TextView) ScanActivity.this.findViewById(R.id.quantity)).setText(addedAdapter.getAllCount() + "");

    }

    private void onGoodsListLoaded(String goodsStr) {
        appendGoods(goodsStr);
    }


    /**
     * Does nothing when the dialog was never created for this mode or is already showing. An empty
     * title, content or button text hides that view, and the divider shows only when both buttons
     * show. Content is rendered as HTML, and button colors go through Color.parseColor.
     */
    public void showAddGoodsDialog(AddGoodsDialog addGoodsDialog) {
        if (addedDialog != null && !addedDialog.isShowing()) {
            //标题
            if (TextUtils.isEmpty(addGoodsDialog.getTitle())) {
                dialogTitle.setVisibility(View.GONE);
            } else {
                dialogTitle.setText(addGoodsDialog.getTitle());
                dialogTitle.setVisibility(View.VISIBLE);
            }
            //提示内容
            if (TextUtils.isEmpty(addGoodsDialog.getContent())) {
                dialogContent.setVisibility(View.GONE);
            } else {
                dialogContent.setText(Html.fromHtml(addGoodsDialog.getContent()));
                dialogContent.setVisibility(View.VISIBLE);
            }
            //取消按钮
            if (TextUtils.isEmpty(addGoodsDialog.getCancel().getBtnTxt())) {
                dialogCancel.setVisibility(View.GONE);
            } else {
                dialogCancel.setText(addGoodsDialog.getCancel().getBtnTxt());
                if (!TextUtils.isEmpty(addGoodsDialog.getCancel().getColor())) {
                    dialogCancel.setTextColor(Color.parseColor(addGoodsDialog.getCancel().getColor()));
                }
                dialogCancel.setVisibility(View.VISIBLE);
                // Without a cancel callback, cancel just dismisses and resumes decoding. With one,
                // onAddGoodsCancel also posts 400530.
                if (TextUtils.isEmpty(addGoodsDialog.getCancel().getCallback())) {
                    dialogCancel.setOnClickListener(this::dismissAddedDialog);
                } else {
                    dialogCancel.setOnClickListener(v -> onAddGoodsCancel(addGoodsDialog, v));
                }
                // This listener is set only when the cancel button is shown, and it runs when the
                // dialog is cancelled by back or outside touch, not when the confirm and cancel
                // handlers dismiss it. When a cancel callback is present, such a cancel posts
                // 400530 and resumes decoding.
                addedDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (!TextUtils.isEmpty(addGoodsDialog.getCancel().getCallback())) {
                            dialogCancelBtnOnClickListener(addGoodsDialog);
                        }
                        startSpot();
                    }
                });
            }
            //确定按钮
            if (TextUtils.isEmpty(addGoodsDialog.getConfirm().getBtnTxt())) {
                dialogConfirm.setVisibility(View.GONE);
            } else {
                dialogConfirm.setText(addGoodsDialog.getConfirm().getBtnTxt());
                if (!TextUtils.isEmpty(addGoodsDialog.getConfirm().getColor())) {
                    dialogConfirm.setTextColor(Color.parseColor(addGoodsDialog.getConfirm().getColor()));
                }
                dialogConfirm.setVisibility(View.VISIBLE);
                // Without a confirm callback, confirm just dismisses and resumes decoding. With
                // one, onAddGoodsConfirm either opens the URL or posts 400520.
                if (TextUtils.isEmpty(addGoodsDialog.getConfirm().getCallback())) {
                    dialogConfirm.setOnClickListener(this::onAddedDialogConfirm);
                } else {
                    dialogConfirm.setOnClickListener(v -> onAddGoodsConfirm(addGoodsDialog, v));
                }
            }

            if (TextUtils.isEmpty(addGoodsDialog.getCancel().getBtnTxt()) || TextUtils.isEmpty(addGoodsDialog.getConfirm().getBtnTxt())) {
                dividerVertical.setVisibility(View.GONE);
            } else {
                dividerVertical.setVisibility(View.VISIBLE);
            }
            addedDialog.show();
        }
    }

    /**
     * 确定按钮点击事件（无回调）
     */
    private void onAddedDialogConfirm(View view) {
        addedDialog.dismiss();
        startSpot();
    }

    /**
     * addGoodsDialog确定按钮点击事件
     *
     * @param addGoodsDialog
     * @param v
     */
    private void onAddGoodsConfirm(AddGoodsDialog addGoodsDialog, View v) {
        // When message carries a URL, a web page opens with the barcode and closeWebView=true
        // appended, e.g. url?barcode=123&closeWebView=true. Otherwise the confirm callback is
        // posted and the screen finishes. The dialog is dismissed in both cases.
        if (message != null && !TextUtils.isEmpty(message.getUrl())) {
            Intent intent = new Intent(ScanActivity.this, WebActivity.class);
            intent.putExtra(WebActivity.WEB_URL, message.getUrl() + "?barcode=" + message.getBarcode() + "&closeWebView=true");
            startActivityForResult(intent, 0);
        } else {
            dialogConfirmBtnOnClickListener(addGoodsDialog);
        }
        addedDialog.dismiss();
        startSpot();
    }

    /**
     * addGoosdDialog 取消按钮点击事件
     *
     * @param addGoodsDialog
     * @param v
     */
    private void onAddGoodsCancel(AddGoodsDialog addGoodsDialog, View v) {
        dialogCancelBtnOnClickListener(addGoodsDialog);
        addedDialog.dismiss();
        startSpot();
    }

    /**
     * addGoosdDialog 确定按钮被点击
     *
     * @param addGoodsDialog
     */
    private void dialogConfirmBtnOnClickListener(AddGoodsDialog addGoodsDialog) {
        // Returns quietly unless a non-empty confirm callback exists. Otherwise it posts the whole
        // dialog description as 400520 and closes this screen.
        if (addGoodsDialog == null || addGoodsDialog.getConfirm() == null || addGoodsDialog.getConfirm().getCallback() == null || TextUtils.isEmpty(addGoodsDialog.getConfirm().getCallback()))
            return;
        EventBus.getDefault().post(new EventMsg(400520, addGoodsDialog));
        finish();
    }

    /**
     * addGoodsDialog 取消按钮被点击
     *
     * @param addGoodsDialog
     */
    private void dialogCancelBtnOnClickListener(AddGoodsDialog addGoodsDialog) {
        // Uses the same guard for the cancel callback and posts 400530, but keeps the screen open.
        if (addGoodsDialog == null || addGoodsDialog.getCancel() == null || addGoodsDialog.getCancel().getCallback() == null || TextUtils.isEmpty(addGoodsDialog.getCancel().getCallback()))
            return;
        EventBus.getDefault().post(new EventMsg(400530, addGoodsDialog));
    }

}
