package com.brivitro.families.ztofamilies;

import com.lannelia.base.net.BaseNet;

import java.util.Map;

/** One system message of the station, from the backend at the app's base URL, which marks it read. */
public class MessageDetailPresenter {

    private final MessageDetailView view;

    private final MessagePresenter.MessageApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(MessagePresenter.MessageApi.class);

    private final BackendCalls calls = new BackendCalls();

    public MessageDetailPresenter(MessageDetailView view) {
        this.view = view;
    }

    public void loadDetail(int id) {
        Map<String, Object> body = BackendCalls.station();
        body.put("id", id);
        calls.enqueue(api.detail(body), BackendCalls.Answer.of(view::showDetail, (message, code) -> ToastUtils.show(message)));
    }

    /** Stops the calls under way; the page hears nothing more. */
    public void detachView() {
        calls.cancel();
    }
}
