package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.mail.MailReq;
import com.brivitro.marketdomin.entity.request.mail.PrintMailOrderRequ;
import com.brivitro.marketdomin.entity.request.mail.SetDefaultMailerRequ;
import com.brivitro.marketdomin.entity.result.mail.MailInfoResultBean;
import com.brivitro.marketdomin.entity.result.mail.MailPrintOrderBean;
import com.brivitro.marketdomin.entity.result.mail.OtherMailDetailBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The detail screens of mail, from the backend at the app's base URL: one mail order (load it,
 * cancel it, print its sheet through the chosen mailer, store each printed sheet's outcome, make a
 * mailer the default) for a MailOrderView, and the station's account with another express company
 * (load it, save it) for a MailDetailView.
 */
public class MailDetailViewModel {

    public interface MailDetailApi {
        @POST("mail/orderDetail")
        Call<HttpResult<MailInfoResultBean>> orderDetail(@Body MailReq request);

        @POST("mail/cancelOrder")
        Call<HttpResult<Boolean>> cancelOrder(@Body MailReq request);

        @POST("mail/printOrders")
        Call<HttpResult<List<MailPrintOrderBean>>> printOrders(@Body PrintMailOrderRequ request);

        @POST("mail/updatePrintStatus")
        Call<HttpResult<Boolean>> updatePrintStatus(@Body MailReq request);

        @POST("mail/setDefaultMailer")
        Call<HttpResult<Boolean>> setDefaultMailer(@Body SetDefaultMailerRequ request);

        @POST("mail/otherCompanyDetail")
        Call<HttpResult<OtherMailDetailBean>> otherCompanyDetail(@Body Map<String, Object> body);

        @POST("mail/saveOtherCompany")
        Call<HttpResult<Boolean>> saveOtherCompany(@Body OtherMailDetailBean detail);
    }

    private final Object view;

    private final MailDetailApi api;

    private final BackendCalls calls = new BackendCalls();

    /**
     * @param view the screen: a MailOrderView (a mail order) or a MailDetailView (another company's account)
     */
    public MailDetailViewModel(Object view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(MailDetailApi.class);
    }

    public void loadOrder(long id) {
        calls.enqueue(api.orderDetail(new MailReq(BackendCalls.depotCode(), id)), new OrderAnswer<MailInfoResultBean>() {
            @Override
            public void onResult(MailInfoResultBean order) {
                orderView().onOrderLoaded(order);
            }
        });
    }

    /** A cancelled order changes the lists too, so the other screens reload. */
    public void cancelOrder(long id) {
        calls.enqueue(api.cancelOrder(new MailReq(BackendCalls.depotCode(), id)), new OrderAnswer<Boolean>() {
            @Override
            public void onResult(Boolean done) {
                orderView().onSubmitResult(true);
            }
        });
    }

    /** The sheets to print for the order, sent through the mailer named. */
    public void submitPrintOrder(long id, String mailerName, String mailerCode, int sourceFlag) {
        PrintMailOrderRequ request = new PrintMailOrderRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setIds(Collections.singletonList(id));
        request.setName(mailerName);
        request.setCode(mailerCode);
        request.setSourceFlag(sourceFlag);
        calls.enqueue(api.printOrders(request), new OrderAnswer<List<MailPrintOrderBean>>() {
            @Override
            public void onResult(List<MailPrintOrderBean> orders) {
                orderView().onPrintOrdersResult(orders);
            }
        });
    }

    /** Stores a sheet's outcome: MailReq.PRINT_STATUS_SUCCESS, or PRINT_STATUS_FAILED with the reason. */
    public void updatePrintStatus(int printStatus, long orderId, String failReason) {
        calls.enqueue(api.updatePrintStatus(new MailReq(BackendCalls.depotCode(), printStatus, orderId, failReason)),
                new OrderAnswer<Boolean>() {
                    @Override
                    public void onResult(Boolean stored) {
                        orderView().onPrinted(printStatus == MailReq.PRINT_STATUS_SUCCESS);
                    }
                });
    }

    public void saveDefaultMailer(String mailerCode, int sourceFlag) {
        SetDefaultMailerRequ request = new SetDefaultMailerRequ();
        request.setDepotCode(BackendCalls.depotCode());
        request.setMailerCode(mailerCode);
        request.setSourceFlag(sourceFlag);
        calls.enqueue(api.setDefaultMailer(request), new OrderAnswer<Boolean>() {
            @Override
            public void onResult(Boolean saved) {
            }
        });
    }

    /** The station's account with the express company of that code. */
    public void loadDetail(String companyCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("depotCode", BackendCalls.depotCode());
        body.put("companyCode", companyCode);
        calls.enqueue(api.otherCompanyDetail(body), BackendCalls.Answer.of(detail -> accountView().showDetail(detail), (message, code) -> ToastUtils.show(message)));
    }

    /**
     * Saves the account. A silent save is a switch's: the screen hears whether it went through, to
     * put the switch back when it did not; the submit button's save shows the refusal.
     */
    public void saveDetail(OtherMailDetailBean detail, boolean isSilent) {
        detail.setDepotCode(BackendCalls.depotCode());
        calls.enqueue(api.saveOtherCompany(detail), new BackendCalls.Answer<Boolean>() {
            @Override
            public void onResult(Boolean saved) {
                if (isSilent) {
                    accountView().onSwitchToggled(true);
                } else {
                    accountView().onSaveSuccess();
                }
            }

            @Override
            public void onRefused(String message, String code) {
                ToastUtils.show(message);
                if (isSilent) {
                    accountView().onSwitchToggled(false);
                }
            }
        });
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void clear() {
        calls.cancel();
    }

    public void release() {
        calls.cancel();
    }

    @SuppressWarnings("unchecked")
    private MailOrderView<Object> orderView() {
        return (MailOrderView<Object>) view;
    }

    @SuppressWarnings("unchecked")
    private MailDetailView<Object> accountView() {
        return (MailDetailView<Object>) view;
    }

    /** Hands the order screen the backend's refusal. */
    private abstract class OrderAnswer<T> implements BackendCalls.Answer<T> {
        @Override
        public void onRefused(String message, String code) {
            orderView().onFail(message, code);
        }
    }
}
