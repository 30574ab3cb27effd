/*
 * Scans barcodes with the camera or typed input and routes each code according to a mode number
 * taken from the JSON "param" extra, parsed into a ScanInfo. In the default and plain lookup modes
 * the code is returned to the caller through setResult and the activity finishes. In the
 * stock-count (7), cashier (8) and self-add (9) modes it stays open and hands each code to
 * ScanCashierViewModel. Replies come back through LiveData observers and sticky EventBus events,
 * which open the update-stock, add-goods or DialogViewModel dialogs. Scanning is paused with
 * stopSpot while a dialog is up and resumed with startSpot when it closes. Both of those need
 * mCaptureHelper, which startScan creates only after SafeCamera reports the camera permission
 * granted.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity;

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
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.zxing.ViewfinderView;
import com.lannelia.base.HttpResult;
import com.uuzuche.lib_zxing.view.ScanBoxView;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.CaptureHelper;
import com.brivitro.families.ztofamilies.CaptureListener;
import com.brivitro.families.ztofamilies.ScreenUtil;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.reflect.TypeToken;
import com.brivitro.families.ztofamilies.RecyclerAdapterWrapper;
import com.brivitro.families.ztofamilies.BaseAdapterWrapper;
import com.brivitro.families.ztofamilies.CameraPermissionHelper;
import com.brivitro.families.ztofamilies.SafeCamera;
import com.brivitro.families.ztofamilies.ScanHandler;
import com.brivitro.families.ztofamilies.ScanResult;
import org.greenrobot.eventbus.Subscribe;
import androidx.lifecycle.ViewModelProviders;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Two scan callbacks lead into this class, onResultCallback and onScanQRCodeSuccess, and both end
 * in handleScanResult. Stock list paging arrives through onLoadMoreRequested.
 */
public class NewScanLiteActivity extends BaseActivity implements ScanHandler.ResultCallback, BaseQuickAdapter.RequestLoadMoreListener, SafeCamera.SafeCameraCallback, CaptureListener {
    /*
    * 扫描进来的类型标签
     */
    //默认，返回条码
    private static int INDEX_NULL;
    /**
     * These mode constants are compared with indexOfBtn. They are mutable statics, not finals.
     * INDEX_NULL above has no initializer, so it holds 0 by Java default.
     */
    private static int INDEX_DEFAULT_SCAN = -1;
    //1:输入单号查询
    private static int INDEX_ORDER = 1;
    //2.输入商品查询
    private static int INDEX_GOODS = 2;
    //3.就扫单号，不用切换切换订单、商品
    private static int NO_SWIFT = 3;
    //6.只要城市拜访码
    private static int INDEX_CITY_BD_CODE = 6;
    //7.开始盘点inventory
    private static int INDEX_START_STOCK = 7;
    //8\收银台
    private static int INDEX_CASHIER = 8;
    //道具楼层盘点，快捷加店
    private static int INDEX_ADD_GOODS_SELF = 9;
    //查询盘点商品
    private static int INDEX_SEARCHPAN = 10;

    //只要微信拜访码
    private static int INDEX_WEIXIN_BD_CODE = 11;

