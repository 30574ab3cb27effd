/*
 * Queries complaint parcels through BackendCalls and reports each page, end of list or failure to
 * the PendingListCallback view. The page field is the only state the calls share: it records the
 * last page that loaded, so loadMore depends on an earlier successful refresh or loadMore.
 * Hand-out, SMS and print act on the beans that the screen passes in. Hand-out and SMS ask the
 * view to reload once the backend answers. onDestroy cancels the calls that are still queued.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean;
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper;
import com.brivitro.marketdomin.entity.request.SmsUrgedRequ;
import com.brivitro.marketdomin.entity.request.pending.QueryPendingRequ;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;
import com.brivitro.marketdomin.entity.result.pending.QueryStockResult;
import com.google.gson.JsonObject;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The logged-in station's parcels in stock that a complaint is open on, a page at a time (pages
 * from 1, ten a page), and what the complaints screen does with those picked: hand them out, send
 * their arrival SMS, print them; then the page loads again (its list and its title's count).
 */
public class ComplaintViewModel {

    public interface ComplaintApi {
        @POST("pending/complaintList")
        Call<HttpResult<QueryStockResult>> list(@Body QueryPendingRequ request);

        @POST("pending/sendSms")
        Call<HttpResult<Integer>> sendSms(@Body SmsUrgedRequ request);

        @POST("outbound/submit")
        Call<HttpResult<Boolean>> handOut(@Body JsonObject request);
    }

    private final PendingListCallback<PendingBean> view;

    private final ComplaintApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(ComplaintApi.class);

    private final BackendCalls calls = new BackendCalls();

    /**
     * This is the last page that loaded; it starts at 0 and is set only on success, so a failed
     * loadMore asks for the same page again.
     */
    private int page;

    public ComplaintViewModel(PendingListCallback<PendingBean> view) {
        this.view = view;
    }

    public void refresh(int type) {
        query(type, 1);
    }

    public void loadMore(int type) {
        query(type, page + 1);
    }

    /**
     * For example, after page 2 has loaded, loadMore calls this with wanted 3.
     */
    private void query(int type, int wanted) {
        QueryPendingRequ request = new QueryPendingRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setType(type);
        request.setPage(wanted);
        request.setPageSize(PendingListPresenter.PAGE_SIZE);
        calls.enqueue(api.list(request), BackendCalls.Answer.of(result -> {
            page = wanted;
            // A null result or null items count as an empty page.
            List<PendingBean> items = result == null || result.getItems() == null ? new ArrayList<>() : result.getItems();
            // Page 1 always replaces the list, even when it is empty.
            if (wanted == 1) {
                view.onDataLoaded(items);
            } else if (items.isEmpty()) {
                view.onLoadMoreEnd(false);
            } else {
                view.onMoreDataLoaded(items);
                // A short page, such as 7 items when the page size is 10, ends loading after those
                // items are added; a full page of 10 leaves loading open, and the empty page that
                // follows ends it.
                if (items.size() < PendingListPresenter.PAGE_SIZE) {
                    view.onLoadMoreEnd(false);
                }
            }
        }, (message, code) -> {
            // A failed first page only ends the refresh, and a failed later page marks the
            // load-more as failed; both show the message.
            if (wanted == 1) {
                view.onRefreshComplete();
            } else {
                view.onLoadMoreFailed();
            }
            view.showToast(message);
        }));
    }

    /** Hands the parcels out one after another; the list loads again once all answered. */
    public void outStock(List<PendingBean> beans) {
        // This is a one-element array so that every callback can count down the same number; each
        // bean is a separate call.
        int[] left = {beans.size()};
        for (PendingBean bean : beans) {
            JsonObject request = new JsonObject();
            request.addProperty("billCode", bean.getBillCode());
            request.addProperty("depotCode", BackendCalls.depotCode());
            // Success and failure both count as an answer, so one failed parcel does not stop the
            // reload.
            calls.enqueue(api.handOut(request), BackendCalls.Answer.of(done -> answered(left), (message, code) -> {
                view.showToast(message);
                answered(left);
            }));
        }
    }

    private void answered(int[] left) {
        // With 3 parcels the count goes 3, 2, 1, 0, and the reload happens on the third answer; an
        // empty list sends no calls and never reloads.
        if (--left[0] == 0) {
            view.onRefresh();
        }
    }

    /** Sends the parcels' arrival SMS, then loads the list again. */
    public void sendNotify(List<PendingBean> beans) {
        // All the beans go in a single request, one entry for each bean.
        List<SmsUrgedRequ.SmsUrgedVo> vos = new ArrayList<>();
        for (PendingBean bean : beans) {
            SmsUrgedRequ.SmsUrgedVo vo = new SmsUrgedRequ.SmsUrgedVo();
            vo.setBillCode(bean.getBillCode());
            vo.setCompanyCode(bean.getCompanyCode());
            vo.setDepotCode(BackendCalls.depotCode());
            vo.setType(1);
            vos.add(vo);
        }
        SmsUrgedRequ request = new SmsUrgedRequ();
        request.setSmsUrgedVos(vos);
        // The toast shows the count the backend returns, and the list reloads only on success.
        calls.enqueue(api.sendSms(request), BackendCalls.Answer.of(count -> {
            view.showToast("已发送" + count + "条取件短信");
            view.onRefresh();
        }, (message, code) -> view.showToast(message)));
    }

    /** Prints the parcels' labels on the connected printer; without one, says so. */
    public void batchPrint(Context context, List<PendingBean> beans) {
        // Without a connected printer, no labels are built.
        if (!DeviceManager.getInstance().isConnected()) {
            view.showToast(DeviceManager.NO_PRINTER);
            return;
        }
        List<LadingCodeTagBean.TextFields> labels = new ArrayList<>();
        for (PendingBean bean : beans) {
            // Each label takes the bill code as its footer, the take code as its content, the
            // receiver's mobile as its hint, and the receiver's name as its caption.
            LadingCodeTagBean.TextFields fields = new LadingCodeTagBean.TextFields();
            fields.setFooter(bean.getBillCode());
            fields.setContent(bean.getTakeCode());
            fields.setHint(bean.getReceiveManMobile());
            fields.setCaption(bean.getReceiveMan());
            labels.add(fields);
        }
        PrinterDataHelper.getInstance().printerLoadingCode(labels, null, false);
    }

    public void onDestroy() {
        // This cancels the calls that BackendCalls still holds for this model.
        calls.cancel();
    }
}
