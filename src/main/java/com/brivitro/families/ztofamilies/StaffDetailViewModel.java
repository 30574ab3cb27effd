/*
 * Three staff calls on one Retrofit Api at BaseNet's base URL, each body started from
 * BackendCalls.station() and enqueued on the one BackendCalls instance that release cancels.
 * Results and refusals go back to the OnSwitchListener given at construction. Every field is
 * final, so nothing carries over from one call to the next and the calls may come in any order.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.account.AssignTypeBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A staff member of the station on the backend: the posts to choose from, the member's status
 * (1 enabled, 0 disabled) and posts saved, and the member deleted.
 */
public class StaffDetailViewModel {

    public interface Api {
        @POST("staff/assignTypes")
        Call<HttpResult<List<AssignTypeBean>>> assignTypes(@Body Map<String, Object> body);

        @POST("staff/update")
        Call<HttpResult<Boolean>> update(@Body Map<String, Object> body);

        @POST("staff/delete")
        Call<HttpResult<Boolean>> delete(@Body Map<String, Object> body);
    }

    private final OnSwitchListener<?> view;
    private final Api api;
    private final BackendCalls calls = new BackendCalls();

    public StaffDetailViewModel(OnSwitchListener<?> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    /**
     * Only the view's method reference is passed here, with no separate refusal handler like the
     * ones update and delete give.
     */
    public void fetchAssignTypes() {
        calls.enqueue(api.assignTypes(BackendCalls.station()), view::onAssignTypesLoaded);
    }

    public void updateStaff(String id, int status, String staffCode, List<Long> postIds) {
        // Status, staff code and postIds all go in this one body on every update, so a status
        // switch also sends whatever posts are passed with it.
        Map<String, Object> body = BackendCalls.station();
        body.put("id", id);
        body.put("status", status);
        body.put("staffCode", staffCode);
        body.put("postIds", postIds);
        calls.enqueue(api.update(body), BackendCalls.Answer.of(done -> view.onSwitchResult(done), (message, code) -> view.onSwitchError(message, code)));
    }

    public void deleteStaff(String id, String staffCode) {
        Map<String, Object> body = BackendCalls.station();
        body.put("id", id);
        body.put("staffCode", staffCode);
        // Every refusal of the delete, whatever its code, reaches onPermissionDenied with its
        // message and code.
        calls.enqueue(api.delete(body), BackendCalls.Answer.of(done -> view.onDeleteResult(done), (message, code) -> view.onPermissionDenied(message, code)));
    }

    public void release() {
        calls.cancel();
    }
}