    /**
     * Set only in initView when param is non-empty, so it stays null in the default mode.
     * handleScanResult, submitAddedGoods, onActivityResult and the EventBus cases read it.
     */
    private ScanInfo message;
    /**
     * Upper bound for increaseStockNumber: 99998 becomes 99999, and 99999 stays unchanged.
     */
    private final static int STOCK_NUMBER_MAX = 99999;
    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.inputEtv)
    public EditText inputEtv;
    @BindView(R.id.orderBtn)
    public TextView orderBtn;
    @BindView(R.id.goodsBtn)
    public TextView goodsBtn;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.dateTv)
    public TextView dateTv;
    @BindView(R.id.right_text)
    public TextView rightText;
    @BindView(R.id.testshow)
    public TextView testshow;
    @BindView(R.id.center_bar)
    public LinearLayout centerBar;
    @BindView(R.id.includebar)
    public ViewGroup includebar;
    @BindView(R.id.bottom_bar)
    public LinearLayout bottomBar;
    @BindView(R.id.ensure)
    public View ensure;//添加
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    public RelativeLayout toolBar;
    /**
     * Created in initCamera. Its permission-success callback is what leads to startScan.
     */
    public SafeCamera safeCamera;
    public ScanSoundListener soundListener;
    /**
     * Raw JSON extra. When it is empty or null the activity keeps INDEX_DEFAULT_SCAN and hides the
     * centre and bottom bars.
     */
    private String param = "";
    /**
     * Current mode. It starts at -1, is replaced by ScanInfo.getType() in initView, and the order
     * and goods buttons can change it later to 1 or 2.
     */
    public int indexOfBtn = INDEX_DEFAULT_SCAN;
    @BindView(R.id.surfaceView)
    public SurfaceView surfaceView;
    @BindView(R.id.viewfinderView)
    public ViewfinderView viewfinderView;
    @BindView(R.id.viewfinderView1)
    public ScanBoxView viewfinderView1;
    /**
     * Used only as the result data for setResult, never started. It collects the "callBack",
     * "type" and "barcode" extras.
     */
    private Intent intent;
    private TextView goodsName;
    private TextView goodsBarcode;
    private TextView hasCheckNumber;
    private EditText mEtInput;
    private TextView check;
    /**
     * Built by initUpdateStockDialog only in the stock and cashier modes, so it stays null in
     * every other mode.
     */
    private MyDialog updateStockDialog;
    private GoodsInfo goodsInfo;
    /**
     * Collects the stock-query pages. stockAdapter is built on this same inner list, so rows added
     * to it appear in the adapter once it is notified.
     */
    private SendGoodsList sendGoodsList = new SendGoodsList(new GoodsList(new ArrayList<>()));
    /**
     * Backing list of addedAdapter, the goods picked in cashier mode.
     */
    private List<ProductGetResp> addedGoodsList = new ArrayList<>();
    private StockAdapter stockAdapter = new StockAdapter(sendGoodsList.getList().getList());
    private AddedAdapter addedAdapter = new AddedAdapter(addedGoodsList);
    private ScanCashierViewModel scanCashierViewModel;
    /**
     * Stays null until startScan runs after the permission check. startSpot, stopSpot, stopScan
     * and onTouchEvent call it directly.
     */
    public CaptureHelper mCaptureHelper;
    public boolean mIsStartCamera = false;
    private TextView dialogTitle;
    private TextView dialogContent;
    private TextView dialogConfirm;
    private TextView dialogCancel;
    private View dividerVertical;

    /**
     * The last dialog spec parsed from an event of type 400510.
     */
    private AddGoodsDialog addGoodsDialog;

    /**
     * Built by initAddedDialog in the stock, cashier and self-add modes. showAddGoodsDialog
     * returns early while it is null.
     */
    private MyDialog addedDialog;

    private DialogViewModel dialogViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_scan_lite);
        // Keeps the soft keyboard hidden on entry, and pans the window instead of resizing it when
        // the keyboard does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        /**
         * 设置声音资源
         */
        MediaPlayUtil.getInstance().createSoundPoolIfNeeded();
        // Each callback plays a different sound index from the pool prepared above. onDestroy
        // releases that pool.
        setSoundListener(new ScanSoundListener() {
            @Override
            public void noneGoods() {

                MediaPlayUtil.getInstance().playMusic(3);
            }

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
        });
        // Looked up by hand because ButterKnife.bind only runs further down.
        viewfinderView1 = findViewById(R.id.viewfinderView1);
        // Stroke width is the screen width minus 10dp. For example, 1080px at density 3 gives 1080
        // - 30 = 1050px.
        int min = getResources().getDisplayMetrics().widthPixels - ScreenUtil.dp2px(this, 10.0F);
        viewfinderView1.setBorderStrokeWidth(min);
        // Both view models are scoped to this activity. observe() registers the LiveData observers
        // before any views are bound. LiveData only delivers once the activity is started, so the
        // observers do not fire before the views exist.
        scanCashierViewModel = ViewModelProviders.of(this).get(ScanCashierViewModel.class);
        dialogViewModel = ViewModelProviders.of(this).get(DialogViewModel.class);
        observe();
        // Must run before initView, which uses the bound views.
        ButterKnife.bind(this);
        //绑定eventBus
        EventBus.getDefault().register(this);

        // May be null. The TextUtils.isEmpty check in initView covers null as well as empty.
        param = getIntent().getStringExtra("param");
        intent = new Intent(this, MainActivity.class);
        log("param = " + param);
        // initView fixes the mode and builds the dialogs. initScannerView then attaches the
        // camera, whose permission callback starts the capture helper.
        initView();
        initScannerView();
    }

    /**
     * Only the delete icon is handled. The delete dialog's confirm action removes the row, and its
     * cancel action does nothing.
     */
    private void onAddedItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.deleteIv:
                dialogViewModel.deleteDialog(view.getContext(), v -> removeAddedItem(adapter, position, v), v -> {
                });
                break;
        }
    }

    /**
     * Switches the icons and colours to order lookup and sets mode 1, so a typed code returns as
     * "code,1" with result 20086.
     */
    private void selectOrderMode(View view) {
        inputEtv.setHint("请输入订单号查询");
        orderBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.new_black_make_order_big_ic), null, null);
        goodsBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.white_search_goods_big_ic), null, null);
        goodsBtn.setTextColor(Color.parseColor("#9B9B9B"));
        orderBtn.setTextColor(Color.parseColor("#FFFFFF"));
        indexOfBtn = INDEX_ORDER;
    }

    /**
     * True means the user chose to add the product. Scanning stays paused while the product held
     * in dialogViewModel is sent to productAdd. False resumes scanning at once.
     */
    private void onFirstChooseResult(Boolean isFirstChoose) {
        if (isFirstChoose) {
            stopSpot();
            //提交给接口添加
            scanCashierViewModel.productAdd(dialogViewModel.queryBaseProductRespMutableLiveData.getValue());
        } else {
            startSpot();
        }

    }

    /**
     * After the row is removed, both counters are recomputed from addedAdapter, which gives the
     * distinct goods count and the total quantity.
     */
    private void removeAddedItem(BaseQuickAdapter adapter, int position, View v) {
        adapter.remove(position);
        ((TextView) findViewById(R.id.tv_already_added_goods_count)).setText(addedAdapter.getGoodsCount() + "");
        ((TextView) findViewById(R.id.tv_already_added_goods_number)).setText(addedAdapter.getAllCount() + "");


    }

    /**
     * 添加商品成功后，是否继续添加，
     *
     * @param isContinue
     */
    private void onPreviewResult(Boolean isContinue) {
        // Only a confirmed preview inserts the product held in productGetRespMutableLiveData.
        // Scanning restarts either way.
        if (isContinue) {
            insertAddedGoods(dialogViewModel.productGetRespMutableLiveData.getValue());
        }
        startSpot();

    }


    /**
     * With a URL, opens WebActivity at that URL followed by "?barcode=", the scanned barcode and
     * "&closeWebView=true", using request code 0. Its reply comes back through onActivityResult.
     * Without a URL, the confirm callback event is posted instead.
     */
    private void onDialogConfirmClick(AddGoodsDialog addGoodsDialog, View v) {
        if (message != null && !TextUtils.isEmpty(message.getUrl())) {
            /*
            只有拿到url，再扫码传给web页面
             */

            /*
            看有没有url，有url起webActivity，没有url直接看是没有callback
             */
            Intent intent1 = new Intent(this, WebActivity.class);
            intent1.putExtra(WebActivity.WEB_URL, message.getUrl() + "?barcode=" + message.getBarcode()
                    + "&closeWebView=true");
            startActivityForResult(intent1, 0);

        } else {

            dialogConfirmBtnOnClickListener(addGoodsDialog);
        }
        // Runs on both branches: the dialog closes and the preview restarts even while the web
        // page is opening.
        addedDialog.dismiss();
        startSpot();

    }

    /**
     * Invoked by the listStr observer each time the view model delivers a stock-query page.
     */
    private void onListStrReceived(String listStr) {
        /*
        库存查询的列表
           请求库存查询列表后回调
         */
        appendGoods(listStr);
    }

    /**
     * Clears the box and hides the keyboard before dismissing. The dismiss listener then clears
     * the box and calls startSpot again, so startSpot runs twice.
     */
    private void onUpdateStockCancel(View v) {
        mEtInput.setText("");
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(updateStockDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        updateStockDialog.dismiss();
        startSpot();
    }

    /**
     * Switches the icons and colours to barcode lookup and sets mode 2, so a typed code returns as
     * "code,2".
     */
    private void selectGoodsMode(View view) {
        inputEtv.setHint("请输入商品条码查询");
        orderBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.white_make_order_big_ic), null, null);
        goodsBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.black_search_goods_big_ic), null, null);
        goodsBtn.setTextColor(Color.parseColor("#FFFFFF"));
        orderBtn.setTextColor(Color.parseColor("#9B9B9B"));
        indexOfBtn = INDEX_GOODS;
    }

    /**
     * Empty input does nothing. Non-digit text would make Integer.valueOf throw
     * NumberFormatException. For example, "1" becomes "0", and "0" stays "0" because the floor is
     * 0.
     */
    private void decreaseStockNumber(View v) {
        String stockNumberString = mEtInput.getText().toString();
        if (mEtInput.getText() != null && !TextUtils.isEmpty(stockNumberString)) {
            int stockNumber = Integer.valueOf(mEtInput.getText().toString());
            if (stockNumber >= 1) {
                --stockNumber;
                mEtInput.setText(stockNumber + "");
                mEtInput.selectAll();
            }
        }
    }

    /**
     * Only the keyboard's Done action submits the count; any other action is left to the default
     * handling.
     */
    private boolean onStockEditorAction(GoodsInfo goodsInfo, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handleStockNumber(goodsInfo);
            return true;
        }
        return false;

    }

    /**
     * Parses one page and appends its rows to the shared list. It also copies callBack, the end
     * flag and pageNum, so onLoadMoreRequested can ask for the following page. Any exception,
     * including a null page, is printed and leaves the list as it was.
     */
    private void appendGoods(String listStr) {
        Gson gson = new Gson();
        try {
            SendGoodsList list = gson.fromJson(listStr, new TypeToken<SendGoodsList>() {
            }.getType());
            sendGoodsList.getList().getList().addAll(list.getList().getList());
            sendGoodsList.setCallBack(list.getCallBack());
            sendGoodsList.setEnd(list.isEnd());
            sendGoodsList.getList().setPageNum(list.getList().getPageNum());
            // Passes the same list instance back so the adapter refreshes with all accumulated
            // rows.
            stockAdapter.setNewData(sendGoodsList.getList().getList());

            // Clears the loading footer. On the last page loadMoreEnd then stops further load-more
            // requests.
            stockAdapter.loadMoreComplete();

            if (sendGoodsList.isEnd()) {
                stockAdapter.loadMoreEnd();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 物理back
     */
    @Override
    public void onBackPressed() {
        backHandle();
    }

    /**
     * Shared by the toolbar back button and the hardware back key. In stock mode it posts an
     * EventMsg of type 910000 before finishing, the same event that type 100666 posts.
     */
    private void backHandle() {
        if (Util.isKeyBoardActive(inputEtv)) {
            Util.hideSoftKeyboard(NewScanLiteActivity.this);

        }
        //是否是开始盘点，如果是的话，goBack
        if (indexOfBtn == INDEX_START_STOCK) {
            //给flownavi 下个EventBus
            EventBus.getDefault().post(new EventMsg(910000, ""));
        }
        finish();
    }

    /**
     * Only statusCode "200" is handled. The sound depends on isHasCheck. The result is wrapped as
     * {"callBack":"editInfo","info":{...}} and passed as a string to showUpdateStockDialog, which
     * parses it into a GoodsInfo.
     */
    private void onCheckProductResult(HttpResult checkProductResult) {
        if (checkProductResult.statusCode.equals("200")) {
            if (soundListener != null) {
                if (((checkProductQueryResp) checkProductResult.result).isHasCheck()) {
                    soundListener.checkedGoods();
                } else {
                    soundListener.didi();
                }
            }
            //拼回传的参数
            JsonObject resultObj = new JsonObject();
            resultObj.addProperty("callBack", "editInfo");
            JsonParser jsonParser = new JsonParser();
            resultObj.add("info", jsonParser.parse(new Gson().toJson(checkProductResult.result)));
            showUpdateStockDialog(new Gson().toJson(resultObj));
        }
    }

    /**
     * Wraps startSpot so it can be passed to postDelayed.
     */
    private void resumeSpot() {
        startSpot();
    }

    /**
     * Returns unless a non-empty cancel callback exists. Otherwise the whole dialog spec is posted
     * under type 400530.
     */
    private void dialogCancelBtnOnClickListener(AddGoodsDialog addGoodsDialog) {
        if (addGoodsDialog == null || addGoodsDialog.getCancel() == null
                || addGoodsDialog.getCancel().getCallback() == null
                || TextUtils.isEmpty(addGoodsDialog.getCancel().getCallback())) {
            return;
        }
        //给flow发通知
        EventMsg eventMsg = new EventMsg(400530, addGoodsDialog);
        EventBus.getDefault().post(eventMsg);
    }


    /**
     * Uses the same guard with the confirm callback, posts the spec under type 400520, and then
     * finishes the activity.
     */
    private void dialogConfirmBtnOnClickListener(AddGoodsDialog addGoodsDialog) {
        if (addGoodsDialog == null || addGoodsDialog.getConfirm() == null
                || addGoodsDialog.getConfirm().getCallback() == null
                || TextUtils.isEmpty(addGoodsDialog.getConfirm().getCallback())) {
            return;
        }
        //给flow发通知，手动添加
        EventMsg eventMsg = new EventMsg(400520, addGoodsDialog);
        EventBus.getDefault().post(eventMsg);
        finish();
    }

    /**
     * Empty input becomes "1". For example, "5" becomes "6", while 99999 stays the same because of
     * STOCK_NUMBER_MAX.
     */
    private void increaseStockNumber(View v) {
        String stockNumberString = mEtInput.getText().toString();
        if (mEtInput.getText() != null && !TextUtils.isEmpty(stockNumberString)) {
            int stockNumber = Integer.valueOf(mEtInput.getText().toString());
            log("" + stockNumber);
            if (stockNumber < STOCK_NUMBER_MAX) {
                ++stockNumber;
                mEtInput.setText(stockNumber + "");
                mEtInput.selectAll();
            }
        } else {
            mEtInput.setText("1");
            mEtInput.selectAll();
        }
    }

    /**
     * In modes 7, 9 and 8 the barcode is stored on message so that onDialogConfirmClick and
     * onActivityResult can reuse it. The matching query starts, and the activity stays open.
     */
    private void handleScanResult(String result) {

        if (indexOfBtn == INDEX_START_STOCK || indexOfBtn == INDEX_ADD_GOODS_SELF || indexOfBtn == INDEX_CASHIER) {
            message.setBarcode(result);
            if (indexOfBtn == INDEX_START_STOCK) {
                scanCashierViewModel.checkProductQuery(result);
            } else if (indexOfBtn == INDEX_ADD_GOODS_SELF) {
                scanCashierViewModel.queryBaseProduct(result);
            } else if (indexOfBtn == INDEX_CASHIER) {
//                查询商品信息
                scanCashierViewModel.productGet(result);
            }
            return;
        }


        // Mode -1 returns the bare code with 20086's sibling, result 10086. Every other mode,
        // including 0, takes the else branch. For example, mode 3 and code "A12" give the extra
        // "A12,3" with result 20086.
        if (indexOfBtn == INDEX_DEFAULT_SCAN) {
            intent.putExtra("barcode", result);
            setResult(10086, intent);
        } else {
            intent.putExtra("barcode", result + "," + indexOfBtn);
            setResult(20086, intent);
        }

        finish();
    }

    /**
     * Empty input returns early and leaves the dialog open. Otherwise the shown stock rows are
     * cleared, so rows appended later by appendGoods start from an empty list. The typed quantity
     * is then set as firstStockQty and sent to initialCheckDetail.
     */
    private void handleStockNumber(GoodsInfo goodsInfo) {

        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(updateStockDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (mEtInput.getText() != null && !TextUtils.isEmpty(mEtInput.getText().toString())) {
            sendGoodsList.getList().getList().clear();
            stockAdapter.notifyDataSetChanged();
            goodsInfo.getInfo().setFirstStockQty(Integer.valueOf(mEtInput.getText().toString()));
            scanCashierViewModel.initialCheckDetail(goodsInfo);
            updateStockDialog.dismiss();
            startSpot();
        }
    }

    /**
     * The cashier list is wrapped twice before being set on the RecyclerView. Row child clicks go
     * to onAddedItemChildClick.
     */
    private void initAddedView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(10.0F), getResources().getColor(R.color.color_F7F7F7)));
        recyclerView.setAdapter(new RecyclerAdapterWrapper(new BaseAdapterWrapper(addedAdapter)));
        addedAdapter.setOnItemChildClickListener((adapter, view, position) -> onAddedItemChildClick(adapter, view, position));


    }

    /**
     * Camera first; initScanner only keeps the screen on.
     */
    private void initScannerView() {
        initCamera();
        initScanner();
    }

    /**
     * pdNO must be set before the first page query, which is then made.
     */
    private void initStockView() {
        if (message != null) {
            scanCashierViewModel.pdNO = message.getPdNo();
        }
        scanCashierViewModel.stockQueryDetailOrderbyTimePage(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(10.0F), getResources().getColor(R.color.color_F7F7F7)));
        recyclerView.setAdapter(new RecyclerAdapterWrapper(new BaseAdapterWrapper(stockAdapter)));
        stockAdapter.setOnLoadMoreListener(this, recyclerView);
        // When the first page does not fill the screen, BaseQuickAdapter turns load-more off.
        stockAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Built once and reused. showUpdateStockDialog(GoodsInfo) refills its fields and rebinds its
     * listeners for each product.
     */
    private void initUpdateStockDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_update_stock, null);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> onUpdateStockCancel(v));
        dialogView.findViewById(R.id.reduce).setOnClickListener(v -> decreaseStockNumber(v));
        dialogView.findViewById(R.id.add).setOnClickListener(v -> increaseStockNumber(v));
        goodsName = dialogView.findViewById(R.id.tv_dialog_scan_goods_name);
        goodsBarcode = dialogView.findViewById(R.id.tv_dialog_scan_barcode);
        hasCheckNumber = dialogView.findViewById(R.id.tv_dialog_scan_count);
        mEtInput = dialogView.findViewById(R.id.et_input);
        mEtInput.addTextChangedListener(new CustomTextWatcher(mEtInput));
        mEtInput.selectAll();
        check = dialogView.findViewById(R.id.check);
        updateStockDialog = new MyDialog(this, 0, 0, dialogView, R.style.myDialogTheme);
        updateStockDialog.setCancelable(true);
        // Runs on every close, whether by cancel, check or an outside tap. It resets the box,
        // hides the keyboard and resumes scanning.
        updateStockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mEtInput.setText("");
                ((InputMethodManager) NewScanLiteActivity.this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(updateStockDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                startSpot();

            }
        });

    }

    private void initView() {
        //左上角back
        back.setOnClickListener(v -> onBackClick(v));
        //右侧输入框
        inputEtv.setOnEditorActionListener((v, actionId, e) -> onInputEditorAction(v, actionId, e));
        inputEtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                log("text" + s.length());
                // From the 17th character on, typed or pasted, the whole field is cleared and a
                // toast is shown.
                if (s.length() > 16) {
                    toast("条码最多16位，请重新输入或扫描");
                    inputEtv.getText().clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //下方两个按钮，是输入订单查询，还是商品条码查询
        orderBtn.setOnClickListener(v -> selectOrderMode(v));
        goodsBtn.setOnClickListener(v -> selectGoodsMode(v));

        // Empty param keeps mode -1 and shows only the scanner and the input box.
        if (TextUtils.isEmpty(param)) {
            log("param = " + "param is empty");
            //中间区域不显示
            centerBar.setVisibility(View.GONE);
            //右下角区域不显示
            bottomBar.setVisibility(View.GONE);
        } else {
            log("param = " + param);
            Gson gson = new Gson();
            // Parsed here; a malformed param is not caught. The parsed type becomes the mode, and
            // callBack is copied to the result intent.
            message = gson.fromJson(param, ScanInfo.class);
            indexOfBtn = message.getType();
            intent.putExtra("callBack", message.getCallBack());

            log("param = " + message.getType());

            //设置日期
            if (message.getDate() != null && !TextUtils.isEmpty(message.getDate())) {

                dateTv.setText(message.getDate());
                dateTv.setVisibility(View.VISIBLE);

            } else {
                dateTv.setVisibility(View.GONE);
            }


            // performClick applies the same styling as a user tap on the button.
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


        //只扫城市码或者微信码
        if (indexOfBtn == INDEX_CITY_BD_CODE || indexOfBtn == INDEX_WEIXIN_BD_CODE) {
            //中间区域不显示
            centerBar.setVisibility(View.GONE);
            //右下角区域不显示
            bottomBar.setVisibility(View.GONE);
        }


        //不嫩切换，必须是单号查询
        if (indexOfBtn == NO_SWIFT) {
            // The mode stays 3, so typed codes return as "code,3". The goods button stops
            // responding and the order button is hidden.
            goodsBtn.setOnClickListener(null);
            orderBtn.setVisibility(View.GONE);
            orderBtn.setOnClickListener(null);
        }
        // Stock mode builds the stock list, the add-goods dialog and the update-stock dialog. The
        // right-hand text then confirms the count.
        if (indexOfBtn == INDEX_START_STOCK) {
            //需要禁用默认的点击事件
            orderBtn.setOnClickListener(null);
            goodsBtn.setOnClickListener(null);
            bottomBar.setVisibility(View.GONE);
            title.setText("开始盘点");
            rightText.setVisibility(View.VISIBLE);

            recyclerView.setVisibility(View.VISIBLE);
            initStockView();
            initAddedDialog();
            //确定、继续
            rightText.setOnClickListener(v -> onInventoryOkClick(v));
            initUpdateStockDialog();

        } else if (indexOfBtn == INDEX_CASHIER) {
            //需要禁用默认的点击事件
            orderBtn.setOnClickListener(null);
            goodsBtn.setOnClickListener(null);
            bottomBar.setVisibility(View.GONE);
            title.setText("添加商品");
            // Cashier mode shows the summary bar and the picked-goods list. The ensure button
            // sends that list on.
            includebar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            initAddedView();
            initUpdateStockDialog();
            initAddedDialog();
            //确定、继续
            ensure.setOnClickListener(v -> submitAddedGoods(v));
        } else {
            // Self-add mode also passes through this branch before its own block below.
            recyclerView.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            rightText.setOnClickListener(null);

        }

        if (indexOfBtn == INDEX_ADD_GOODS_SELF) {
            //需要禁用默认的点击事件
            orderBtn.setOnClickListener(null);
            goodsBtn.setOnClickListener(null);
            bottomBar.setVisibility(View.GONE);
            title.setText("添加商品");
            rightText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            //初始化确定添加、取消添加的弹窗
            initAddedDialog();
        }

        // Records the final mode on the result intent.
        intent.putExtra("type", indexOfBtn);
        testshow.setVisibility(View.GONE);
    }

    /*
    添加商品，每添加一个商品，就要在添加商品列表里面添加，
     */
    private void insertAddedGoods(ProductGetResp addedGoods) {
        // Inserts at position 0 so the newest product is listed first. Both counters are then
        // refreshed from the adapter.
        addedAdapter.addData(0, addedGoods);
        addedAdapter.notifyDataSetChanged();
        addedAdapter.loadMoreComplete();
        ((TextView) findViewById(R.id.tv_already_added_goods_count)).setText(addedAdapter.getGoodsCount() + "");
        ((TextView) findViewById(R.id.tv_already_added_goods_number)).setText(addedAdapter.getAllCount() + "");
    }

    /**
     * Acts only when the ScanInfo carries an okHandle. That handle is posted under type 400600,
     * and then editInitialInventoryCheck is called.
     */
    private void onInventoryOkClick(View v) {
        if (message != null && message.getOkHandle() != null) {
            if (Util.isKeyBoardActive(inputEtv)) {
                Util.hideSoftKeyboard(NewScanLiteActivity.this);
            }
            EventBus.getDefault().post(new EventMsg(400600, message.getOkHandle()));
            scanCashierViewModel.editInitialInventoryCheck();
        }
    }

    /**
     * Builds {"callBack":..., "message":[picked goods]} as a string and posts it under type
     * 9920000. Nothing is sent when there is no callBack, and the activity stays open.
     */
    private void submitAddedGoods(View v) {
        if (message.getCallBack() != null) {
            JsonObject resultObj = new JsonObject();
            resultObj.addProperty("callBack", message.getCallBack());
            JsonParser jsonParser = new JsonParser();
            resultObj.add("message", jsonParser.parse(new Gson().toJson(addedAdapter.getData())));
            EventMsg eventMsg = new EventMsg(9920000, new Gson().toJson(resultObj));
            EventBus.getDefault().post(eventMsg);
        }
    }

    /**
     * Closes the add-goods dialog and restarts the preview.
     */
    private void dismissAddedDialog(View v) {
        addedDialog.dismiss();
        startSpot();
    }

    private void onBackClick(View v) {
        backHandle();
    }

    /**
     * The productGet observer is empty, so cashier lookups reach this activity only through
     * EventBus types 400540 and 400550.
     */
    private void observe() {
        //返回status=200，获取扫码返回的内容
        scanCashierViewModel.listStr.observe(this, listStr -> onListStrReceived(listStr));
        scanCashierViewModel.resultCheckProductQueryResp.observe(this, checkProductResult -> onCheckProductResult(checkProductResult));
        scanCashierViewModel.productGet.observe(this, productGetResp -> {
        });
        dialogViewModel.firstChoose.observe(this, isFirstChoose -> onFirstChooseResult(isFirstChoose));
        dialogViewModel.previewView.observe(this, isContinue -> onPreviewResult(isContinue));


    }

    /**
     * Returns while the dialog is showing, so a second scan does not replace the product being
     * edited. Parse errors are printed and scanning stays paused.
     */
    private void showUpdateStockDialog(String updateStockData) {
        if (updateStockDialog.isShowing()) {
            return;
        }
        try {
            //暂停扫码
            stopSpot();
            Gson gson = new Gson();
            goodsInfo = gson.fromJson(updateStockData, GoodsInfo.class);
            showUpdateStockDialog(goodsInfo);
            inputEtv.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Done key treats the typed text exactly like a camera scan.
     */
    private boolean onInputEditorAction(TextView v, int actionId, KeyEvent e) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Util.hideSoftKeyboard(this);
            handleScanResult(v.getText().toString());

            handled = true;
        }
        return handled;
    }

    /**
     * Used only when the cancel button has a callback: it posts that callback, then closes and
     * resumes.
     */
    private void onDialogCancelClick(AddGoodsDialog addGoodsDialog, View v) {
        dialogCancelBtnOnClickListener(addGoodsDialog);
        addedDialog.dismiss();
        startSpot();
    }

    /**
     * Used for a confirm button without a callback: it only closes and resumes.
     */
    private void onDialogDismissClick(View v) {

        addedDialog.dismiss();
        startSpot();
    }


    /**
     * Only the views are looked up here. Text, colours and listeners are filled in for each event
     * by showAddGoodsDialog.
     */
    public void initAddedDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_goods_layout, null);

        dialogTitle = dialogView.findViewById(R.id.tv_dialog_title);
        dialogContent = dialogView.findViewById(R.id.tv_dialog_content);
        dialogCancel = dialogView.findViewById(R.id.tv_dialog_left_btn);
        dividerVertical = dialogView.findViewById(R.id.view_vertical_divider);
        dialogConfirm = dialogView.findViewById(R.id.tv_dialog_right_btn);

        addedDialog = new MyDialog(this, 0, 0, dialogView, R.style.myDialogTheme);
        addedDialog.setCancelable(true);

    }

    /**
     * Attaching starts the permission check. The result arrives in onCameraPermissionsSuccess or
     * onCameraPermissionsError.
     */
    public void initCamera() {
        safeCamera = new SafeCamera(this);
        safeCamera.attach(this);
    }

    public void initScanner() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 屏幕常亮
    }

    /**
     * Result code 1231 comes back from the web page. Outside self-add mode the stored barcode goes
     * through handleScanResult again, which repeats the query. In self-add mode only a toast is
     * shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        if (resultCode == 1231) {
            //扫码后手动添加，返回去，继续自动扫码
            if (indexOfBtn != INDEX_ADD_GOODS_SELF) {
                handleScanResult(message.getBarcode());
            } else {
                toast(message.getBarcode() + "商品添加成功!");
            }
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onCameraPermissionsError(String message) {
        // A permission error sends the user to the system settings.
        CameraPermissionHelper.openSettings(this);
    }

    @Override
    public void onCameraPermissionsSuccess() {
        // The capture helper is created only here, after the permission is granted.
        startScan();
    }

    @Override
    public void onClickMsgBtn() {

    }

    @Override
    public void onClickScreenShotBtn(boolean isRecognized) {

    }

    @Override
    public void onClickTidyBtn() {

    }

    /**
     * In modes where updateStockDialog was never built, or when it has no focused view, the
     * keyboard call throws. That exception is caught, and finish() is called.
     */
    @Override
    public void onDestroy() {
        if (mCaptureHelper != null) {
            mCaptureHelper.onDestroy();
        }
        MediaPlayUtil.getInstance().releaseSoundPool();
        try {
            EventBus.getDefault().unregister(this);
            Util.hideSoftKeyboard(this);
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(updateStockDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            finish();
        }
        super.onDestroy();
    }

    /**
     * The subscriber is sticky and runs on the main thread. Removing every sticky event on each
     * delivery keeps an old event from being replayed on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(EventMsg eventMsg) {
        log(eventMsg.toString());
        Log.e("onGetMessage", eventMsg.toString());
        //每次都去掉，保证EventBus中数据统一管理
        EventBus.getDefault().removeAllStickyEvents();
        switch (eventMsg.getType()) {
            // Type 100666 posts 910000 and closes, as back does in stock mode. Type 100776 just
            // closes.
            case 100666:
                EventBus.getDefault().post(new EventMsg(910000, ""));
                finish();
                break;
            case 100776:
                finish();
                break;
            // Parses the dialog spec and shows it. The noneGoods sound plays only in cashier or
            // stock mode when the confirm button text is the fixed manual-add label. Any
            // exception, such as a bad colour string, is printed.
            case 400510://库存检测的
//                具有手动添加功能
                try {
                    stopSpot();
                    inputEtv.getText().clear();
                    Gson gson = new Gson();
                    addGoodsDialog = gson.fromJson(eventMsg.getMsg().toString(), AddGoodsDialog.class);
                    showAddGoodsDialog(addGoodsDialog);
                    if (soundListener != null && (message.getType() == INDEX_CASHIER||message.getType() == INDEX_START_STOCK) &&addGoodsDialog.getConfirm().getBtnTxt().equals("手动添加")) {
                        soundListener.noneGoods();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Scanning pauses while DialogViewModel asks whether to add the product. The answer
            // returns through the firstChoose observer to onFirstChooseResult.
            case 400540:
                //收银台添加商品时
                if (soundListener != null && message.getType() == INDEX_CASHIER) {
                    soundListener.newGoods();
                }
                stopSpot();
                inputEtv.getText().clear();
                dialogViewModel.firstChoose(this, new Gson().fromJson(eventMsg.getMsg().toString(), QueryBaseProductResp.class));
                break;
            // Shows the product preview. The answer returns through the previewView observer to
            // onPreviewResult.
            case 400550:
                //收银台添加商品时
                stopSpot();
                inputEtv.getText().clear();
                dialogViewModel.previewView(this, new Gson().fromJson(eventMsg.getMsg().toString(), ProductGetResp.class));
                if (soundListener != null && message.getType() == INDEX_CASHIER) {
                    soundListener.didi();
                }
                break;
            // Toasts any non-empty message except one fixed cashier text. Scanning resumes after
            // 1000 ms unless the message is that text.
            case 100016:
                if (!TextUtils.isEmpty(eventMsg.getMsg().toString()) && !eventMsg.getMsg().toString().equals("收银台选品不必开启扫码")) {
                    toast(eventMsg.getMsg().toString());
                }
                if (!eventMsg.getMsg().toString().equals("收银台选品不必开启扫码")) {
                    toolBar.postDelayed(() -> resumeSpot(), 1000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 库存查询的分页，继续查询
     */
    @Override
    public void onLoadMoreRequested() {
        // The Page carries callBack and the pageNum recorded by the last appendGoods, and is
        // posted under type 400408.
        scanCashierViewModel.stockQueryDetailOrderbyTimePage(false);
        Page page = new Page(sendGoodsList.getCallBack(), sendGoodsList.getList().getPageNum());
        log("" + sendGoodsList.getList().getPageNum());
        EventMsg eventMsg = new EventMsg(400408, page);
        EventBus.getDefault().post(eventMsg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause to the capture helper; it is skipped while the helper is still null.
        if (mCaptureHelper != null) {
            mCaptureHelper.onPause();
        }
    }

    /**
     * 回调扫描结果
     */
    @Override
    public boolean onResultCallback(String result) {
        // Returning true reports the result as consumed.
        handleScanResult(result);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes the resume to the capture helper once it exists.
        if (mCaptureHelper != null) {
            mCaptureHelper.onResume();
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onScanQRCodeSuccess(String result, ScanResult scanResult) {
        // Same route as onResultCallback.
        handleScanResult(result);
    }

    //停止使用照相机
    @Override
    public void onStop() {
        super.onStop();
        // Stops only when SafeCamera reports the camera as started.
        if (safeCamera != null && safeCamera.isCameraStarted()) {
            stopScan();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Forwards touches so the touch focus enabled in startScan works.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setSoundListener(ScanSoundListener soundListener) {
        this.soundListener = soundListener;
    }

    /**
     * Does nothing when the dialog is missing or already showing. The title and content are hidden
     * when empty, and the content is rendered as HTML.
     */
    public void showAddGoodsDialog(AddGoodsDialog addGoodsDialog) {
        if (addedDialog == null || addedDialog.isShowing()) {
            return;
        }
        if (TextUtils.isEmpty(addGoodsDialog.getTitle())) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(addGoodsDialog.getTitle());
            dialogTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(addGoodsDialog.getContent())) {
            dialogContent.setVisibility(View.GONE);
        } else {
            dialogContent.setText(Html.fromHtml(addGoodsDialog.getContent()));
            dialogContent.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(addGoodsDialog.getCancel().getBtnTxt())) {
            dialogCancel.setVisibility(View.GONE);
        } else {
            dialogCancel.setText(addGoodsDialog.getCancel().getBtnTxt());
            if (!TextUtils.isEmpty(addGoodsDialog.getCancel().getColor())) {
                // Color.parseColor throws IllegalArgumentException on a malformed colour.
                dialogCancel.setTextColor(Color.parseColor(addGoodsDialog.getCancel().getColor()));
            }
            dialogCancel.setVisibility(View.VISIBLE);
            // Without a callback, the cancel button only closes and resumes. With one, it posts
            // that callback first.
            if (TextUtils.isEmpty(addGoodsDialog.getCancel().getCallback())) {
                dialogCancel.setOnClickListener(v -> dismissAddedDialog(v));
            } else {
                dialogCancel.setOnClickListener(v -> onDialogCancelClick(addGoodsDialog, v));
            }
            // This cancel listener is set only when a cancel button is shown. A back press or
            // outside tap posts the cancel callback if one exists, then restarts scanning.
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
        if (TextUtils.isEmpty(addGoodsDialog.getConfirm().getBtnTxt())) {
            dialogConfirm.setVisibility(View.GONE);
        } else {
            dialogConfirm.setText(addGoodsDialog.getConfirm().getBtnTxt());
            if (!TextUtils.isEmpty(addGoodsDialog.getConfirm().getColor())) {
                dialogConfirm.setTextColor(Color.parseColor(addGoodsDialog.getConfirm().getColor()));
            }
            dialogConfirm.setVisibility(View.VISIBLE);
            // Without a callback, the confirm button only closes and resumes. With one,
            // onDialogConfirmClick opens the web page or posts the confirm event.
            if (TextUtils.isEmpty(addGoodsDialog.getConfirm().getCallback())) {
                dialogConfirm.setOnClickListener(v -> onDialogDismissClick(v));
            } else {
                dialogConfirm.setOnClickListener(v -> onDialogConfirmClick(addGoodsDialog, v));
            }

        }
        // The divider shows only when both buttons are visible.
        if (!TextUtils.isEmpty(addGoodsDialog.getCancel().getBtnTxt()) && !TextUtils.isEmpty(addGoodsDialog.getConfirm().getBtnTxt())) {
            dividerVertical.setVisibility(View.VISIBLE);
        } else {
            dividerVertical.setVisibility(View.GONE);
        }

        addedDialog.show();
    }

    public void startScan() {

        // init must run before the setters below configure beep, vibration, full-screen scan,
        // frame drawing, no auto zoom and touch focus.
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView);
        mCaptureHelper.setCaptureListener(this);
        //初始化解码
        mCaptureHelper.init();
        CaptureHelper ch = mCaptureHelper;

        ch.setPlayBeep(true);//声音
        ch.setVibrate(true);//震动
        ch.setFullScreenScan(true);//全屏
        ch.setDrawRect(true);//绘制扫描条码
        ch.setAutoZoom(false);//自动变焦
        ch.setTouchFocus(true);//点击屏幕手动对焦

    }

    public void startSpot() {
        // Resumes the helper, then restarts the preview so the next code can be decoded.
        mCaptureHelper.onResume();
        mCaptureHelper.restartPreview();
    }

    public void stopScan() {
        // Identical to stopSpot; the onStop path calls this one.
        mCaptureHelper.onPause();
    }

    public void stopSpot() {
        // Pauses decoding while a dialog is open.
        mCaptureHelper.onPause();
    }

    private void showUpdateStockDialog(GoodsInfo goodsInfo) {
        // Prefills the name, the barcode, and both the count label and the input with
        // firstStockQty. The Done and check listeners are rebound to this goodsInfo. Focus,
        // select-all and the keyboard follow the show.
        Goods goods = goodsInfo.getInfo();
        goodsName.setText(goods.getName() + "");
        goodsBarcode.setText(goods.getBarcode() + "");
        hasCheckNumber.setText(goods.getFirstStockQty() + "");
        mEtInput.setText(goods.getFirstStockQty() + "");
        mEtInput.setOnEditorActionListener((v, actionId, e) -> onStockEditorAction(goodsInfo, v, actionId, e));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleStockNumber(goodsInfo);
            }
        });
        updateStockDialog.show();
        mEtInput.requestFocus();
        mEtInput.selectAll();
        Util.showKeyboardDely(mEtInput, this);
    }
}
