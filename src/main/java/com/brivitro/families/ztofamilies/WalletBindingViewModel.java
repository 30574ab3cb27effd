package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.wallet.WalletBalanceWithDrawReq;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletChangeBindResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawInfoResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's Alipay binding on the backend at the app's base URL: the image code and the SMS
 * code that guard it, the station's account details, the Alipay authorizations that the backend
 * signs and the auth codes that Alipay gives back, and the binding itself.
 */
public class WalletBindingViewModel {

    public interface WalletBindingApi {
        @POST("account/imageCode")
        Call<HttpResult<GraphCodeBean>> imageCode(@Body Map<String, Object> body);

        @POST("account/verifyImageCode")
        Call<HttpResult<Object>> verifyImageCode(@Body Map<String, Object> body);

        @POST("wallet/withdrawInfo")
        Call<HttpResult<WalletWithdrawInfoResult>> withdrawInfo(@Body Map<String, Object> body);

        @POST("wallet/alipay/authInfo")
        Call<HttpResult<String>> authInfo(@Body Map<String, Object> body);

        @POST("wallet/alipay/token")
        Call<HttpResult<WalletWithdrawInfoResult>> token(@Body Map<String, Object> body);

        @POST("wallet/alipay/realName")
        Call<HttpResult<Boolean>> realName(@Body Map<String, Object> body);

        @POST("wallet/alipay/bind")
        Call<HttpResult<Boolean>> bind(@Body Map<String, Object> body);

        @POST("wallet/changeBindInfo")
        Call<HttpResult<WalletChangeBindResult>> changeBindInfo(@Body Map<String, Object> body);

        @POST("wallet/withdrawSmsCode")
        Call<HttpResult<Boolean>> withdrawSmsCode(@Body Map<String, Object> body);

        @POST("wallet/withdraw")
        Call<HttpResult<Boolean>> withdraw(@Body Map<String, Object> body);

        @POST("store/approveStatus")
        Call<HttpResult<NewApproveStatusResult>> approveStatus(@Body Map<String, Object> body);
    }

    private final WalletBindingView view;

    private final WalletBindingApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(WalletBindingApi.class);

    private final BackendCalls calls = new BackendCalls();

    /** The withdrawal page's account info request, asked again when its balance is refreshed. */
    private Map<String, Object> withdrawInfoRequest;

    public WalletBindingViewModel(WalletBindingView view) {
        this.view = view;
    }

    public void loadGraphCode() {
        calls.enqueue(api.imageCode(BackendCalls.station()), BackendCalls.Answer.of(view::showGraphCode, view::showNetError));
    }

    /** The station's manager's phone, to which the SMS codes go. */
    public void loadAccountInfo() {
        calls.enqueue(api.withdrawInfo(BackendCalls.station()),
                BackendCalls.Answer.of(info -> view.showAdminPhone(info.getAdminMobile()), view::showNetError));
    }

    /** Has the backend sign an Alipay authorization of this type for the holder (accountType 1: the deposit account). */
    public void requestAuth(String certName, String certNo, String authType, int accountType) {
        Map<String, Object> body = BackendCalls.station();
        body.put("certName", certName);
        body.put("certNo", certNo);
        body.put("authType", authType);
        body.put("accountType", accountType);
        calls.enqueue(api.authInfo(body), BackendCalls.Answer.of(authInfo -> view.onAlipayAuthStart(authInfo, authType), view::showAuthError));
    }

    /** Trades the auth code that Alipay gave for the account's details and a binding token. */
    public void fetchAuthToken(String authCode) {
        Map<String, Object> body = BackendCalls.station();
        body.put("authCode", authCode);
        calls.enqueue(api.token(body), BackendCalls.Answer.of(view::showWithdrawInfoResult, view::showAuthError));
    }

    /** Checks the SMS-guarding image code; when it matches, the backend sends the SMS code. */
    public void sendSmsCode(String phone, String graphCode, String secretKey, String scene) {
        Map<String, Object> body = BackendCalls.station();
        body.put("mobile", phone);
        body.put("imageCode", graphCode);
        body.put("secretKey", secretKey);
        calls.enqueue(api.verifyImageCode(body), BackendCalls.Answer.of(sent -> view.onSmsSent(true), (msg, code) -> view.onSmsSent(false)));
    }

    /** Whether the holder's real name and ID number are those of the Alipay account of this id_verify auth code. */
    public void bindAlipayToken(String certName, String certNo, String alipayToken) {
        Map<String, Object> body = BackendCalls.station();
        body.put("certName", certName);
        body.put("certNo", certNo);
        body.put("alipayToken", alipayToken);
        calls.enqueue(api.realName(body), BackendCalls.Answer.of(view::onRealNameChecked, view::onBindFailed));
    }

