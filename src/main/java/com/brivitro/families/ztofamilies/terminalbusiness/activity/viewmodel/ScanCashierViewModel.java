/*
 * Drives a barcode-scanning inventory-check screen. Public methods build a
 * StockQueryDetailOrderbyTimePageReq and send it through CashierService, and the inherited
 * executeResult and executeBaseResult helpers deliver each reply into one of the ObservableData
 * fields. Observers registered in the constructor react to each reply by posting EventMsg codes on
 * the default EventBus or by chaining further requests. The view therefore listens to the bus and
 * to listStr. Shared state is pdNO, the last barcode in queryBaseProduct_barcode, and the last
 * value each observable field holds, which decides how a product-add reply is routed.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lannelia.base.HttpResult;
import com.lannelia.base.viewmodel.HttpViewModel;
import com.brivitro.families.ztofamilies.ObservableData;
import com.brivitro.families.ztofamilies.ValueObserver;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.StockQueryDetailOrderbyTimePageReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.QueryBaseProductResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.checkProductQueryResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.stockQueryDetailOrderbyTimePageResp;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.GoodsInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.service.CashierService;

import java.util.Arrays;

/**
 * The ObservableData fields declared below the constructor are initialized before its body runs,
 * because field initializers execute first, so every observeForever call here finds a non-null
 * target.
 */
@NBSInstrumented
public class ScanCashierViewModel extends HttpViewModel<CashierService> {

    /**
     * Inventory-check order number copied into every order-scoped request; it stays empty until a
     * caller sets it.
     */
    public String pdNO = "";
    /**
     * Last barcode passed to checkProductQuery, productGet or queryBaseProduct. Reply observers
     * read it later to fill dialogs and to repeat a lookup, so a newer scan overwrites what a
     * pending reply will use.
     */
    public String queryBaseProduct_barcode = "";

