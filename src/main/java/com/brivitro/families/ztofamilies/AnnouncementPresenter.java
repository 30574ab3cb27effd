package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.AnnouncementResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

/**
 * The announcements for the station, newest first, a page at a time, from the backend at the app's
 * base URL; the tab's badge shows while the first page holds an unread one.
 */
public class AnnouncementPresenter {

    private final AnnouncementView view;

    private final MessagePresenter.MessageApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(MessagePresenter.MessageApi.class);

    private final BackendCalls calls = new BackendCalls();

    /** The last page loaded. */
    private int page;

    public AnnouncementPresenter(AnnouncementView view) {
        this.view = view;
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(int asked) {
        calls.enqueue(api.announcements(MessagePresenter.page(asked)), BackendCalls.Answer.of(result -> {
            List<AnnouncementResult.Data> items = result == null ? null : result.getItems();
            page = items == null || items.isEmpty() ? page : asked;
            if (asked == 1) {
                boolean unread = false;
                for (AnnouncementResult.Data item : items == null ? List.<AnnouncementResult.Data>of() : items) {
                    unread |= !item.isRead();
                }
                view.setAnnouncementUnread(unread);
            }
            MessagePresenter.showPage(view, asked, items);
        }, (message, code) -> MessagePresenter.failPage(view, asked)));
    }

    /** Stops the calls under way; the tab hears nothing more. */
    public void detachView() {
        calls.cancel();
    }
}
