/*
 * Turns a blacklist page's requests into POST calls to the backend and passes each answer back to
 * its BlacklistView. Every body starts from BackendCalls.station() and gets its own fields added,
 * and every call is queued on one BackendCalls, which release() and clear() cancel through. A list
 * load reports to onBlacklistLoaded or onLoadFailed. A successful add or delete makes the view
 * reload, and a failed one shows its message as a toast. A detail read opens the action dialog
 * with the entry the backend returned.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.blacklist.AddBlacklistRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's blacklists at the backend, important and standard: a page of either (by keyword,
 * the standard one also by category), an entry added, one read back, one removed, and the
 * categories of the standard list.
 */
public class BlacklistViewModel {

    /**
     * Rows asked for in every list request, whichever list it is.
     */
    static final int PAGE_SIZE = 10;

    public interface Api {
        @POST("blacklist/list")
        Call<HttpResult<BlacklistResult>> list(@Body Map<String, Object> request);

        @POST("blacklist/add")
        Call<HttpResult<Boolean>> add(@Body Map<String, Object> request);

        @POST("blacklist/detail")
        Call<HttpResult<BlacklistBean>> detail(@Body Map<String, Object> request);

        @POST("blacklist/delete")
        Call<HttpResult<Boolean>> delete(@Body Map<String, Object> request);

        @POST("blacklist/config")
        Call<HttpResult<List<BaseInfoConfigEntity>>> config(@Body Map<String, Object> request);
    }

    /**
     * Values sent as the body's "type"; list() and add() each put one of these.
     */
    public static final String IMPORTANT = "important";
    public static final String STANDARD = "standard";

    private final BlacklistView<BlacklistBean> view;
    /**
     * Only addBlacklist reads this, so confirmPrompt adds to the page's own list.
     */
    private final String type;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public BlacklistViewModel(BlacklistView<BlacklistBean> view, String type) {
        this.view = view;
        this.type = type;
        // One Retrofit client per view model, built on the base URL that BaseNet gives at
        // construction.
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    /** The categories of the standard list. */
    public void load() {
        // Only onResult is overridden here, so a failed config call gets whatever Answer does by
        // default.
        calls.enqueue(api.config(BackendCalls.station()), new BackendCalls.Answer<List<BaseInfoConfigEntity>>() {
            @Override
            public void onResult(List<BaseInfoConfigEntity> result) {
                view.onConfigLoaded(result);
            }
        });
    }

    public void loadImportant(int page, String endTime, String keyword) {
        list(IMPORTANT, page, endTime, keyword, null);
    }

    public void loadStandard(int page, String endTime, String keyword, String category) {
        list(STANDARD, page, endTime, keyword, category);
    }

    /**
     * loadImportant passes null for category, so the important list's body carries no category
     * value.
     */
    private void list(String listType, int page, String endTime, String keyword, String category) {
        Map<String, Object> body = BackendCalls.station();
        body.put("type", listType);
        body.put("pageIndex", page);
        body.put("pageSize", PAGE_SIZE);
        body.put("endTime", endTime);
        body.put("keyword", keyword);
        body.put("category", category);
        calls.enqueue(api.list(body), BackendCalls.Answer.of(result -> view.onBlacklistLoaded(result), (message, code) -> view.onLoadFailed(message, code)));
    }

    public void addBlacklist(AddBlacklistRequ requ) {
        add(type, requ);
    }

    private void add(String listType, AddBlacklistRequ requ) {
        Map<String, Object> body = BackendCalls.station();
        body.put("type", listType);
        body.put("receiveManName", requ.getReceiveManName());
        body.put("receiveManMobile", requ.getReceiveManMobile());
        body.put("tags", requ.getTags());
        // reload runs on any successful answer, whatever the Boolean says, so the page shows the
        // list as the backend now holds it and doesn't insert the entry locally.
        calls.enqueue(api.add(body), BackendCalls.Answer.of(added -> view.reload(), (message, code) -> view.showToast(message)));
    }

    /** A name and number typed in the page's prompt, added to this page's list. */
    public void confirmPrompt(String name, String mobile) {
        BlacklistBean bean = new BlacklistBean();
        bean.setReceiveManName(name);
        bean.setReceiveManMobile(mobile);
        addBlacklist(new AddBlacklistRequ(bean));
    }

    public void updateImportant(BlacklistBean item) {
        detail(item);
    }

    public void updateStandard(BlacklistBean item) {
        detail(item);
    }

    /**
     * Only the id is sent, so the dialog gets the backend's current copy, not the row the page
     * loaded.
     */
    private void detail(BlacklistBean item) {
        Map<String, Object> body = BackendCalls.station();
        body.put("id", item.getId());
        calls.enqueue(api.detail(body), BackendCalls.Answer.of(result -> view.showActionDialog(result), (message, code) -> view.showToast(message)));
    }

    public void deleteImportant(BlacklistBean bean) {
        delete(bean);
    }

    public void deleteStandard(BlacklistBean bean) {
        delete(bean);
    }

    /**
     * Both delete entry points end here; the body carries the id but no list type.
     */
    private void delete(BlacklistBean bean) {
        Map<String, Object> body = BackendCalls.station();
        body.put("id", bean.getId());
        calls.enqueue(api.delete(body), BackendCalls.Answer.of(deleted -> view.reload(), (message, code) -> view.showToast(message)));
    }

    /**
     * Shared by clear(); it cancels everything queued on calls.
     */
    public void release() {
        calls.cancel();
    }

    /** The host page's names: its categories loaded, a typed name and number added, its calls let go. */
    public void loadData() {
        load();
    }

    /** A typed name and number added to the important list (the host page's first add). */
    public void dispatchAction(String name, String mobile) {
        BlacklistBean bean = new BlacklistBean();
        bean.setReceiveManName(name);
        bean.setReceiveManMobile(mobile);
        // Calls add directly with IMPORTANT, so this page's own type is bypassed.
        add(IMPORTANT, new AddBlacklistRequ(bean));
    }

    public void clear() {
        release();
    }
}
