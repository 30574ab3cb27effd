package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.pending.WbTakeRemindListRequ;
import com.brivitro.marketdomin.entity.result.wb.wxremind.WxRemindResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's recipients with parcels still to pick up, a page at a time, from the backend
 * (no path for it is named in the code, so this and the backend stand-in share
 * "wb/wxRemind/list").
 */
public class WbTakeRemindViewModel {

    public interface RemindApi {
        @POST("wb/wxRemind/list")
        Call<HttpResult<List<WxRemindResult>>> list(@Body WbTakeRemindListRequ request);
    }

    private final RemindListView<WxRemindResult> view;
    private final RemindApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(RemindApi.class);
    private final BackendCalls calls = new BackendCalls();

    public WbTakeRemindViewModel(RemindListView<WxRemindResult> view) {
        this.view = view;
    }

    public void fetchList(WbTakeRemindListRequ request) {
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.list(request), BackendCalls.Answer.of(result -> view.onDataLoaded(result), (message, code) -> view.updateList(message, code)));
    }

    public void release() {
        calls.cancel();
    }
}
