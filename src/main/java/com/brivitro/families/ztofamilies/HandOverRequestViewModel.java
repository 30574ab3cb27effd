/*
 * Each request method enqueues one Retrofit call on the shared BackendCalls and hands the answer
 * to the screen by casting the held view to the interface that method serves. The screen must
 * therefore implement the interface named in the method it calls, or the cast fails when the
 * answer arrives. Every answer is a Refusals subclass, so a refusal is routed by the screen's
 * runtime type rather than by the request that failed.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.handover.CheckCollectionInfoRequ;
import com.brivitro.marketdomin.entity.request.handover.GetCollectionDetailRequ;
import com.brivitro.marketdomin.entity.request.handover.GetCollectionListRequ;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionDetailResult;
import com.brivitro.marketdomin.entity.result.handover.GetCollectionListResult;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The station's handovers to couriers (their collections of parcels), from the backend at the
 * app's base URL, for the screen that holds it: the list of collections, whether chosen ones are
 * complete, the collections that hold a bill code, and one collection's parcels. A refusal goes to
 * the screens that show one.
 */
public class HandOverRequestViewModel {

    public interface HandOverApi {
        @POST("handover/collectionList")
        Call<HttpResult<GetCollectionListResult>> collectionList(@Body GetCollectionListRequ request);

        @POST("handover/checkCollection")
        Call<HttpResult<Boolean>> checkCollection(@Body CheckCollectionInfoRequ request);

        /**
         * Takes the same request body as checkCollection but answers with the matching
         * collections' details instead of a completeness flag.
         */
        @POST("handover/collectionInfo")
        Call<HttpResult<List<GetCollectionDetailResult>>> collectionInfo(@Body CheckCollectionInfoRequ request);

        @POST("handover/collectionDetail")
        Call<HttpResult<List<GetCollectionDetailResult>>> collectionDetail(@Body GetCollectionDetailRequ request);
    }

    /**
     * Kept as Object so one model can serve three unrelated screen interfaces; nothing checks the
     * type until an answer is cast.
     */
    private final Object view;

    private final HandOverApi api;

    /**
     * One BackendCalls holds every call this model enqueues, whichever of the four requests
     * started it.
     */
    private final BackendCalls calls = new BackendCalls();

    /**
     * @param view the screen: a HandOverView, HandoverSearchView or HandoverInfoView
     */
    public HandOverRequestViewModel(Object view) {
        this.view = view;
        this.api = new ApiBuilder(BaseNet.getBaseUrl()).create(HandOverApi.class);
    }

    public void requestList(GetCollectionListRequ request) {
        calls.enqueue(api.collectionList(request), new Refusals<GetCollectionListResult>() {
            @Override
            public void onResult(GetCollectionListResult result) {
                ((HandOverView) view).onListLoaded(result);
            }
        });
    }

    public void checkCollection(CheckCollectionInfoRequ request) {
        calls.enqueue(api.checkCollection(request), new Refusals<Boolean>() {
            // Boolean.TRUE.equals turns a null answer into false, so a missing flag reads as
            // incomplete.
            @Override
            public void onResult(Boolean complete) {
                ((HandOverView) view).checkCollectionResult(Boolean.TRUE.equals(complete));
            }
        });
    }

    public void checkCollectionInfo(CheckCollectionInfoRequ request) {
        calls.enqueue(api.collectionInfo(request), new Refusals<List<GetCollectionDetailResult>>() {
            @Override
            public void onResult(List<GetCollectionDetailResult> details) {
                ((HandoverSearchView) view).onSearchResult(details);
            }
        });
    }

    public void getCollectionDetail(GetCollectionDetailRequ request) {
        calls.enqueue(api.collectionDetail(request), new Refusals<List<GetCollectionDetailResult>>() {
            @Override
            public void onResult(List<GetCollectionDetailResult> details) {
                ((HandoverInfoView) view).onCollectionDetailsLoaded(details);
            }
        });
    }

    /** Hands a refusal to the screen, when it shows refusals. */
    private abstract class Refusals<T> implements BackendCalls.Answer<T> {
        /**
         * Answer gives the message before the code; the screens take the code first, so the two
         * are swapped when passed on.
         */
        @Override
        public void onRefused(String message, String code) {
            // A HandoverInfoView screen, or a view of any other type, matches neither branch and
            // hears nothing of a refusal.
            if (view instanceof HandOverView) {
                ((HandOverView) view).onRequestFailed(code, message);
            } else if (view instanceof HandoverSearchView) {
                ((HandoverSearchView) view).onRequestFailed(code, message);
            }
        }
    }
}