    public ScanCashierViewModel() {
        // Base-class toast text is not shown here but forwarded on the bus as event 100016, the
        // same code this class uses for its own toasts.
        mToastMessage.observeForever(s -> EventBus.getDefault().post(new EventMsg(100016, s)));
        mLoge.observeForever(s -> {
            Log.e("viewmodel", s);
        });
        // Info messages are observed but discarded.
        mLogi.observeForever(s -> {

        });
        result.observeForever(new ValueObserver<stockQueryDetailOrderbyTimePageResp>() {
            @Override
            public void onChanged(stockQueryDetailOrderbyTimePageResp value) {
                // A null value is written deliberately before a refresh, so it must be ignored
                // here.
                if (value == null) return;
                Log.e(getClass().getName(), value.toString());
                JsonObject jsonObject = new JsonObject();
                // Tells the page whether more pages remain: page 3 of 3 gives true, page 2 of 3
                // gives false.
                jsonObject.addProperty("end", value.getPageNum() >= value.getPages());
                jsonObject.addProperty("callBack", "loadMore");
                // The whole response, not only its rows, is serialized and parsed back into a JSON
                // tree so it can be nested under list, and the combined object is published as a
                // string.
                jsonObject.add("list", new JsonParser().parse(NBSGsonInstrumentation.toJson(new Gson(), value)));
                listStr.setValue(NBSGsonInstrumentation.toJson(new Gson(), jsonObject));
            }
        });
        resultEditInitialInventoryCheck.observeForever(new ValueObserver<Object>() {
            @Override
            public void onChanged(Object value) {
                // Clearing result first is required because stockQueryDetailOrderbyTimePage
                // returns early when the held page is the last one, even on refresh, so without
                // this reset a saved stock edit on the final page would not reload the list.
                result.setValue(null);
                stockQueryDetailOrderbyTimePage(true);
                Log.e(getClass().getName(), "操作成功");
            }
        });
        editInitialInventoryCheck.observeForever(new ValueObserver<Object>() {
            @Override
            public void onChanged(Object value) {
                Log.e(getClass().getName(), "返回成功");
                // Completion of the order edit is only announced on the bus, as event 100666 with
                // empty text.
                EventBus.getDefault().post(new EventMsg(100666, ""));
            }
        });
        productGet.observeForever(new ValueObserver<HttpResult<ProductGetResp>>() {
            @Override
            public void onChanged(HttpResult<ProductGetResp> resp) {
                if (resp == null) return;
                Log.e(getClass().getName(), resp.toString());
                // Routes three cases: 422 converts the result into a one-item QueryBaseProductResp
                // posted as 400540, 412 opens the add-product dialog through event 400510, and 200
                // or SYS000 posts the raw result as 400550; any other code is ignored.
                if(resp.statusCode.equals("422")) {
                    QueryBaseProductResp productResp = new QueryBaseProductResp();
                    // The result is copied into ListBean by serializing to JSON and parsing back,
                    // so only fields with matching JSON names carry over.
                    QueryBaseProductResp.ListBean detailBean = NBSGsonInstrumentation.fromJson(new Gson(), NBSGsonInstrumentation.toJson(new Gson(), resp.result), QueryBaseProductResp.ListBean.class);
                    productResp.setList(Arrays.asList(detailBean));

                    EventBus.getDefault().post(new EventMsg(400540, NBSGsonInstrumentation.toJson(new Gson(), productResp)));
                }else if(resp.statusCode.equals("412")){
                    //弹窗提示
                    JsonElement details = addProductDialogDetails(queryBaseProduct_barcode);
                    EventBus.getDefault().post(new EventMsg(400510, NBSGsonInstrumentation.toJson(new Gson(), details)));
                }else if(resp.statusCode.equals("200") || resp.statusCode.equals("SYS000")){
                    EventBus.getDefault().post(new EventMsg(400550, NBSGsonInstrumentation.toJson(new Gson(), resp.result)));
                }
            }
        });
        productAdd.observeForever(new ValueObserver<HttpResult<Object>>() {
            @Override
            public void onChanged(HttpResult<Object> resp) {
                Log.e(getClass().getName(), resp.toString());
                String toast = "";
                // On success the follow-up depends on which lookup fields already hold a value,
                // checked in this fixed order; because these values persist, a check-query reply
                // received earlier takes priority over later product lookups.
                if(resp.statusCode.equals("200")) {
                        if(resultCheckProductQueryResp.getValue() != null){
                            // Re-running the duplicate check with the stored barcode lets the
                            // screen pick up the newly added product, and the toast stays empty in
                            // this branch.
                            checkProductQuery(queryBaseProduct_barcode);
                        }else if(queryBaseProduct.getValue() != null){
                            // queryBaseProductResp is the request object saved by productAdd, so
                            // its first entry names the added barcode.
                            toast = queryBaseProductResp.getList().get(0).getBarcode() + "商品添加成功!";
                            EventBus.getDefault().post(new EventMsg(910000, toast));
                        }else if(productGet.getValue() != null){
                            // Refetching by barcode publishes the product again through the
                            // productGet observer.
                            productGet(queryBaseProduct_barcode);
                            toast = "收银台选品不必开启扫码";
                        }
                }else {
                    // On failure the server message becomes the toast.
                    toast = toast + resp.message;
                }
                // Posted in every case, including with empty text when no success branch set a
                // toast.
                EventBus.getDefault().post(new EventMsg(100016, toast));
            }
        });
        queryBaseProduct.observeForever(result -> onQueryBaseProductResult(result));

        resultCheckProductQueryResp.observeForever(result -> onCheckProductQueryResult(result));
    }

    private void onQueryBaseProductResult(HttpResult<QueryBaseProductResp> result) {
        // 423 means the barcode already exists, 412 offers the manual-add dialog, and 200 posts
        // the library entry as 400540; other codes do nothing.
        if(result.statusCode.equals("423")) {
            EventBus.getDefault().post(new EventMsg(100016, queryBaseProduct_barcode + "商品条码已存在，请重新扫描"));
        } else if(result.statusCode.equals("412")){
            //弹窗提示
            JsonElement details = addProductDialogDetails(queryBaseProduct_barcode);
            EventBus.getDefault().post(new EventMsg(400510, NBSGsonInstrumentation.toJson(new Gson(), details)));
        }else if(result.statusCode.equals("200")) {
            EventBus.getDefault().post(new EventMsg(400540, NBSGsonInstrumentation.toJson(new Gson(), result.result)));
        }
    }

