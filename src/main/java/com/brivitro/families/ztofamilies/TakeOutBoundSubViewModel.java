package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.pending.TakeOutListRequ;
import com.brivitro.marketdomin.entity.result.wb.wxremind.TakeOutBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * One tab of a recipient's parcels in stock, a page at a time, and the pickup reminder sent for
 * the parcels checked on it (no paths are named in the code, so this and the backend stand-in
 * share "wb/wxRemind/takeOut/list" and "wb/wxRemind/takeOut/remind").
 */
public class TakeOutBoundSubViewModel {

    public interface TakeOutApi {
        @POST("wb/wxRemind/takeOut/list")
        Call<HttpResult<List<TakeOutBean>>> list(@Body TakeOutListRequ request);

        @POST("wb/wxRemind/takeOut/remind")
        Call<HttpResult<Object>> remind(@Body Map<String, Object> body);
    }

    private final TakeOutListView<TakeOutBean> view;
    private final TakeOutApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(TakeOutApi.class);
    private final BackendCalls calls = new BackendCalls();

    public TakeOutBoundSubViewModel(TakeOutListView<TakeOutBean> view) {
        this.view = view;
    }

    public void fetchList(TakeOutListRequ request) {
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.list(request), BackendCalls.Answer.of(view::onDataLoaded, view::updateList));
    }

    public void submit(List<TakeOutBean> items) {
        List<String> billCodes = new ArrayList<>();
        for (TakeOutBean item : items) {
            billCodes.add(item.getBillCode());
        }
        Map<String, Object> body = BackendCalls.station();
        body.put("billCodes", billCodes);
        calls.enqueue(api.remind(body), BackendCalls.Answer.of(
                result -> view.onActionSuccess(ResourceUtils.getString(R.string.wb_process_take_outbound_remind_sent)), view::onError));
    }

    public void release() {
        calls.cancel();
    }
}
