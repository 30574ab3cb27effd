package com.brivitro.families.ztofamilies;

import com.brivitro.marketdata.dao.table.DomainUrlBean;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;

import okhttp3.OkHttpClient;

/**
 * The mine tab's data from the backend, on the current server line with the login token: the
 * logged-in user (kept as the current user) and its store's approve status (kept for the screens
 * that read it); a store with no real name yet (approve status 0) is told as such. Each answer
 * ends the refresh; a refused call shows its message. destroy drops the answers still to come.
 */
public class MinePresenter {

    /** The approve status of a store that has not given its real name yet. */
    static final int UNVERIFIED = 0;

    private final BaseView<?> view;
    private final SsoRequests requests;
    private final Gson gson = new Gson();

    public MinePresenter(BaseView<?> view, OkHttpClient client) {
        this.view = view;
        this.requests = new SsoRequests(client);
    }

    public void loadUserInfo() {
        requests.post(gatewayUrl(), "user/current", new JsonObject(), token(), new Answer() {
            @Override
            public void ok(JsonElement result) {
                CurrentUserInfo user = gson.fromJson(result, CurrentUserInfo.class);
                UserManager.getInstance().saveUser(user);
                view.onUserInfoLoaded(user);
                view.onRefreshFinished();
            }
        });
    }

    public void loadApproveStatus() {
        JsonObject body = new JsonObject();
        body.addProperty("depotCode", BackendCalls.depotCode());
        requests.post(gatewayUrl(), "store/approveStatus", body, token(), new Answer() {
            @Override
            public void ok(JsonElement result) {
                NewApproveStatusResult status = gson.fromJson(result, NewApproveStatusResult.class);
                if (status == null || status.approveStatus == UNVERIFIED) {
                    view.onRealNameUnverified();
                } else {
                    view.onApproveStatusResult(status);
                }
                view.onRefreshFinished();
            }
        });
    }

    public void destroy() {
        requests.release();
    }

    private abstract class Answer extends SsoRequests.Answer {
        @Override
        public void refused(String code, String message) {
            view.showToast(message);
            view.onRefreshFinished();
        }
    }

    static String gatewayUrl() {
        DomainUrlBean domain = DomainRepository.getInstance().getDomainUrl();
        return domain == null ? null : domain.getGatewayUrl();
    }

    static String token() {
        TokenInfoResult token = new Sso().getTokenInfo();
        return token == null ? null : token.getAccessToken();
    }
}
