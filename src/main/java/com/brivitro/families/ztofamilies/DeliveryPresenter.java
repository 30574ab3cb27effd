/*
 * Feeds the in-stock tab through the base presenter's query, with loadPending passing true and
 * loadNextPage false, and loads the company list on attach. submitOutbound sends one hand-out
 * request per parcel, carrying its bill code and the station's depot code, and counts the answers
 * down so that the loading state ends and the list refreshes once, after the last one.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.pending.PendingBean;
import com.google.gson.JsonObject;

import java.util.List;

/** The tab of all the parcels in stock (type 3), handed out from the list in one go. */
public class DeliveryPresenter extends PendingListPresenter {

    public DeliveryPresenter(PendingListView view) {
        super(view);
    }

    public void loadPending(int tabType, String searchText, int order, int typeCode, int firstFilter, int secondFilter,
                            int thirdFilter, List<String> companies, String start, String end) {
        query(true, tabType, searchText, order, firstFilter, secondFilter, companies, start, end);
    }

    public void loadNextPage(int tabType, String searchText, int order, int typeCode, int firstFilter, int secondFilter,
                             int thirdFilter, List<String> companies, String start, String end) {
        query(false, tabType, searchText, order, firstFilter, secondFilter, companies, start, end);
    }

    public void attach() {
        loadCompanies();
    }

    /** Hands the parcels out one after another; the tab loads again once all answered. */
    public void submitOutbound(List<PendingBean> beans) {
        view.showLoading();
        // The count sits in a one-element array so the anonymous answer objects can decrement it;
        // with three parcels, the third answer, success or refusal, takes it to 0.
        int[] left = {beans.size()};
        // An empty list sends no requests, so it ends the loading state and refreshes at once;
        // otherwise no answer would ever clear it.
        if (left[0] == 0) {
            view.hideLoading();
            view.refreshData();
            return;
        }
        for (PendingBean bean : beans) {
            JsonObject request = new JsonObject();
            request.addProperty("billCode", bean.getBillCode());
            request.addProperty("depotCode", BackendCalls.depotCode());
            calls.enqueue(api.handOut(request), new BackendCalls.Answer<Boolean>() {
                @Override
                public void onResult(Boolean done) {
                    answered();
                }

                @Override
                public void onRefused(String message, String code) {
                    view.showToast(message);
                    answered();
                }

                private void answered() {
                    if (--left[0] == 0) {
                        view.hideLoading();
                        view.refreshData();
                    }
                }
            });
        }
    }

    public void detach() {
        destroy();
    }
}