    /** Binds the account of the binding token, with the SMS code. */
    public void verifyWithdrawSms(String withdrawToken, String smsCode) {
        bind(withdrawToken, smsCode, null);
    }

    public void verifyRealName(String withdrawToken, String smsCode, String certNo) {
        Map<String, Object> holder = new HashMap<>();
        holder.put("certNo", certNo);
        bind(withdrawToken, smsCode, holder);
    }

    /** Binds the account of the binding token as the holder's (accountType 1 personal, 2 the deposit account). */
    public void bindAlipay(String alipayToken, String withdrawToken, String smsCode, String alipayUserId, String nickName,
                           int accountType, String certNo, String certName, String processId) {
        Map<String, Object> holder = new HashMap<>();
        holder.put("alipayToken", alipayToken);
        holder.put("alipayUserId", alipayUserId);
        holder.put("accountType", accountType);
        holder.put("certNo", certNo);
        holder.put("certName", certName);
        holder.put("processId", processId);
        bind(withdrawToken, smsCode, holder);
    }

    private void bind(String withdrawToken, String smsCode, Map<String, Object> holder) {
        Map<String, Object> body = BackendCalls.station();
        if (holder != null) {
            body.putAll(holder);
        }
        body.put("token", withdrawToken);
        body.put("smsCode", smsCode);
        calls.enqueue(api.bind(body), BackendCalls.Answer.of(view::onBindResult, view::onBindFailed));
    }

    /** The withdrawal page's image code, that guards the SMS code. */
    public void refreshGraphCode() {
        calls.enqueue(api.imageCode(BackendCalls.station()), BackendCalls.Answer.of(view::onGraphCodeLoaded, view::onTipError));
    }

    /** The account of a balance (type 0 subsidy, 1 shop apportion, 3 income) that a withdrawal goes to. */
    public void loadWithdrawInfo(String balanceAccountCode, Integer type) {
        withdrawInfoRequest = BackendCalls.station();
        withdrawInfoRequest.put("balanceAccountCode", balanceAccountCode);
        withdrawInfoRequest.put("type", type);
        refreshBalance();
    }

    public void refreshBalance() {
        if (withdrawInfoRequest != null) {
            calls.enqueue(api.withdrawInfo(withdrawInfoRequest), BackendCalls.Answer.of(view::onWithdrawInfo, view::onLoadFailed));
        }
    }

    /** The store's status, whose quit status frees the income balance's withdrawal of its fee. */
    public void loadSupBalanceInfo() {
        calls.enqueue(api.approveStatus(BackendCalls.station()), BackendCalls.Answer.of(view::onApproveStatus, view::onErrorNotified));
    }

    /** Checks the image code; when it matches, the backend sends the SMS code to the manager's phone. */
    public void verifyCode(String phone, String graphCode, String secretKey, String withdrawType) {
        Map<String, Object> body = BackendCalls.station();
        body.put("mobile", phone);
        body.put("imageCode", graphCode);
        body.put("secretKey", secretKey);
        calls.enqueue(api.verifyImageCode(body), BackendCalls.Answer.of(sent -> view.onSmsCodeSent(true), (msg, code) -> view.onSmsCodeSent(false)));
    }

    /** Sends the withdrawal's SMS code to the station's manager. */
    public void fetchSmsCode() {
        calls.enqueue(api.withdrawSmsCode(BackendCalls.station()), BackendCalls.Answer.of(view::onSmsCodeSent, view::onErrorNotified));
    }

    /** What changing the bound account takes: the backend's notice and the holder it asks for. */
    public void startExchangeBinding() {
        calls.enqueue(api.changeBindInfo(BackendCalls.station()), BackendCalls.Answer.of(view::onChangeBindResult, view::onErrorNotified));
    }

    /** Applies for the withdrawal; the backend checks the SMS code and the balance. */
    public void submitWithdraw(WalletBalanceWithDrawReq req) {
        Map<String, Object> body = BackendCalls.station();
        body.put("amount", req.getAmount());
        body.put("balanceAccountCode", req.getBalanceAccountCode());
        body.put("verificationCode", req.getVerificationCode());
        body.put("secretKey", req.getSecretKey());
        body.put("type", req.getType());
        body.put("cardId", req.getCardId());
        calls.enqueue(api.withdraw(body), BackendCalls.Answer.of(view::onWithdrawApplyStatus,
                (msg, code) -> view.onFailure(msg, code, req.getType() != null && req.getType() == 0 ? "SUBSIDY" : null)));
    }

    /** Stops the calls under way; the view hears nothing more. */
    public void release() {
        calls.cancel();
    }
}
