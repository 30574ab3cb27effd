/*
 * Talks to the gateway about the station's red packets for one tab's view. Each call starts its
 * JSON body from station() with the depot code, adds its own fields, and posts through SsoRequests
 * with MinePresenter's gateway URL and token. Answers go straight to the view. release ends the
 * SsoRequests in use.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.activity.RedPacketListResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;

/**
 * My red packets at the backend, for the logged-in station: a page of them of one type (1 to
 * redeem, 2 redeemed, 3 expired), and the redemption of one for its SMS messages.
 */
public class RedPacketViewModel {

    /**
     * Sent as pageSize on every list request.
     */
    static final int PAGE_SIZE = 10;

    private final RedPacketSubView view;
    private final SsoRequests requests;

    public RedPacketViewModel(RedPacketSubView view, OkHttpClient client) {
        this.view = view;
        // Requests run on the OkHttp client the caller passes in.
        this.requests = new SsoRequests(client);
    }

    /**
     * For example, loadPage(2, 1) posts depotCode, type 2, pageIndex 1 and pageSize 10.
     */
    public void loadPage(int type, int page) {
        JsonObject body = station();
        body.addProperty("type", type);
        body.addProperty("pageIndex", page);
        body.addProperty("pageSize", PAGE_SIZE);
        requests.post(MinePresenter.gatewayUrl(), "activity/redPacket/list", body, MinePresenter.token(), new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                // Gson maps the result's fields onto RedPacketListResult by name.
                view.onPacketsLoaded(new Gson().fromJson(result, RedPacketListResult.class));
            }

            @Override
            public void refused(String code, String message) {
                // Code first, then message, in the order the view's onLoadFailed takes them.
                view.onLoadFailed(code, message);
            }
        });
    }

    public void redeem(int redPacketId) {
        JsonObject body = station();
        body.addProperty("id", redPacketId);
        requests.post(MinePresenter.gatewayUrl(), "activity/redPacket/exchange", body, MinePresenter.token(), new SsoRequests.Answer() {
            @Override
            public void ok(JsonElement result) {
                // The result's content is not read; the answer alone signals success.
                view.onRedeemSuccess();
            }

            @Override
            public void refused(String code, String message) {
                // Message first, then code, here: the reverse of onLoadFailed's order.
                view.onRedeemFailed(message, code);
            }
        });
    }

    public void release() {
        requests.release();
    }

    /**
     * Every body starts from the logged-in station's depot code.
     */
    private static JsonObject station() {
        JsonObject body = new JsonObject();
        body.addProperty("depotCode", BackendCalls.depotCode());
        return body;
    }
}
