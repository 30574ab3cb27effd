package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.content.Intent;

import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.marketdomin.entity.request.pending.QueryPendingRequ;
import com.brivitro.marketdomin.entity.result.pending.PendingBean;
import com.brivitro.marketdomin.entity.result.pending.QueryStockResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The calls of a handover or overdue list on the backend; release stops those under way. An
 * overdue band's list (a {@link TimeoutListView}) gets its parcels a page at a time, and the
 * batches on those picked: hand them out (1) or mark them kept (2), confirm them returned by their
 * customers; then it loads again.
 */
public class OverViewModel {

    public interface OverApi {
        @POST("pending/timeoutList")
        Call<HttpResult<QueryStockResult>> list(@Body QueryPendingRequ request);

        @POST("pending/batchOperate")
        Call<HttpResult<Integer>> operate(@Body Map<String, Object> request);

        @POST("pending/confirmReturn")
        Call<HttpResult<Integer>> confirmReturn(@Body Map<String, Object> request);
    }

    protected final BackendCalls calls = new BackendCalls();

    public final Object view;

    public OverViewModel(Object view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    private TimeoutListView<PendingBean> list() {
        return (TimeoutListView<PendingBean>) view;
    }

    private OverApi api() {
        return new ApiBuilder(BaseNet.getBaseUrl()).create(OverApi.class);
    }

    public void queryPendingList(QueryPendingRequ request) {
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api().list(request), BackendCalls.Answer.of(
                result -> list().onDataLoaded(result == null || result.getItems() == null ? new ArrayList<>() : result.getItems()),
                list()::onSearch));
    }

    /** The first parcel picked, on the waybill query's page. */
    public void queryDetail(List<PendingBean> beans) {
        if (!beans.isEmpty()) {
            Context context = AppContextHolder.getInstance().getContext();
            context.startActivity(new Intent(context, QueryExpressActivity.class)
                    .putExtra("billCode", beans.get(0).getBillCode())
                    .putExtra("expressCompanyCode", beans.get(0).getCompanyCode())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void batchOperate(List<PendingBean> beans, int operateType) {
        Map<String, Object> request = bills(beans);
        request.put("operateType", operateType);
        done(api().operate(request));
    }

    public void confirmBills(List<PendingBean> beans) {
        done(api().confirmReturn(bills(beans)));
    }

    static Map<String, Object> bills(List<PendingBean> beans) {
        List<String> codes = new ArrayList<>();
        for (PendingBean bean : beans) {
            codes.add(bean.getBillCode());
        }
        Map<String, Object> request = BackendCalls.station();
        request.put("billCodes", codes);
        return request;
    }

    /** Says how many parcels the batch reached, or why none, and loads the list again. */
    private void done(Call<HttpResult<Integer>> call) {
        calls.enqueue(call, BackendCalls.Answer.of(count -> {
            ToastUtils.show("已操作" + count + "件");
            list().refreshList();
        }, (message, code) -> ToastUtils.show(message)));
    }

    public void release() {
        calls.cancel();
    }
}
