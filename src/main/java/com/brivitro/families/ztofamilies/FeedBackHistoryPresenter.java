package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.FeedBackReplyRequ;
import com.brivitro.marketdomin.entity.result.BaseFeedBackResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The feedback history: what the logged-in user's station sent and the replies to it (each a
 * BaseFeedBackResult of type FEEDBACK or REPLY), newest first, from the backend at the app's base
 * URL a page at a time (pages count from 1). The first page replaces the list, the next ones are
 * added to it; a page shorter than a full one is the last.
 */
public class FeedBackHistoryPresenter {

    public interface FeedBackHistoryApi {
        @POST("feedback/list")
        Call<HttpResult<List<BaseFeedBackResult>>> list(@Body FeedBackReplyRequ request);
    }

    /** A full page, as the list counts it (BaseRefreshFragment.pageSize). */
    static final int PAGE_SIZE = 10;

    private final FeedBackHistoryView view;

    private final FeedBackHistoryApi api;

    private final BackendCalls calls = new BackendCalls();

    /** The last page loaded. */
    private int page;

    public FeedBackHistoryPresenter(FeedBackHistoryView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(FeedBackHistoryApi.class);
    }

    public void refresh() {
        calls.enqueue(api.list(request(1)), new BackendCalls.Answer<List<BaseFeedBackResult>>() {
            @Override
            public void onResult(List<BaseFeedBackResult> items) {
                page = 1;
                if (items == null || items.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.onDataLoaded(items);
                }
            }

            @Override
            public void onRefused(String message, String code) {
                view.onRefreshComplete();
                view.showToast(message);
            }
        });
    }

    public void loadMore() {
        calls.enqueue(api.list(request(page + 1)), new BackendCalls.Answer<List<BaseFeedBackResult>>() {
            @Override
            public void onResult(List<BaseFeedBackResult> items) {
                if (items == null || items.isEmpty()) {
                    view.onLoadMoreEnd(false);
                    return;
                }
                page++;
                view.onMoreDataLoaded(items);
                if (items.size() < PAGE_SIZE) {
                    view.onLoadMoreEnd(false);
                }
            }

            @Override
            public void onRefused(String message, String code) {
                view.onLoadMoreFailed();
            }
        });
    }

    private FeedBackReplyRequ request(int page) {
        FeedBackReplyRequ request = new FeedBackReplyRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setPage(String.valueOf(page));
        return request;
    }

    /** Stops the calls under way; the list hears nothing more. */
    public void detachView() {
        calls.cancel();
    }
}
