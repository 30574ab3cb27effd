package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.business.activity.mvvm.model.SmsJsActivityBean;
import com.brivitro.marketdomin.entity.result.smsmanager.SmsReChargeBean;
import com.brivitro.marketdomin.entity.result.smsmanager.VoiceReChargeBean;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawInfoResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Recharging the station's notices and the activities that trade them, from the backend at the
 * app's base URL, for a RechargeView: the SMS and voice prices, the wallet, the bonus that an
 * amount earns, an order to pay (its payment parameters go to the pay SDK), the payment recorded,
 * and an activity's exchange of notices for a gift. A refusal shows the backend's message; a
 * failed connection, the network error.
 */
public class ActivityViewModel {

    public interface RechargeApi {
        @POST("recharge/smsInfo")
        Call<HttpResult<SmsReChargeBean>> smsInfo(@Body Map<String, Object> body);

        @POST("recharge/voiceInfo")
        Call<HttpResult<VoiceReChargeBean>> voiceInfo(@Body Map<String, Object> body);

        @POST("recharge/walletInfo")
        Call<HttpResult<WalletWithdrawInfoResult>> walletInfo(@Body Map<String, Object> body);

        @POST("recharge/bonus")
        Call<HttpResult<Integer>> bonus(@Body Map<String, Object> body);

        @POST("recharge/order")
        Call<HttpResult<String>> order(@Body Map<String, Object> body);

        @POST("recharge/paid")
        Call<HttpResult<Boolean>> paid(@Body Map<String, Object> body);

        @POST("activity/exchangeMessages")
        Call<HttpResult<String>> exchangeMessages(@Body Map<String, Object> body);
    }

    /** The kinds of notice an order recharges. */
    static final int SMS = 1;
    static final int VOICE = 2;

    private final RechargeView view;

    private final RechargeApi api;

    private final BackendCalls calls = new BackendCalls();

    public ActivityViewModel(RechargeView view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(RechargeApi.class);
    }

    public void loadSmsRechargeInfo() {
        calls.enqueue(api.smsInfo(BackendCalls.station()), new Answer<SmsReChargeBean>() {
            @Override
            public void onResult(SmsReChargeBean info) {
                view.onRechargeInfoLoaded(info);
            }
        });
    }

    public void loadVoiceRechargeInfo() {
        calls.enqueue(api.voiceInfo(BackendCalls.station()), new Answer<VoiceReChargeBean>() {
            @Override
            public void onResult(VoiceReChargeBean info) {
                view.onVoiceRechargeInfoLoaded(info);
            }
        });
    }

    /** The station's wallet: its balance and the manager's phone. */
    public void loadPayInfo() {
        calls.enqueue(api.walletInfo(BackendCalls.station()), new Answer<WalletWithdrawInfoResult>() {
            @Override
            public void onResult(WalletWithdrawInfoResult wallet) {
                view.onWalletInfoLoaded(wallet);
            }
        });
    }

    /** The bonus notices that recharging this many earns under the running activity. */
    public void loadDiscountPreview(int amount) {
        Map<String, Object> body = BackendCalls.station();
        body.put("amount", amount);
        calls.enqueue(api.bonus(body), new Answer<Integer>() {
            @Override
            public void onResult(Integer bonus) {
                view.onBonusCountLoaded(bonus != null ? bonus : 0);
            }
        });
    }

    /** An order for this many SMS notices. */
    public void rechargeByAlipay(int count) {
        order(SMS, count);
    }

    /** An order for this many voice notices. */
    public void rechargeByWechat(int count) {
        order(VOICE, count);
    }

    /** The pay SDK's answer of a paid order, kept by the backend. */
    public void recordRechargeSuccess(String payResult) {
        Map<String, Object> body = BackendCalls.station();
        body.put("payResult", payResult);
        calls.enqueue(api.paid(body), new Answer<Boolean>() {
            @Override
            public void onResult(Boolean recorded) {
            }
        });
    }

    /** The activity page trades the station's notices for a gift. */
    public void handleBean(SmsJsActivityBean bean) {
        exchange(bean);
    }

    /** The activity page trades the notices of a recall gift package. */
    public void handleRecord(SmsJsActivityBean bean) {
        exchange(bean);
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void clear() {
        calls.cancel();
    }

    public void release() {
        calls.cancel();
    }

    private void order(int kind, int count) {
        Map<String, Object> body = BackendCalls.station();
        body.put("type", kind);
        body.put("count", count);
        calls.enqueue(api.order(body), new Answer<String>() {
            @Override
            public void onResult(String payParams) {
                view.onPayParamsLoaded(payParams);
            }
        });
    }

    private void exchange(SmsJsActivityBean bean) {
        Map<String, Object> body = BackendCalls.station();
        body.put("giftId", bean.getGiftId());
        body.put("messageNumber", bean.getMessageNumber());
        body.put("isRecord", bean.isRecord());
        calls.enqueue(api.exchangeMessages(body), new Answer<String>() {
            @Override
            public void onResult(String message) {
                view.onExchangeSuccess(message);
            }
        });
    }

    private abstract class Answer<T> implements BackendCalls.Answer<T> {
        @Override
        public void onRefused(String message, String code) {
            if ("-1".equals(code)) {
                view.onNetworkError();
            } else {
                view.onErrorMessage(message);
            }
        }
    }
}