    private void onCheckProductQueryResult(HttpResult<checkProductQueryResp> result) {
        // 412 offers manual adding. 422 turns the returned data into a one-item list and adds it
        // straight to the shop, and because this field is now non-null, the productAdd observer
        // re-runs this check when that add succeeds.
        if(result.statusCode.equals("412")) {
            //弹窗提示
            JsonElement details = addProductDialogDetails(queryBaseProduct_barcode);
            EventBus.getDefault().post(new EventMsg(400510, NBSGsonInstrumentation.toJson(new Gson(), details)));
        }else if(result.statusCode.equals("422")) {
            //根据条码创建商品
            QueryBaseProductResp productResp = new QueryBaseProductResp();
            QueryBaseProductResp.ListBean detailBean = NBSGsonInstrumentation.fromJson(new Gson(), NBSGsonInstrumentation.toJson(new Gson(), result.result), QueryBaseProductResp.ListBean.class);
            productResp.setList(Arrays.asList(detailBean));

            productAdd(productResp);
        }
    }

    /**
     * Builds the dialog description the page renders: a title, the barcode, HTML content with the
     * barcode escaped by htmlEncode, a confirm button whose callback is selfAddProduct and a
     * cancel button with an empty callback. A null barcode appears as the text null inside the
     * message, while the barcode property becomes JSON null.
     */
    private JsonElement addProductDialogDetails(String barcode) {
        JsonObject details = new JsonObject();
        details.addProperty("title", "添加商品");
        details.addProperty("barcode", barcode);
        details.addProperty("content", "商品库无<span style='color:#EB6864;'>" + TextUtils.htmlEncode(String.valueOf(barcode)) + "</span>此商品，是否手动添加商品？");
        JsonObject confirm = new JsonObject();
        confirm.addProperty("btnTxt", "手动添加");
        confirm.addProperty("color", "#EB6864");
        confirm.addProperty("callback", "selfAddProduct");
        details.add("confirm", confirm);
        JsonObject cancel = new JsonObject();
        cancel.addProperty("btnTxt", "取消");
        cancel.addProperty("color", "#000000");
        cancel.addProperty("callback", "");
        details.add("cancel", cancel);
        details.addProperty("type", 0);
        return details;
    }

    public ObservableData<Integer> goods = new ObservableData<>();
    public ObservableData<Integer> counts = new ObservableData<>();//商品数量
    /**
     * Last loaded detail page; besides driving listStr, its page number and page count decide
     * which page is requested next.
     */
    public ObservableData<stockQueryDetailOrderbyTimePageResp> result = new ObservableData<>();//查询商品
    public ObservableData<HttpResult<ProductGetResp>> productGet = new ObservableData<>();//根据条码获取商品
    public ObservableData<HttpResult<QueryBaseProductResp>> queryBaseProduct = new ObservableData<>();//查询商品库商品信息
    /**
     * Request payload saved by productAdd so the success toast can name the added barcode.
     */
    private QueryBaseProductResp queryBaseProductResp;

    public ObservableData<Object> resultEditInitialInventoryCheck = new ObservableData<>();//修改初盘库存操作
    public ObservableData<Object> editInitialInventoryCheck = new ObservableData<>();//初盘单操作返回
    public ObservableData<HttpResult<Object>> productAdd = new ObservableData<>();//新增商品操作返回
    public ObservableData<HttpResult<checkProductQueryResp>> resultCheckProductQueryResp = new ObservableData<>();//查重
    /**
     * JSON string with end, callBack and list, rebuilt from each non-null page of result.
     */
    public ObservableData<String> listStr = new ObservableData<>();

