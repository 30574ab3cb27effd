package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.mail.MailReq;
import com.brivitro.marketdomin.entity.result.mail.WrappMailInfoBean;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Looks up the station's mail orders by a keyword (a bill code, a phone, a name) from the backend
 * at the app's base URL: the search screen pages through them ten at a time, the scan screen opens
 * the orders of the code it read (a refusal shows the backend's message, a network error the
 * generic one).
 */
public class MailSearchViewModel {

    /** The search screen takes a page with fewer orders than this as the last one. */
    static final int PAGE_SIZE = 10;

    public interface MailSearchApi {
        @POST("mail/search")
        Call<HttpResult<WrappMailInfoBean>> search(@Body MailReq request);
    }

    private final ScanCallback<?> view;

    private final MailSearchApi api;

    private final BackendCalls calls = new BackendCalls();

    public MailSearchViewModel(ScanCallback<?> view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(MailSearchApi.class);
    }

    /** One page of the orders that match the keyword; a refusal comes with the backend's code. */
    public void fetchSearchResults(String keyword, int pageIndex) {
        calls.enqueue(api.search(request(keyword, pageIndex)), BackendCalls.Answer.of(result -> view.onSearchResult(result), (message, code) -> view.onLoadError(message, code)));
    }

    /** The orders of a scanned code. */
    public void queryMail(String code, int pageIndex) {
        calls.enqueue(api.search(request(code, pageIndex)), new BackendCalls.Answer<WrappMailInfoBean>() {
            @Override
            public void onResult(WrappMailInfoBean result) {
                view.onMailInfoLoaded(result);
            }

            @Override
            public void onRefused(String message, String code) {
                if (BackendCalls.NETWORK_ERROR.equals(message)) {
                    view.onMailInfoFailed(message);
                } else {
                    view.showResultDialog(message, code);
                }
            }
        });
    }

    /** Stops the calls under way; the screen hears nothing more. */
    public void clear() {
        calls.cancel();
    }

    private static MailReq request(String keyword, int pageIndex) {
        return new MailReq(BackendCalls.depotCode(), pageIndex, PAGE_SIZE, keyword);
    }
}
