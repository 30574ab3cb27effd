package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletBalanceBean;
import com.brivitro.marketdomin.entity.result.wallet.WalletBalanceResult;
import com.brivitro.marketdomin.entity.result.wallet.WalletIncomeBalanceResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The logged-in user's station's wallet, from the backend at the app's base URL: every balance
 * account with their total, one account, the income balance's funds, and the store's approve
 * status.
 */
public class WalletViewModel {

    public interface WalletApi {
        @POST("wallet/balances")
        Call<HttpResult<WalletBalanceResult>> balances(@Body Map<String, Object> station);

        @POST("wallet/balance")
        Call<HttpResult<WalletBalanceBean>> balance(@Body Map<String, Object> account);

        @POST("wallet/incomeBalance")
        Call<HttpResult<WalletIncomeBalanceResult>> incomeBalance(@Body Map<String, Object> station);

        @POST("store/approveStatus")
        Call<HttpResult<NewApproveStatusResult>> approveStatus(@Body Map<String, Object> station);
    }

    private final WalletView view;

    private final WalletApi api = new ApiBuilder(BaseNet.getBaseUrl()).create(WalletApi.class);

    private final BackendCalls calls = new BackendCalls();

    public WalletViewModel(WalletView view) {
        this.view = view;
    }

    /** The overview: every balance account of the station. */
    public void loadMyWallet() {
        calls.enqueue(api.balances(BackendCalls.station()), answer(view::onBalanceResult));
    }

    /** One balance account by its code; type 1 is the settlement account, 0 the subsidy. */
    public void loadBalance(String balanceCode, int type) {
        Map<String, Object> account = BackendCalls.station();
        account.put("balanceAccountCode", balanceCode);
        account.put("type", type);
        calls.enqueue(api.balance(account), answer(view::onBalanceLoaded));
    }

    /** The income balance's funds. */
    public void loadStatistics() {
        calls.enqueue(api.incomeBalance(BackendCalls.station()), answer(view::onIncomeBalanceLoaded));
    }

    /** The store's approve status, which the subsidy application and the deposit rows read. */
    public void refresh() {
        calls.enqueue(api.approveStatus(BackendCalls.station()), answer(view::onApproveStatus));
    }

    private <T> BackendCalls.Answer<T> answer(java.util.function.Consumer<T> onResult) {
        return BackendCalls.Answer.of(onResult, view::onShowError);
    }

    /** Stops the calls under way; the view hears nothing more. */
    public void clear() {
        calls.cancel();
    }
}
