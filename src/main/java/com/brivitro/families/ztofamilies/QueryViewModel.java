/*
 * Serves the waybill search list. query pages through the station's matches using a page counter
 * that advances only when an answer arrives, and it reports a first page and a later page in
 * different ways. Actions on a row (outbound, photo, notice, dispatch, recall, inbound, tags)
 * reuse the detail screen's QueryExpressApi, and every call shares one BackendCalls. Success of an
 * operation is reported through changed, which shows a message and reloads the list.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.marketdomin.entity.request.wb.inbound.WaitingInbounOperationRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;
import com.brivitro.marketdomin.entity.result.SaveOrderResult;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbSuggestResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The waybill search's work on the backend, for the logged-in user's station: the parcels whose
 * bill code, take code or receiver's mobile holds the typed code, 50 a page (type 1: the last
 * month, 2: the last six); and what the list does to a parcel, on the waybill detail's paths.
 */
public class QueryViewModel {

    /**
     * Rows asked for per page. It is also the threshold for more: a later page of 50 or more rows
     * means another page may follow.
     */
    static final int PAGE_SIZE = 50;

    public interface QueryApi {
        @POST("waybill/search")
        Call<HttpResult<List<QueryEnterInfoResult>>> search(@Body Map<String, Object> body);

        /**
         * Posts to the same path as the detail screen's moreWaybills but reads the answer as an
         * OutboundWbSuggestResult.
         */
        @POST("waybill/moreWaybills")
        Call<HttpResult<OutboundWbSuggestResult>> suggest(@Body Map<String, Object> body);
    }

    private final QueryResultListener<QueryEnterInfoResult> listener;

    private final QueryApi api;

    /**
     * The detail screen's endpoints, used for everything the list does to a row.
     */
    private final QueryExpressPresenter.QueryExpressApi waybills;

    private final BackendCalls calls = new BackendCalls();

    private final WaybillPictureUpload pictures = new WaybillPictureUpload();

    /**
     * The page the next query asks for. It starts at 1, rises after each answered query and goes
     * back to 1 through reset.
     */
    private int page = 1;

    public QueryViewModel(QueryResultListener<QueryEnterInfoResult> listener) {
        this.listener = listener;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(QueryApi.class);
        this.waybills = new ApiBuilder(BaseNet.getBaseUrl()).create(QueryExpressPresenter.QueryExpressApi.class);
    }

    /** The next query starts again at the first page. */
    public void reset() {
        page = 1;
    }

    public void query(String code, String depotCode, String expressCompanyCode, int type, boolean resetSuggest) {
        Map<String, Object> body = BackendCalls.station();
        body.put("depotCode", depotCode);
        // Only spaces are stripped, so "7731 0022" is sent as "77310022". A null code is sent as
        // an empty string.
        body.put("code", code == null ? "" : code.replaceAll(" ", ""));
        body.put("expressCompanyCode", expressCompanyCode);
        body.put("type", type);
        body.put("pageNum", page);
        body.put("pageSize", PAGE_SIZE);
        // Captured when the request is sent, so the answer is judged by the page it asked for,
        // even if reset runs in the meantime.
        boolean first = page == 1;
        calls.enqueue(api.search(body), new BackendCalls.Answer<List<QueryEnterInfoResult>>() {
            @Override
            public void onResult(List<QueryEnterInfoResult> result) {
                List<QueryEnterInfoResult> rows = result == null ? new ArrayList<>() : result;
                // The page advances on any answer, an empty first page included. A refusal leaves
                // it alone, so a retry asks for the same page.
                page++;
                if (!first) {
                    listener.onMoreLoaded(rows);
                    // For example, 50 rows report more pages and 12 report none; an empty later
                    // page reports none.
                    listener.onLoadMoreState(rows.size() >= PAGE_SIZE);
                } else if (rows.isEmpty()) {
                    // An empty first page reports error type 1, nothing found; a refused first
                    // page reports type 0.
                    listener.onLoadError(1);
                } else {
                    listener.onListResult(rows);
                    // The LinkedHashMap keeps bill codes in the order they first appear. Rows that
                    // share a bill code land in one group, and the grouped map is sent on every
                    // non-empty first page.
                    Map<String, List<QueryEnterInfoResult>> grouped = new LinkedHashMap<>();
                    for (QueryEnterInfoResult row : rows) {
                        grouped.computeIfAbsent(row.getBillCode(), k -> new ArrayList<>()).add(row);
                    }
                    listener.onGroupedResult(grouped);
                }
                // Called after every answered query, whichever branch ran, but never after a
                // refusal.
                listener.onLoadFinished();
            }

            @Override
            public void onRefused(String message, String code) {
                if (first) {
                    listener.onLoadError(0);
                } else {
                    listener.onLoadMoreFailed();
                }
            }
        });
    }

