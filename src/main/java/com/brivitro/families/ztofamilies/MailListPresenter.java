package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.mail.MailReq;
import com.brivitro.marketdomin.entity.request.mail.PrintMailOrderRequ;
import com.brivitro.marketdomin.entity.request.mail.SetDefaultMailerRequ;
import com.brivitro.marketdomin.entity.result.mail.MailPrintOrderBean;
import com.brivitro.marketdomin.entity.result.mail.MailerBean;
import com.brivitro.marketdomin.entity.result.mail.WrappMailInfoBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * A mail list tab's orders from the backend at the app's base URL: a page of the orders in one
 * print status (0 unprinted, -2 failed, 2 printed: those in the days asked), their print sheets
 * through a mailer, the sheets' outcomes or their deletion (state -3) stored together, and the
 * mailer made the default. mail/list and mail/updateOrders are named by no path in the code; the
 * presenter and stubs/server share them.
 */
public class MailListPresenter {

    static final int PAGE_SIZE = 10;

    public interface MailListApi {
        @POST("mail/list")
        Call<HttpResult<WrappMailInfoBean>> list(@Body MailReq request);

        @POST("mail/printOrders")
        Call<HttpResult<List<MailPrintOrderBean>>> printOrders(@Body PrintMailOrderRequ request);

        @POST("mail/updateOrders")
        Call<HttpResult<Boolean>> updateOrders(@Body Map<String, Object> request);

        @POST("mail/setDefaultMailer")
        Call<HttpResult<Boolean>> setDefaultMailer(@Body SetDefaultMailerRequ request);
    }

    private final MailListView<Object> view;

    private final MailListApi api;

    private final BackendCalls calls = new BackendCalls();

    public MailListPresenter(MailListView<Object> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(MailListApi.class);
    }

    /** A page of the orders in this status; startTime and endTime bound the days (printed tab only). */
    public void loadMails(int status, int pageNo, String startTime, String endTime, String refreshDate) {
        MailReq request = new MailReq(BackendCalls.depotCode(), status, pageNo, PAGE_SIZE, startTime, endTime, refreshDate);
        calls.enqueue(api.list(request), BackendCalls.Answer.of(view::onMailInfoLoaded, view::onLoadFailed));
    }

    public void printMails(List<Long> ids, MailerBean mailer) {
        PrintMailOrderRequ request = new PrintMailOrderRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setIds(ids);
        if (mailer != null) {
            request.setName(mailer.getName());
            request.setCode(mailer.getCode());
            request.setSourceFlag(mailer.getSourceFlag());
        }
        calls.enqueue(api.printOrders(request), BackendCalls.Answer.of(view::onPrintOrdersLoaded, view::onActionFailed));
    }

    /** The orders' new states together (the station's, under "orders"). */
    public void submitMailReqs(List<MailReq> requests) {
        Map<String, Object> request = BackendCalls.station();
        request.put("orders", requests);
        calls.enqueue(api.updateOrders(request), BackendCalls.Answer.of(view::onOrdersChanged, view::onActionFailed));
    }

    public void changeToDefaultMailer(String mailerCode, int sourceFlag) {
        SetDefaultMailerRequ request = new SetDefaultMailerRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setMailerCode(mailerCode);
        request.setSourceFlag(sourceFlag);
        calls.enqueue(api.setDefaultMailer(request), BackendCalls.Answer.of(done -> {
        }, view::onRequestError));
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void release() {
        calls.cancel();
    }
}
