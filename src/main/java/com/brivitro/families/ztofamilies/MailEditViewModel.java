package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.mail.MailInfoEditReq;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Stores a mail order's edited sender, receiver, goods, weight and fee on the backend at the app's
 * base URL (mail/editOrder: no path in the code names it; the view model and stubs/server share it).
 */
public class MailEditViewModel {

    public interface MailEditApi {
        @POST("mail/editOrder")
        Call<HttpResult<Boolean>> editOrder(@Body MailInfoEditReq request);
    }

    private final MailEditView<Object> view;

    private final MailEditApi api;

    private final BackendCalls calls = new BackendCalls();

    public MailEditViewModel(MailEditView<Object> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(MailEditApi.class);
    }

    public void saveEdit(MailInfoEditReq request) {
        request.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.editOrder(request), BackendCalls.Answer.of(view::onDeviceChecked, view::onRequestError));
    }

    public void clear() {
        calls.cancel();
    }
}