    /** The take or photo button: the receiver's other parcels are looked up first. */
    public void performAction(int action, String billCode, String expressCompanyCode) {
        // The action code is handed back unchanged with the suggestion, so the screen knows which
        // button started the lookup.
        calls.enqueue(api.suggest(BackendCalls.waybill(billCode, expressCompanyCode)), BackendCalls.Answer.of(result -> listener.onSuggestSelected(result, action), (message, code) -> listener.showMessage(message)));
    }

    /** A return (退件出库) asks for a return reason first, as the outbound page's; with none offered it goes without. */
    public void takeOut(QueryEnterInfoResult result) {
        calls.enqueue(waybills.retreatReasons(BackendCalls.station()), BackendCalls.Answer.of(reasons -> {
            // With no return reasons (null or empty) the outbound goes out at once with a null
            // reason; otherwise the list shows the reasons for that row.
            if (reasons == null || reasons.isEmpty()) {
                submit(result, null);
            } else {
                listener.showRetreatReasons(reasons, result);
            }
        }, (message, code) -> listener.showMessage(message)));
    }

    public void submit(QueryEnterInfoResult result, String reason) {
        Map<String, Object> body = BackendCalls.waybill(result.getBillCode(), result.getExpressCompanyCode());
        body.put("takeType", result.getTakeType());
        body.put("retreatReason", reason);
        // A refusal is reported under the row's bill code, together with the refusal's message.
        calls.enqueue(waybills.outbound(body), BackendCalls.Answer.of(saved -> listener.onSaveOrderResult(saved), (message, code) -> listener.onSaveFailed(result.getBillCode(), message)));
    }

    /** The parcel is taken out, then its photo is bound to it. */
    public void uploadPhoto(QueryEnterInfoResult result, String path) {
        Map<String, Object> body = BackendCalls.waybill(result.getBillCode(), result.getExpressCompanyCode());
        // takeType is taken from the row, not fixed as it is on the detail screen.
        body.put("takeType", result.getTakeType());
        calls.enqueue(waybills.outbound(body), new BackendCalls.Answer<SaveOrderResult>() {
            @Override
            public void onResult(SaveOrderResult saved) {
                // The upload starts after any answered outbound; the saved result is not checked,
                // unlike outboundWithPhoto on the detail screen.
                pictures.send(result.getBillCode(), result.getExpressCompanyCode(), result.getLogo(), path,
                        picture -> listener.onPhotoUploaded(picture, result, path));
            }

            @Override
            public void onRefused(String message, String code) {
                listener.onSaveFailed(result.getBillCode(), message);
            }
        });
    }

    /** A photo that did not reach the picture store is sent again. */
    public void savePhoto(Context context, String expressCompanyCode, String logo, String billCode, String path) {
        pictures.send(billCode, expressCompanyCode, logo, path, picture -> {
            // The local file is deleted only after an upload with status true and a non-empty
            // image URL.
            if (picture != null && picture.isStatus() && !StringUtils.isEmpty(picture.getImageUrl())) {
                FileUtils.delete(path);
            }
        });
    }

    /** The pickup notice is sent again, then the list shows the waybill anew. */
    public void fetchDetail(String billCode, String expressCompanyCode) {
        // On success the list shows the sent message and reloads; a refusal only shows its
        // message.
        calls.enqueue(waybills.sendNotice(BackendCalls.waybill(billCode, expressCompanyCode)), changed("发送成功"));
    }

    public void dispatch(WaitingInbounOperationRequ request) {
        calls.enqueue(waybills.dispatch(request), changed("派件成功"));
    }

    public void recall(WaitingInbounOperationRequ request) {
        calls.enqueue(waybills.recall(request), changed("重新云呼成功"));
    }

    public void inbound(WaitingInbounOperationRequ request) {
        calls.enqueue(waybills.confirmInbound(request), changed("确认入库成功"));
    }

    /**
     * Shared answer for the four status operations. Success shows the given message and reloads
     * the list, ignoring the Boolean; a refusal shows its own message and does not reload.
     */
    private BackendCalls.Answer<Boolean> changed(String message) {
        return new BackendCalls.Answer<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                listener.showMessage(message);
                listener.reloadList();
            }

            @Override
            public void onRefused(String refusal, String code) {
                listener.showMessage(refusal);
            }
        };
    }

    public void refreshTags() {
        // A refusal hands null to onConfigsLoaded, so the listener must accept a null list.
        calls.enqueue(waybills.tagConfigs(BackendCalls.station()), BackendCalls.Answer.of(result -> listener.onConfigsLoaded(result), (message, code) -> listener.onConfigsLoaded(null)));
    }

    public void saveTags(String billCode, String expressCompanyCode, List<String> codes) {
        Map<String, Object> body = BackendCalls.waybill(billCode, expressCompanyCode);
        body.put("codes", codes);
        // Any answered save dismisses the tag popup; a refusal shows its message and leaves the
        // popup open.
        calls.enqueue(waybills.saveTags(body), BackendCalls.Answer.of(result -> listener.onDismissed(), (message, code) -> listener.showMessage(message)));
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void detach() {
        // Cancels the pending calls, then releases the picture uploads.
        calls.cancel();
        pictures.release();
    }
}
