package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.brivitro.marketdomin.entity.result.MessageDetailResult;
import com.brivitro.marketdomin.entity.result.MessageResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's system messages, newest first, a page at a time, from the backend at the app's base
 * URL; the tab's badge shows while the first page holds an unread one.
 */
public class MessagePresenter {

    /** The message centre's paths, which the announcements and a message's detail share. */
    public interface MessageApi {
        @POST("message/announcements")
        Call<HttpResult<AnnouncementResult>> announcements(@Body Map<String, Object> body);

        @POST("message/systemMessages")
        Call<HttpResult<List<MessageResult>>> systemMessages(@Body Map<String, Object> body);

        @POST("message/detail")
        Call<HttpResult<MessageDetailResult>> detail(@Body Map<String, Object> body);
    }

    static final int PAGE_SIZE = 10;

    private final SystemMessageView view;

    private final MessageApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(MessageApi.class);

    private final BackendCalls calls = new BackendCalls();

    /** The last page loaded. */
    private int page;

    public MessagePresenter(SystemMessageView view) {
        this.view = view;
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(int asked) {
        calls.enqueue(api.systemMessages(page(asked)), BackendCalls.Answer.of(messages -> {
            page = messages == null || messages.isEmpty() ? page : asked;
            if (asked == 1) {
                boolean unread = false;
                for (MessageResult message : messages == null ? List.<MessageResult>of() : messages) {
                    unread |= message.getIsRead() == 0;
                }
                view.setSystemUnread(unread);
            }
            showPage(view, asked, messages);
        }, (message, code) -> failPage(view, asked)));
    }

    /** The body of a request for this page of the station's list. */
    static Map<String, Object> page(int page) {
        Map<String, Object> body = BackendCalls.station();
        body.put("pageIndex", page);
        body.put("pageSize", PAGE_SIZE);
        return body;
    }

    /** A page that came: the first replaces the list, a later one is added, an empty one ends it. */
    static void showPage(RefreshListContract view, int page, List<?> rows) {
        boolean empty = rows == null || rows.isEmpty();
        if (page == 1) {
            if (empty) {
                view.showEmpty();
            } else {
                view.onDataLoaded(rows);
            }
        } else if (empty) {
            view.onLoadMoreEnd(false);
        } else {
            view.onMoreDataLoaded(rows);
        }
    }

    static void failPage(RefreshListContract view, int page) {
        if (page == 1) {
            view.onRefreshComplete();
        } else {
            view.onLoadMoreFailed();
        }
    }

    /** Stops the calls under way; the tab hears nothing more. */
    public void detachView() {
        calls.cancel();
    }
}