    /**
     * 初盘单查重
     */
    public void checkProductQuery(String barcode) {
        // The barcode is saved before the request so the reply observer can reuse it.
        this.queryBaseProduct_barcode = barcode;
        StockQueryDetailOrderbyTimePageReq req = new StockQueryDetailOrderbyTimePageReq();
        req.setPdNo(pdNO);
        req.setPageIndex(1);
        req.setBarcode(barcode);
        req.setPageSize(10);

        // executeBaseResult feeds the HttpResult-wrapped fields, which keep the status code the
        // observers branch on; executeResult, used by the other calls, feeds fields that hold the
        // payload alone.
        executeBaseResult(service.checkProductQuery(req), resultCheckProductQueryResp);
    }
    /**
     * 初盘单操作返回
     */
    public void editInitialInventoryCheck() {
        StockQueryDetailOrderbyTimePageReq req = new StockQueryDetailOrderbyTimePageReq();
        req.setPdNo(pdNO);
        req.setPageIndex(1);
        req.setPageSize(10);
        executeResult(service.editInitialInventoryCheck(req), editInitialInventoryCheck);
    }

    /**
     * 初盘库存
     */
    public void initialCheckDetail(GoodsInfo goodsInfo) {
        StockQueryDetailOrderbyTimePageReq req = new StockQueryDetailOrderbyTimePageReq();
        req.setPdNo(pdNO);
        req.setPageIndex(1);
        // goodsInfo must carry non-null info, and its entered first-count quantity is sent as the
        // initial stock.
        req.setBarcode(goodsInfo.getInfo().getBarcode());
        req.setInitialStockQty(goodsInfo.getInfo().getFirstStockQty());
        req.setPageSize(10);

        executeResult(service.initialCheckDetail(req), resultEditInitialInventoryCheck);
    }

    /**
     * 添加商品到超市
     */
    public void productAdd(QueryBaseProductResp queryBaseProduct) {
        this.queryBaseProductResp = queryBaseProduct;
        StockQueryDetailOrderbyTimePageReq req = new StockQueryDetailOrderbyTimePageReq();
        // Only the first list entry is sent, so the list must not be empty; a fractional suggested
        // price loses its fraction in the int cast, so 12.9 goes out as 12.
        req.setBarcode(queryBaseProduct.getList().get(0).getBarcode());
        req.setPrice((int)queryBaseProduct.getList().get(0).getSuggestPrice());
        executeBaseResult(service.addShopProduct(req), productAdd);
    }
    /**
     * 根据条码获取商品
     */
    public void productGet(String barcode) {
        this.queryBaseProduct_barcode = barcode;
        StockQueryDetailOrderbyTimePageReq req = new StockQueryDetailOrderbyTimePageReq();
        req.setBarcode(barcode);
        // Unlike the order-scoped calls, this lookup sends only the barcode.
        executeBaseResult(service.productget(req), productGet);
    }
    /**
     * 查询超市商品库商品信息
     */
    public void queryBaseProduct(String barcode) {
        this.queryBaseProduct_barcode = barcode;
        StockQueryDetailOrderbyTimePageReq req = new StockQueryDetailOrderbyTimePageReq();
        req.setBarcode(barcode);
        executeBaseResult(service.queryBaseProduct(req), queryBaseProduct);
    }
    /**
     * 初盘单详情
     * @param isRefresh 刷新
     */
    public void stockQueryDetailOrderbyTimePage(boolean isRefresh) {
        // Stops once the held page is the final one, whatever isRefresh says; for example, after
        // page 5 of 5 nothing is sent.
        if(result.getValue() != null && result.getValue().getPageNum()>=result.getValue().getPages()) return;
        StockQueryDetailOrderbyTimePageReq req = new StockQueryDetailOrderbyTimePageReq();
        req.setPdNo(pdNO);
        // Requests the first page when nothing is loaded or on refresh, otherwise the next one:
        // after page 2 of 5 this requests page 3.
        req.setPageIndex(result.getValue() == null || isRefresh ? 1 : result.getValue().getPageNum() + 1);
        req.setPageSize(10);
        executeResult(service.stockQueryDetailOrderbyTimePage(req), result);
    }
}
